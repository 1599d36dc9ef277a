package unnamed;

/**
 * The room's info changed.
 */
public class RoomUpdateEvent {
}
