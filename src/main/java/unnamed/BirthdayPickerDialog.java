/*
 * A date picker for a birthday that also reports the picked date to one listener, as year, month
 * and day strings.
 */
package unnamed;

import android.app.Activity;

/** The birthday picker: a date picker between a start and an end date, in either order. */
public class BirthdayPickerDialog extends DatePickerDialog {

    public interface OnDateSelectListener {
        void onDateSelected(String year, String month, String day);
    }

    private OnDateSelectListener listener;

    public BirthdayPickerDialog(Activity activity) {
        super(activity);
    }

    public void setStartDate(int year, int month, int day) {
        // The start date becomes the picker's maximum and the end date, below, its minimum.
        setMaxDate(year, month, day);
    }

    public void setEndDate(int year, int month, int day) {
        setMinDate(year, month, day);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDate(String year, String month, String day) {
        // The parent's handling runs first; the listener, when set, is told afterwards.
        super.onDate(year, month, day);
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }
}
