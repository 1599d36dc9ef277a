/*
 * Wraps an int position, set at construction and read through getPosition.
 */
package unnamed;

public class IntPosition {

    int position ;

    public IntPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
