/*
 * Shows one wheel over a list of integers that setRange fills and that starts as 140 to 230 in
 * steps of 1. addWheels builds the wheel with the current value preselected, and onSubmit reads
 * the wheel back and hands the index and number to the listener.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** One wheel of numbers from a range (height in cm); submit gives the index and the number. */
public class HeightPickerDialog extends PickerDialogBase {

    public interface OnHeightSelectListener {
        void onHeightSelected(int index, Number item);
    }

    private final List<Integer> values = new ArrayList<>();
    /**
     * -1 matches no value the default range holds, so an unset value preselects the first entry.
     */
    private int value = -1;
    private String label;
    private WheelView wheel;
    private OnHeightSelectListener listener;

    public HeightPickerDialog(Activity activity) {
        super(activity);
        setRange(140, 230, 1);
    }

    public void setRange(int start, int end, int step) {
        values.clear();
        // A step of zero or less is treated as 1. For example, 150 to 160 with step 5 gives 150,
        // 155, 160; a start past the end gives an empty list.
        for (int v = start; v <= end; v += Math.max(1, step)) {
            values.add(v);
        }
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setDefaultValue(int value) {
        setValue(value);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnHeightSelectListener(OnHeightSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        // A value outside the list makes indexOf give -1, which falls back to index 0.
        wheel = wheel(row, values, Math.max(0, values.indexOf(value)));
        label(row, label);
    }

    @Override
    protected void onSubmit() {
        // The wheel is set only in addWheels, so submit relies on the wheels having been built
        // first.
        int index = wheel.getSelectedIndex();
        // An out-of-range index, as from an empty list, skips the listener.
        if (listener != null && index >= 0 && index < values.size()) {
            listener.onHeightSelected(index, values.get(index));
        }
    }
}
