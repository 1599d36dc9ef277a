package unnamed;

import com.tencent.mm.opensdk.modelpay.PayResp;

/** The result of a WeChat payment. */
public interface WxPayCallback {

    void onSuccess(PayResp resp);

    void onError(int code);

    void onCancel();

    void onWxNotInstalled();
}
