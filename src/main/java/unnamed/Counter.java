/*
 * Holds an int count, set at construction and read through getCount.
 */
package unnamed;

public class Counter {

    int count =0;

    public Counter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
