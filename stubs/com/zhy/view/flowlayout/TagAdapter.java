// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout): gives a TagFlowLayout one view
// per data item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
    private List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        this.datas = new ArrayList<>(Arrays.asList(datas));
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.refresh();
        }
    }
}
