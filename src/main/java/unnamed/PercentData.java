/*
 * Holds one float percentage, which is 0 after the no-argument constructor and can be set later.
 */
package unnamed;

public class PercentData {
    private float data_percent;

    public PercentData() { }

    public PercentData(float nurnber) {
        this.data_percent = nurnber;
    }

    public float getDataPercent() {
        return this.data_percent;
    }

    public void setDataPercent(float nurnber) {
        this.data_percent = nurnber;
    }
}
