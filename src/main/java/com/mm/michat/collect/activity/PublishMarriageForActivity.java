package com.mm.michat.collect.activity;

import com.mm.michat.R;

import static com.mm.michat.collect.activity.PublishMarriageFirstActivity.draft;

/**
 * The step where I introduce myself (up to 200 characters); it may not be left empty.
 */
public class PublishMarriageForActivity extends PublishMarriageTextStepActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_for;
    }

    @Override
    protected String saved() {
        return draft.introduce;
    }

    @Override
    protected void save(String text) {
        draft.introduce = text;
    }

    @Override
    protected String emptyMessage() {
        return "请介绍一下自己";
    }

    @Override
    protected Class<?> nextStep() {
        return PublishMarriageFivActivity.class;
    }
}
