/*
 * Shows two option wheels side by side with a unit label after each, for picking a from-to pair.
 * The setters only store the starting indexes and units, and addWheels reads them when it builds
 * the row. Submit passes both wheel positions to every listener that is set.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.List;

/** Two wheels (a range: from, to) with a unit each; submit gives both indexes. */
public class NumberPickerDialog extends PickerDialogBase {

    public interface OnNumberSelectListener {
        void onNumberSelected(int leftIndex, int rightIndex);
    }

    public interface OnNumberSelectedListener {
        void onNumberSelected(int topIndex, int bottomIndex);
    }

    public interface OnRangePickListener {
        void onRangeSelected(int first, int second);
    }

    /**
     * Held as given, not copied; the wheels show these entries and report positions into them.
     */
    private final List<String> lefts;
    private final List<String> rights;
    /**
     * Passed to wheel() as each wheel's starting index; zero unless setSelected runs before
     * addWheels.
     */
    private int leftSelected;
    private int rightSelected;
    private String leftUnit;
    private String rightUnit;
    private WheelView leftWheel;
    private WheelView rightWheel;
    private OnNumberSelectListener selectListener;
    private OnNumberSelectedListener selectedListener;
    private OnRangePickListener rangeListener;

    public NumberPickerDialog(Activity activity, List<String> lefts, List<String> rights) {
        super(activity);
        this.lefts = lefts;
        this.rights = rights;
    }

    /**
     * No range check here; the indexes go unchanged to wheel() in addWheels.
     */
    public void setSelected(int left, int right) {
        leftSelected = left;
        rightSelected = right;
    }

    /**
     * Alias of setSelected, as is setSelectedIndices below.
     */
    public void setSelectedIndexes(int left, int right) {
        setSelected(left, right);
    }

    public void setSelectedIndices(int left, int right) {
        setSelected(left, right);
    }

    /**
     * Each unit label follows its wheel; a change made after addWheels does not reach labels
     * already built.
     */
    public void setUnits(String left, String right) {
        leftUnit = left;
        rightUnit = right;
    }

    public void setUnitLabels(String left, String right) {
        setUnits(left, right);
    }

    public void setLabel(String left, String right) {
        setUnits(left, right);
    }

    public void setOnNumberSelectListener(OnNumberSelectListener listener) {
        selectListener = listener;
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnRangePickListener(OnRangePickListener listener) {
        rangeListener = listener;
    }

    /**
     * Row order is left wheel, left unit, a fixed separator, right wheel, right unit.
     */
    @Override
    protected void addWheels(LinearLayout row) {
        leftWheel = wheel(row, lefts, leftSelected);
        label(row, leftUnit);
        label(row, " - ");
        rightWheel = wheel(row, rights, rightSelected);
        label(row, rightUnit);
    }

    /**
     * Needs addWheels to have run first, since both wheel fields stay null until then.
     */
    @Override
    protected void onSubmit() {
        int left = leftWheel.getSelectedIndex();
        int right = rightWheel.getSelectedIndex();
        // All three listeners may be set at once; each receives the same left and right positions,
        // in this order.
        if (selectListener != null) {
            selectListener.onNumberSelected(left, right);
        }
        if (selectedListener != null) {
            selectedListener.onNumberSelected(left, right);
        }
        if (rangeListener != null) {
            rangeListener.onRangeSelected(left, right);
        }
    }
}
