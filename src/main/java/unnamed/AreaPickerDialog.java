/*
 * The loaded data and the start indices live in fields shared by execute, addWheels and onSubmit.
 * execute fills provinces and the three start indices, addWheels builds the wheels from them, and
 * onSubmit reads the wheels' positions back against the same list. Up to three listeners of
 * different interfaces can be set, and each one that is set hears both the failure and the result.
 * The unlimited flag is read only in execute and the city and county flags only in addWheels, so
 * all must be set before execute.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and county wheels over the area data in assets/area.json (optionally headed by a
 * "不限" province). execute(names) reads the data, selects the named places and shows the picker;
 * submit gives the chosen province, city and county. Unreadable data calls onInitFailed.
 */
public class AreaPickerDialog extends PickerDialogBase {

    public static final String UNLIMITED = "不限";

    public interface OnAreaPickListener {
        void onInitFailed();

        void onAreaSelected(Province province, City city, County county);
    }

    public interface OnAreaSelectListener {
        void onInitFailed();

        void onAreaPicked(Province province, City city, County county);
    }

    public interface OnAreaSelectedListener {
        void onInitFailed();

        void onAreaSelected(Province province, City city, County county);
    }

    /**
     * Read only in execute, and each of the four unlimited setters assigns this same flag.
     */
    private boolean unlimited;
    /**
     * When false, addWheels makes neither a city nor a county wheel, whatever showCounty says.
     */
    private boolean showCity = true;
    private boolean showCounty = true;
    private List<Province> provinces;
    /**
     * Start positions chosen in execute from the names; addWheels uses them as the wheels' first
     * selections.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countyWheel;
    private OnAreaPickListener pickListener;
    private OnAreaSelectListener selectListener;
    private OnAreaSelectedListener selectedListener;

    public AreaPickerDialog(Activity activity) {
        super(activity);
    }

    public void setAllowUnlimited(boolean allow) {
        unlimited = allow;
    }

    public void setShowUnlimited(boolean show) {
        unlimited = show;
    }

    public void setShowUnlimitedOption(boolean show) {
        unlimited = show;
    }

    public void setUnlimitedSelectable(boolean selectable) {
        unlimited = selectable;
    }

    /** A name that is not in the data selects the first place; there is no other choice. */
    public void setAutoPickOnAbsent(boolean autoPick) {
    }

    public void setShowCity(boolean show) {
        showCity = show;
    }

    public void setCityEnabled(boolean enabled) {
        showCity = enabled;
    }

    public void setShowCounty(boolean show) {
        showCounty = show;
    }

    public void setCountyEnabled(boolean enabled) {
        showCounty = enabled;
    }

    public void setCountyClickable(boolean clickable) {
        showCounty = clickable;
    }

    /** The data holds no streets; this picker never shows them. */
    public void setShowStreet(boolean show) {
    }

    public void setOnAreaPickListener(OnAreaPickListener listener) {
        pickListener = listener;
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        selectListener = listener;
    }

    public void setOnPickListener(OnAreaSelectedListener listener) {
        selectedListener = listener;
    }

    /** The area data: the provinces with their cities and counties. */
    public static List<Province> loadProvinces(Activity activity) throws Exception {
        List<Province> list = new ArrayList<>();
        // A missing file throws from open before the try, so nothing is left open. Once parsing
        // starts, the reader is closed in finally even if it fails. A missing key or a wrong type
        // throws, and execute then reports failure.
        InputStreamReader reader = new InputStreamReader(activity.getAssets().open("area.json"), "UTF-8");
        try {
            JsonArray data = new JsonParser().parse(reader).getAsJsonArray();
            for (JsonElement p : data) {
                JsonObject po = p.getAsJsonObject();
                Province province = new Province(po.get("name").getAsString());
                for (JsonElement c : po.getAsJsonArray("cities")) {
                    JsonObject co = c.getAsJsonObject();
                    City city = new City(co.get("name").getAsString());
                    for (JsonElement k : co.getAsJsonArray("counties")) {
                        city.getCounties().add(new County(k.getAsString()));
                    }
                    province.getCities().add(city);
                }
                list.add(province);
            }
        } finally {
            reader.close();
        }
        return list;
    }

