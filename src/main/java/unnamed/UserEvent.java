package unnamed;

/**
 * A user's data changed.
 */
public class UserEvent {
}
