package unnamed;

/**
 * A search label was removed: the search labels changed, so the lists that subscribe to
 * {@link LabelChangedEvent} reload.
 */
public class SearchLabelRemovedEvent extends LabelChangedEvent {
}
