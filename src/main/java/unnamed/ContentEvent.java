package unnamed;

/**
 * Content changed; Refresh asks the lists showing it to reload.
 */
public class ContentEvent {
    public static class Refresh {
    }
}
