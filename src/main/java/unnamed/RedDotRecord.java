package unnamed;

/**
 * The red dot of a personal-centre menu entry: its type (the entry's id), whether it shows and
 * its count; update() keeps it (preferences file "red_dot").
 */
public class RedDotRecord {
    private static final String FILE = "red_dot";

    public String type;
    public int count;
    public boolean showRed;

    public void update() {
        if (type == null) {
            return;
        }
        AppPrefs prefs = new AppPrefs(FILE);
        prefs.put(type + "_count", count);
        prefs.put(type + "_show", showRed);
    }

    /** The kept record of the type (not shown, count 0 when none). */
    public static RedDotRecord get(String type) {
        RedDotRecord r = new RedDotRecord();
        r.type = type;
        AppPrefs prefs = new AppPrefs(FILE);
        r.count = prefs.getInt(type + "_count", 0);
        r.showRed = prefs.getBoolean(type + "_show", false);
        return r;
    }
}
