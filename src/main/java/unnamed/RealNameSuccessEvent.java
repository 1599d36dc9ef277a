package unnamed;

/**
 * One's real name was verified.
 */
public class RealNameSuccessEvent {
}
