/*
 * Shows a picker of up to three linked wheels (work type, subtype, third level) and reports the
 * chosen names to a listener on submit. addWheels asks the DataSource for each level's items,
 * starting from the indices given to setSelected. It wires listeners so that changing an upper
 * wheel reloads the wheels below it, each reset to index 0. onSubmit reads the selected items,
 * giving "" for a wheel that was never built or has no selection.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Work and its kind: a wheel of work types and, when the source has subtypes, a wheel of the
 * chosen type's subtypes (and a third level when the source gives one). Submit gives the three names.
 */
public class WorkPickerDialog extends PickerDialogBase {

    /**
     * Subtype lists are indexed by type, and third levels by type plus subtype. A null list is
     * shown as empty, except the first getThirdLevel answer, where null means no third wheel at
     * all.
     */
    public interface DataSource {
        List<String> getWorkTypes();

        List<String> getWorkSubtypes(int typeIndex);

        List<String> getThirdLevel(int typeIndex, int subtypeIndex);

        boolean hasSubtypes();
    }

    public interface OnPickListener {
        void onPick(String work, String type, String workDesc);
    }

    private final DataSource source;
    /**
     * Starting indices of the type and subtype wheels. They are read only while addWheels builds
     * the wheels.
     */
    private int first;
    private int second;
    private WheelView typeWheel;
    private WheelView subtypeWheel;
    private WheelView thirdWheel;
    private OnPickListener listener;

    public WorkPickerDialog(Activity activity, DataSource source) {
        super(activity);
        this.source = source;
    }

    /**
     * Call this before the wheels are built. A later call changes neither a built wheel nor the
     * submitted names.
     */
    public void setSelected(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the wheels a fresh empty list in place of null, so setItems and wheel never see null.
     */
    private static List<String> orEmpty(List<String> list) {
        return list != null ? list : new ArrayList<String>();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        typeWheel = wheel(row, orEmpty(source.getWorkTypes()), first);
        // Without subtypes the dialog has one wheel and no listeners, and onSubmit reports "" for
        // both type and description.
        if (!source.hasSubtypes()) {
            return;
        }
        subtypeWheel = wheel(row, orEmpty(source.getWorkSubtypes(first)), second);
        // Whether a third wheel exists is decided once, from the starting pair. If this answer is
        // null, no third wheel appears, even for types chosen later that do have a third level.
        List<String> third = source.getThirdLevel(first, second);
        if (third != null) {
            thirdWheel = wheel(row, third, 0);
        }
        // Example: picking type 2 loads getWorkSubtypes(2) at index 0, and then getThirdLevel(2,
        // 0), so the lower wheels never keep a stale index from the old type.
        typeWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                subtypeWheel.setItems(orEmpty(source.getWorkSubtypes(index)), 0);
                if (thirdWheel != null) {
                    thirdWheel.setItems(orEmpty(source.getThirdLevel(index, 0)), 0);
                }
            }
        });
        if (thirdWheel != null) {
            // The type index is read from the type wheel at the moment of the change, not from the
            // starting first index.
            subtypeWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    thirdWheel.setItems(orEmpty(source.getThirdLevel(typeWheel.getSelectedIndex(), index)), 0);
                }
            });
        }
    }

    @Override
    protected void onSubmit() {
        if (listener == null) {
            return;
        }
        String work = typeWheel.getSelectedItem();
        // A missing wheel or a null selection both become "", so the listener never receives null
        // for type or description.
        String type = subtypeWheel != null ? subtypeWheel.getSelectedItem() : "";
        String desc = thirdWheel != null ? thirdWheel.getSelectedItem() : "";
        listener.onPick(work, type == null ? "" : type, desc == null ? "" : desc);
    }
}
