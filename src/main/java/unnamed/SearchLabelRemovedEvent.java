package unnamed;

/**
 * A search label was removed.
 */
public class SearchLabelRemovedEvent {
}
