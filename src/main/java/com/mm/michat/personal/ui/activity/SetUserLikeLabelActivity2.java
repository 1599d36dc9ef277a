package com.mm.michat.personal.ui.activity;

import com.mm.michat.personal.model.SysParamBean;

import java.util.List;

import unnamed.UserSessionStore;

/**
 * Picks the labels I like in a partner, from the other sex's label list. They come in under
 * "likelabeltext" and go back the same way with result code 111.
 */
public class SetUserLikeLabelActivity2 extends SetUserLabelActivity {

    @Override
    protected String extraKey() {
        return "likelabeltext";
    }

    @Override
    protected int resultCode() {
        return 111;
    }

    @Override
    protected String title() {
        return "喜欢的标签";
    }

    @Override
    protected List<String> offeredLabels(SysParamBean.Label label) {
        return "2".equals(UserSessionStore.getSex()) ? label.boy : label.girl;
    }
}
