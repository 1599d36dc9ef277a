/*
 * Carries a changed count as a string. The three nested subclasses add nothing but their type, so
 * a receiver can tell which count changed by the event class and read the same number field.
 */
package unnamed;

/**
 * A count of one's profile changed (photos, trends, videos), as text.
 */
public class CountEvent {
    private String number;

    public CountEvent() {
    }

    public CountEvent(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public static class Photo extends CountEvent {
        public Photo(String number) {
            super(number);
        }
    }

    public static class Trend extends CountEvent {
        public Trend(String number) {
            super(number);
        }
    }

    public static class Video extends CountEvent {
        public Video(String number) {
            super(number);
        }
    }
}
