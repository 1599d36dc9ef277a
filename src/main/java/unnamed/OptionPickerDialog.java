/*
 * Shows a single wheel over a list of strings and reports the chosen position and text on submit.
 * The starting index is stored by setSelectedIndex and read only when addWheels builds the wheel.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/** One wheel of options; submit gives the index and the option. */
public class OptionPickerDialog extends PickerDialogBase {

    public interface OnOptionSelectListener {
        void onOptionSelected(int index, String item);
    }

    public interface OnOptionPickListener {
        void onItemSelected(int index, String item);
    }

    private final List<String> options;
    private int selected;
    private WheelView wheel;
    private OnOptionSelectListener selectListener;
    private OnOptionPickListener pickListener;

    public OptionPickerDialog(Activity activity, List<String> options) {
        super(activity);
        this.options = options;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so later writes to the array show
     * through.
     */
    public OptionPickerDialog(Activity activity, String[] options) {
        this(activity, Arrays.asList(options));
    }

    public void setSelectedIndex(int index) {
        selected = index;
    }

    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        selectListener = listener;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        pickListener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel = wheel(row, options, selected);
    }

    /**
     * Needs addWheels to have run, or wheel is still null; both listeners, when set, get the same
     * index and item, the select listener first.
     */
    @Override
    protected void onSubmit() {
        int index = wheel.getSelectedIndex();
        String item = wheel.getSelectedItem();
        if (selectListener != null) {
            selectListener.onOptionSelected(index, item);
        }
        if (pickListener != null) {
            pickListener.onItemSelected(index, item);
        }
    }
}
