// Stand-in for AndroidPicker (cn.qqtheme.framework): a wheel of text items (a NumberPicker showing
// the items) that reports the selected index; DividerConfig holds how the lines around the
// selection look.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<String> items = new ArrayList<>();
    private OnItemSelectListener onItemSelectListener;
    private DividerConfig dividerConfig = new DividerConfig();
    private boolean cycleDisable = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(newVal);
                }
            }
        });
    }

    public void setItems(List<?> newItems) {
        setItems(newItems, 0);
    }

    public void setItems(List<?> newItems, int index) {
        items.clear();
        if (newItems != null) {
            for (Object item : newItems) {
                items.add(String.valueOf(item));
            }
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        setWrapSelectorWheel(!cycleDisable);
        setSelectedIndex(index);
    }

    public void setItems(String[] newItems, int index) {
        List<String> list = new ArrayList<>();
        for (String item : newItems) {
            list.add(item);
        }
        setItems(list, index);
    }

    public List<String> getItems() {
        return items;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            setValue(index);
        }
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public String getSelectedItem() {
        int index = getSelectedIndex();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        setWrapSelectorWheel(!cycleDisable);
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig() : config;
        // Only the thickness reaches the screen, and only from API 29 on; the color is stored but
        // never drawn. AndroidPicker's WheelView draws its dividers in the configured color.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight(dividerConfig.visible ? dividerConfig.thick : 0);
        }
    }

    public DividerConfig getDividerConfig() {
        return dividerConfig;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** How the lines around the selected item look. */
    public static class DividerConfig {
        int color = Color.LTGRAY;
        boolean visible = true;
        int thick = 2;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public int getColor() {
            return color;
        }

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setThick(int thick) {
            this.thick = thick;
            return this;
        }
    }
}
