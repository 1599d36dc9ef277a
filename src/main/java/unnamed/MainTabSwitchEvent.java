/*
 * Plain event holding four strings that describe a tab switch. With the empty constructor every
 * field starts null and can be set one by one.
 */
package unnamed;

/**
 * Asks the home tabs to switch (tab type, tab key, tab name, page position).
 */
public class MainTabSwitchEvent {
    private String tabType;
    private String tab;
    private String tabName;
    /**
     * Kept as a string, so a receiver must parse it before using it as a page index.
     */
    private String position;

    public MainTabSwitchEvent() {
    }

    /**
     * Arguments are stored as given, nulls included, in the order type, tab, name, position.
     */
    public MainTabSwitchEvent(String tabType, String tab, String tabName, String position) {
        this.tabType = tabType;
        this.tab = tab;
        this.tabName = tabName;
        this.position = position;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
