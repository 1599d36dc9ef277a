/*
 * Fills the PanelActivity header from the intent extras, loads recommended rooms through
 * BlindDateHttpApi, and closes on the action button. For example, with anchor_name "A", an empty
 * errMsg and watch_num "12", the header reads "A 已下播", then a line break and "观看人数 12".
 */
package com.mm.michat.liveroom.ui;

import com.mm.michat.collect.bean.RecommendLiveBean;
import com.mm.michat.zego.ui.PanelActivity;

import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;

/**
 * Shown when entering the anchor's room failed ("errMsg"): the anchor ("anchor_name",
 * "watch_num") and the recommended rooms, loaded from the server.
 */
public class RecommendAnchorActivity extends PanelActivity {

    @Override
    protected String header() {
        // An empty errMsg selects the went-offline text. Otherwise the error is shown on its own
        // line.
        String error = extra("errMsg");
        return extra("anchor_name") + (error.isEmpty() ? " 已下播" : "\n" + error) + "\n观看人数 " + extra("watch_num");
    }

    @Override
    protected String actionText() {
        return "返回";
    }

    @Override
    protected void onAction() {
        finish();
    }

    @Override
    protected void load() {
        BlindDateHttpApi.getInstance().getRecommendLives(new HttpCallback<RecommendLiveBean>() {
            @Override
            public void onSuccess(RecommendLiveBean result) {
                // The answer can arrive after the activity has started finishing. In that case it
                // is dropped rather than shown.
                if (!isFinishing()) {
                    showBean(result);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // The same finishing check applies, so the failure text is only shown while the
                // activity is still open.
                if (!isFinishing()) {
                    showMessage(message);
                }
            }
        });
    }
}
