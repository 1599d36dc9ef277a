package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.personal.model.SysParamBean;

/** Another name for {@link ViewUtils} (its methods are inherited), and the home menu's links. */
public class AvatarResUtil extends ViewUtils {

    public static void applyAnchorTypeStyle(String anchorType, boolean female, View anchorLayout, TextView anchorText,
                                            View matchLayout, TextView matchText) {
        setAnchorBadge(anchorType, female, anchorLayout, anchorText, matchLayout, matchText);
    }

    /** Opens the link of a home menu entry. */
    public static void openMenu(SysParamBean.MenuBean.SecondMenu menu, Context context) {
        if (menu == null) {
            return;
        }
        PageNavigator.openPage(context, UrlUtil.resolveRouteType(menu.key), menu.key, menu.title,
                menu.right_name, menu.right_url);
    }
}
