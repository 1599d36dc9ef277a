package unnamed;

import android.content.Context;

/**
 * Binds a WeChat account for withdrawals. WeChat sign-in can't be had here (a stand-in), so the
 * binding answers cancelled.
 */
public class WithdrawAccountManager {
    private static final WithdrawAccountManager INSTANCE = new WithdrawAccountManager();

    public static WithdrawAccountManager getInstance() {
        return INSTANCE;
    }

    public void bindWechat(Context context, String appId) {
        Logger.i("WithdrawAccountManager", "WeChat binding cancelled: no WeChat sign-in here");
        ToastUtil.showToast("已取消绑定");
    }
}
