package com.mm.michat.collect.activity;

import com.mm.michat.R;

import static com.mm.michat.collect.activity.PublishMarriageFirstActivity.draft;

/**
 * The step where I tell what I ask of a partner (up to 200 characters); it may not be left empty.
 */
public class PublishMarriageSixActivity extends PublishMarriageTextStepActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_six;
    }

    @Override
    protected String saved() {
        return draft.requirement;
    }

    @Override
    protected void save(String text) {
        draft.requirement = text;
    }

    @Override
    protected String emptyMessage() {
        return "请填写对另一半的要求";
    }

    @Override
    protected Class<?> nextStep() {
        return PublishMarriageSevActivity.class;
    }
}
