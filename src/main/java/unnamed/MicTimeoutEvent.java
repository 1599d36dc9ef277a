package unnamed;

/**
 * One's time on the mic ran out.
 */
public class MicTimeoutEvent {
}
