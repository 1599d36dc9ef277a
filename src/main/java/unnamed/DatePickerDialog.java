/*
 * Keeps a min, a max and a selected date as plain year, month and day ints, and builds the three
 * wheels from them in addWheels. On submit, it packs the chosen values into one yyyymmdd number
 * and fits that number to the month's length and to the min–max range. It then hands year, month
 * and day to onDate.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/** Year, month and day wheels between a min and a max date; submit gives them as "yyyy", "MM", "dd". */
public class DatePickerDialog extends PickerDialogBase {

    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);
    }

    private int minYear = 1960;
    private int maxYear = 2010;
    private int minMonth = 1;
    private int minDay = 1;
    private int maxMonth = 12;
    private int maxDay = 31;
    private int year = 1990;
    private int month = 1;
    private int day = 1;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private OnDateSelectedListener listener;

    public DatePickerDialog(Activity activity) {
        super(activity);
    }

    public void setMinDate(int year, int month, int day) {
        minYear = year;
        minMonth = month;
        minDay = day;
    }

    public void setMaxDate(int year, int month, int day) {
        maxYear = year;
        maxMonth = month;
        maxDay = day;
    }

    public void setSelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Inclusive on both ends; a from greater than to gives an empty list.
     */
    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        // Ordering the bounds keeps the year range working even if the min year is set above the
        // max year.
        int low = Math.min(minYear, maxYear);
        int high = Math.max(minYear, maxYear);
        // The start index is the selected year minus the lowest year, clipped to the range; with
        // 1960–2010 and 1990 selected, it is 30.
        yearWheel = wheel(row, numbers(low, high, "%d"), Math.max(0, Math.min(high, year) - low));
        label(row, "年");
        monthWheel = wheel(row, numbers(1, 12, "%02d"), Math.max(0, month - 1));
        label(row, "月");
        // The day wheel always lists 1 to 31; a day past the month's end is cut back in onSubmit.
        dayWheel = wheel(row, numbers(1, 31, "%02d"), Math.max(0, day - 1));
        label(row, "日");
    }

    @Override
    protected void onSubmit() {
        String y = yearWheel.getSelectedItem();
        String m = monthWheel.getSelectedItem();
        int lastDay = new GregorianCalendar(Integer.parseInt(y), Integer.parseInt(m) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        // With year 2001, month 02 and day 31 chosen, lastDay is 28 and date becomes 20010228.
        int date = Integer.parseInt(y) * 10000 + Integer.parseInt(m) * 100 + Math.min(dayWheel.getSelectedIndex() + 1, lastDay);
        int minDate = minYear * 10000 + minMonth * 100 + minDay;
        int maxDate = maxYear * 10000 + maxMonth * 100 + maxDay;
        // Clamps into the range between whichever bound is lower and whichever is higher, so with
        // the defaults 19590101 becomes 19600101.
        date = Math.max(Math.min(minDate, maxDate), Math.min(Math.max(minDate, maxDate), date));
        onDate(String.valueOf(date / 10000), String.format(Locale.US, "%02d", date / 100 % 100), String.format(Locale.US, "%02d", date % 100));
    }

    protected void onDate(String year, String month, String day) {
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }
}
