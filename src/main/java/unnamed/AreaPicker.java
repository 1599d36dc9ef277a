/*
 * Adapts AreaPickerDialog to callers with their own listener interface, which is forwarded from
 * the dialog's pick listener. The city and county switches map to the dialog's show flags, so they
 * must be set before execute builds the wheels.
 */
package unnamed;

import android.app.Activity;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/** The search screen's address picker: the area picker with its own callback. */
public class AreaPicker extends AreaPickerDialog {

    public interface OnAreaSelectListener {
        void onInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    public AreaPicker(Activity activity) {
        super(activity);
    }

    /**
     * callback must be non-null, because the wrapper calls it without a check; setting it replaces
     * any earlier OnAreaPickListener on the dialog.
     */
    public void setCallback(final OnAreaSelectListener callback) {
        setOnAreaPickListener(new OnAreaPickListener() {
            @Override
            public void onInitFailed() {
                callback.onInitFailed();
            }

            @Override
            public void onAreaSelected(Province province, City city, County county) {
                callback.onAddressPicked(province, city, county);
            }
        });
    }

    public void setCityVisible(boolean visible) {
        setShowCity(visible);
    }

    public void setCountyVisible(boolean visible) {
        setShowCounty(visible);
    }
}
