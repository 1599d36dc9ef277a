/*
 * Holds paging state for a list: a type from four string constants, a page number starting at 0, a
 * last time and the loaded items.
 */
package unnamed;

import java.util.List;

//分页加载
public class PagedListState {
    public final static String ALL_TYPE = "all";
    public final static String FOLLOW_TYPE = "follow";
    public final static String FOLLOWER_TYPE = "follower";
    public final static String SHARE_TYPE = "share";
    public String type;
    public int pagenum =0;
    public long lasttime;
    public List<DataItem> alldataList;
    /**
     * A new state starts with the all type.
     */
    public PagedListState(){
        this.type = ALL_TYPE;
    }
}