    /**
     * Compares exact names, and an absent name yields 0: over [A, B, C], "D" gives 0, so the first
     * place is selected.
     */
    private static int indexOf(List<? extends cn.qqtheme.framework.entity.Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /** Reads the data, selects the places named (province, city, county) and shows the picker. */
    public void execute(String... names) {
        try {
            // The data is loaded anew on every call, so the UNLIMITED entry is added once per load
            // and never piles up.
            provinces = loadProvinces(activity);
        } catch (Exception e) {
            initFailed();
            return;
        }
        // The added entry has one city and one county, both named "", so the dependent wheels are
        // not empty and onSubmit finds an item at index 0.
        if (unlimited) {
            Province any = new Province(UNLIMITED);
            City anyCity = new City("");
            anyCity.getCounties().add(new County(""));
            any.getCities().add(anyCity);
            // Inserting at 0 shifts every real province up by one, and the names are looked up
            // after this, so the indices match the wheel's list.
            provinces.add(0, any);
        }
        provinceIndex = names.length > 0 && names[0] != null ? indexOf(provinces, names[0]) : 0;
        List<City> cities = provinces.get(provinceIndex).getCities();
        cityIndex = names.length > 1 && names[1] != null ? indexOf(cities, names[1]) : 0;
        // A province with no cities gives an empty county list, and indexOf over it returns 0.
        List<County> counties = cities.isEmpty() ? new ArrayList<County>() : cities.get(cityIndex).getCounties();
        countyIndex = names.length > 2 && names[2] != null ? indexOf(counties, names[2]) : 0;
        show();
    }

    private void initFailed() {
        if (pickListener != null) {
            pickListener.onInitFailed();
        }
        if (selectListener != null) {
            selectListener.onInitFailed();
        }
        if (selectedListener != null) {
            selectedListener.onInitFailed();
        }
    }

    private List<City> cities(int province) {
        return provinces.get(province).getCities();
    }

    private List<County> counties(int province, int city) {
        List<City> cities = cities(province);
        // An out-of-range city index, such as 0 for a province without cities, gives an empty list
        // instead of throwing.
        return city < cities.size() ? cities.get(city).getCounties() : new ArrayList<County>();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        // countyWheel exists only when both showCity and showCounty are true; a wheel that is not
        // made stays null, which the listeners and onSubmit check.
        provinceWheel = wheel(row, provinces, provinceIndex);
        if (showCity) {
            cityWheel = wheel(row, cities(provinceIndex), cityIndex);
            if (showCounty) {
                countyWheel = wheel(row, counties(provinceIndex, cityIndex), countyIndex);
            }
        }
        provinceWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Changing the province resets the city wheel to its first city and the county
                // wheel to that city's counties, both at index 0.
                if (cityWheel != null) {
                    cityWheel.setItems(cities(index), 0);
                }
                if (countyWheel != null) {
                    countyWheel.setItems(counties(index, 0), 0);
                }
            }
        });
        if (cityWheel != null) {
            cityWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    if (countyWheel != null) {
                        // Reads the current province from its wheel, because provinceIndex holds
                        // only the start position.
                        countyWheel.setItems(counties(provinceWheel.getSelectedIndex(), index), 0);
                    }
                }
            });
        }
    }

    @Override
    protected void onSubmit() {
        int p = provinceWheel.getSelectedIndex();
        Province province = provinces.get(p);
        // Without a city wheel the first city is used, and a province with no cities yields a
        // placeholder City named "".
        int c = cityWheel != null ? cityWheel.getSelectedIndex() : 0;
        City city = c < cities(p).size() ? cities(p).get(c) : new City("");
        // A value of -1 marks a missing county wheel, so county is null then; it is also null when
        // the city has no counties.
        int k = countyWheel != null ? countyWheel.getSelectedIndex() : -1;
        List<County> counties = counties(p, c);
        County county = k >= 0 && k < counties.size() ? counties.get(k) : null;
        onArea(province, city, county);
    }

    /**
     * Subclasses can override this to take the result; by default each listener that is set is
     * called, in the order pick, select, selected.
     */
    protected void onArea(Province province, City city, County county) {
        if (pickListener != null) {
            pickListener.onAreaSelected(province, city, county);
        }
        if (selectListener != null) {
            selectListener.onAreaPicked(province, city, county);
        }
        if (selectedListener != null) {
            selectedListener.onAreaSelected(province, city, county);
        }
    }
}
