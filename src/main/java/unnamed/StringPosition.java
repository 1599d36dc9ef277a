/*
 * Wraps a string position, set at construction and read through getPosition.
 */
package unnamed;

public class StringPosition {

    String position ;

    public StringPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
