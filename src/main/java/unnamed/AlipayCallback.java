package unnamed;

/** The result of an Alipay payment: Alipay's result status ("9000" paid) and its message. */
public interface AlipayCallback {

    void onResult(String resultStatus, String memo);
}
