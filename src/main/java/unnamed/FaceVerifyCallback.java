package unnamed;

/** Hears the result of a face verification: the kind (1 real name, 2 real person) and the order. */
public interface FaceVerifyCallback {

    void onResult(int index, Object result, Object other);
}
