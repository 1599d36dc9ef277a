package unnamed;

/** Hears a step of the face-verification order (or a tap): an index and its value. */
public interface FaceOrderCallback {

    void onclick(int index, Object value);
}
