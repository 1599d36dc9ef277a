// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout): a FlowLayout filled from a
// TagAdapter; a tap on a tag calls the tag click listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        refresh();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        // Tags are added as the adapter's own views, with no selection state. The library wraps
        // each tag in a checkable TagView, toggles its selection on tap and passes that wrapper to
        // the listener.
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
