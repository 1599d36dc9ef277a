package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mm.michat.home.params.OtherUserInfoReqParam;

/** Loads heads into chat avatars: by url, or by user id from the profiles seen (UserInfoCache). */
public class AvatarLoader {

    public static void loadAvatarByUrl(String url, ImageView view) {
        if (view == null) {
            return;
        }
        // the signed-in user's sex as UserSessionStore keeps it (file user_session, key sex)
        int placeholder = ViewUtils.getDefaultHead(new AppPrefs(UserSessionStore.SESSION_NAME).getString("sex"));
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(view);
    }

    public static void loadAvatarByUserId(String userId, ImageView view) {
        if (view == null) {
            return;
        }
        OtherUserInfoReqParam info = UserInfoCache.get(userId);
        if (info != null && !StringUtils.isEmpty(info.headpho)) {
            int placeholder = ViewUtils.getDefaultHead(info.sex);
            Glide.with(view.getContext()).load(info.headpho).placeholder(placeholder).error(placeholder).dontAnimate().into(view);
        } else {
            view.setImageResource(ViewUtils.getDefaultHead(info == null ? "" : info.sex));
        }
    }
}
