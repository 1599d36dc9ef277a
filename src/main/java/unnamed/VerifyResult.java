/*
 * A plain mutable holder for one face verification's outcome: a success flag, a sign string,
 * live-rate and similarity figures kept as strings, and a VerifyError. Every field starts false or
 * null until its setter fills it.
 */
package unnamed;

/**
 * The result of a face verification.
 */
public class VerifyResult {
    private boolean success;
    private String sign;
    private String liveRate;
    private String similarity;
    /**
     * Stays null unless setError is called; nothing here ties it to success being false.
     */
    private VerifyError error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public VerifyError getError() {
        return error;
    }

    public void setError(VerifyError error) {
        this.error = error;
    }
}
