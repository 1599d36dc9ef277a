/*
 * Reads and clears the keyword history, which is kept as SearchLabelBean rows through DBFlow.
 */
package unnamed;

import com.mm.michat.home.entity.SearchLabelBean;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

/** The search screen's keyword history: the saved SearchLabelBean rows, newest first. */
public class SearchHistoryStore {
    /** The most entries that the history gives. */
    public static final int MAX = 8;

    public static List<SearchLabelBean> getHistory() {
        // Rows come newest first by time. Rows without a positive time or with an empty name are
        // skipped, and nothing more is added after MAX, so at most eight valid rows are returned.
        List<SearchLabelBean> all = new Select().from(SearchLabelBean.class).where().orderBy("time", false).queryList();
        List<SearchLabelBean> out = new ArrayList<>();
        if (all != null) {
            for (SearchLabelBean b : all) {
                if (b.time > 0 && !StringUtils.isEmpty(b.name) && out.size() < MAX) {
                    out.add(b);
                }
            }
        }
        return out;
    }

    public static void clearAll() {
        List<SearchLabelBean> all = new Select().from(SearchLabelBean.class).queryList();
        if (all != null) {
            for (SearchLabelBean b : all) {
                // Only rows with a positive time are deleted; rows at zero or below remain.
                if (b.time > 0) {
                    b.delete();
                }
            }
        }
    }
}
