/*
 * Applies the given padding to a pager title view only when the view exists and the list or array
 * of titles is non-empty. The titles themselves are never read.
 */
package unnamed;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 设置标题的内边距
 */
public class TitlePaddingUtils {
    public static void setPaddingFromList(SimplePagerTitleView pagerTitleView, List<String> list, int left,int top,int right,int bottom){
        // A null view, a null list or a list of size 0 returns without touching the padding.
        if(pagerTitleView == null || list == null || list.size() == 0){
            return;
        }
        pagerTitleView.setPadding(left,top,right,bottom);
    }
    public static void setPaddingFromArray(SimplePagerTitleView pagerTitleView, String[] array, int left,int top,int right,int bottom){
        if(pagerTitleView == null || array == null || array.length == 0){
            return;
        }
        pagerTitleView.setPadding(left,top,right,bottom);
    }
}
