package unnamed;

/**
 * The search labels changed.
 */
public class LabelChangedEvent {
}
