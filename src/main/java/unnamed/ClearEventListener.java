package unnamed;

/**
 * The start and end of clearing the room's screen (FloatBarHelper).
 */
public interface ClearEventListener {
    void onClearStart();

    void onClearEnd();
}
