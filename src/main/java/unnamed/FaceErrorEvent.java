package unnamed;

/**
 * The face check failed: the result code and the error code.
 */
public class FaceErrorEvent {
    public String result;
    public String errorCode;

    public FaceErrorEvent() {
    }

    public FaceErrorEvent(String result, String errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }
}
