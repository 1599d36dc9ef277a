/*
 * Binds one user-list entry into an item view built from a fixed layout. The constructor looks up
 * and caches the child views. setData casts its argument and passes it to bindInfo, which fills
 * the avatar, name, tags, distance, a " | "-joined info line, a memo line and a status badge. It
 * also installs the click handlers. The avatarUrl field carries the URL chosen during binding
 * through to the item click handler, so each click uses whatever the latest bind stored.
 */
package unnamed;

import android.app.Activity;
import com.bumptech.glide.Glide;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.R;
import com.mm.michat.chat.ui.widget.CircleImageView;
import com.mm.michat.collect.widget.musicmove.VoisePlayingIcon;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;

public class CircleImageItemViewHolder extends BaseViewHolder2 {

    private CircleImageView ivHead;
    private TextView tvNickname,tvMsg,tvAnchor,tvMatch,tvDistance,tvDating,tv_info;
    private LinearLayout llItemLayout,llAnchor,llMatch,llDating;
    private VoisePlayingIcon musicIcon;
    private ImageView iv_mask,iv_say_hi;

    /**
     * The activity argument is not stored; construction proceeds exactly as in the single-argument
     * constructor.
     */
    public CircleImageItemViewHolder(ViewGroup itemView, Activity activity) {
        this(itemView);
    }

    public CircleImageItemViewHolder(ViewGroup itemView) {
        // The findView lookups below run only after the base constructor returns with this layout
        // id, so each id must exist in that layout or the cached field gets whatever findView
        // yields for a missing id.
        super(itemView,R.layout.item_collect_infocara);
        this.ivHead = (CircleImageView)findView(R.id.iv_head);
        this.tvNickname = (TextView)findView(R.id.tv_nichen);
        this.tvMsg = (TextView)findView(R.id.tv_msg);
        this.llItemLayout = (LinearLayout)findView(R.id.ll_item_layout);
        this.llAnchor = (LinearLayout)findView(R.id.ll_anchor);
        this.tvAnchor = (TextView)findView(R.id.tv_anchor);
        this.llMatch = (LinearLayout)findView(R.id.ll_match);
        this.tvMatch = (TextView)findView(R.id.tv_match);
        this.tvDistance = (TextView)findView(R.id.tv_distance);
        this.musicIcon = (VoisePlayingIcon)findView(R.id.music_move);
        this.llDating = (LinearLayout)findView(R.id.ll_dating);
        this.iv_mask = (ImageView)findView(R.id.iv_mask);
        this.tvDating = (TextView)findView(R.id.tv_dating);
        this.tv_info = (TextView)findView(R.id.tv_info);
        this.iv_say_hi = (ImageView)findView(R.id.iv_say_hi);

    }



    /**
     * Written on every bind and read later by the item click listener, so a click forwards the
     * avatar URL picked by the most recent bind of this holder.
     */
    String avatarUrl ="";

    @Override
    public void setData(Object data) {
        // Throws ClassCastException if the adapter passes anything other than a UserlistInfo.
        bindInfo((UserlistInfo) data);
    }

    public void bindInfo(final UserlistInfo info) {
        Log.i("ViewHolder","position"+getItemPosition());

        // The mid-size photo wins over headpho, and both empty gives an empty URL. For example,
        // midleheadpho "" and headpho "a.jpg" yields "a.jpg".
        if (!StringUtils.isEmpty(info.midleheadpho)){
            avatarUrl = info.midleheadpho;
        }else if (!StringUtils.isEmpty(info.headpho)){
            avatarUrl = info.headpho;
        }else{
            avatarUrl = "";
        }
        // A non-empty URL is loaded with the sex-specific default head as the error image. With no
        // URL the default head is loaded directly as a bitmap, so the view never keeps a previous
        // row's avatar.
        if (!StringUtils.isEmpty(avatarUrl)){
            Glide.with(ivHead.getContext())
                    .load(avatarUrl)
                    .priority(Priority.HIGH)
                    .error(ViewUtils.getDefaultHead(info.sex))
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(ivHead);
        }else {
            Glide.with(ivHead.getContext())
                    .load(ViewUtils.getDefaultHead(info.sex))
                    .asBitmap()
                    .dontAnimate()
                    .into(ivHead);
        }


        // Falls back to the user number so the name field is never left holding a recycled row's
        // text.
        if (!StringUtils.isEmpty(info.nickname))
            tvNickname.setText(info.nickname);
        else
            tvNickname.setText(info.usernum);

        boolean gender; //用户的性别
        // The flag is true only when sex is exactly "2". Null, empty or any other value gives
        // false, and the result is passed to setAnchorTags along with the two tag containers it
        // fills.
        if(!StringUtils.isEmpty(info.sex)) {
            gender = info.sex.equals("2");
        } else {
            gender = false;
        }
        ViewUtils.setAnchorTags(info.anchor_type,gender,llAnchor,tvAnchor,llMatch,tvMatch);
        // Both an empty distance and the value "-1" clear the text, and any other value is shown
        // unchanged.
        if (!StringUtils.isEmpty(info.distance))
            if(info.distance.equals("-1")){
                tvDistance.setText("");
            }else{
                tvDistance.setText(info.distance);
            }
        else
            tvDistance.setText("");

        // Each present part is preceded by " | " only when something was appended before it, so
        // there is never a leading separator. For example, age "25", empty area and height "170"
        // give "25岁 | 170cm". An age of "0" is skipped.
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(info.age) && !"0".equals(info.age)){
            sb.append(info.age + "岁");
        }
        if(!TextUtils.isEmpty(info.area)){
            if(sb.length() != 0){
                sb.append(" | ");
            }
            sb.append(info.area);
        }
        if(!StringUtils.isEmpty(info.height)){
            if(sb.length() != 0){
                sb.append(" | ");
            }
            sb.append(info.height + "cm");
        }
        if(!StringUtils.isEmpty(info.income)){
            if(sb.length() != 0){
                sb.append(" | ");
            }
            sb.append(info.income);
        }
        if(!StringUtils.isEmpty(info.work)){
            if(sb.length() != 0){
                sb.append(" | ");
            }
            sb.append(info.work);
        }
        // A non-empty marital_status string is used as is. Otherwise the married code picks a
        // fixed label, and an unmatched code leaves marriage empty so nothing is appended.
        String marriage = "";
        if(!StringUtils.isEmpty(info.marital_status)){
            marriage = info.marital_status;
        }else if("1".equals(info.married)){
            marriage = "单身";
        }else if("2".equals(info.married)){
            marriage = "已婚";
        }else if("3".equals(info.married)){
            marriage = "单身";
        }else if("4".equals(info.married)){
            marriage = "恋爱中";
        }
        if(!TextUtils.isEmpty(marriage)){
            if(sb.length() != 0){
                sb.append(" | ");
            }
            sb.append(marriage);
        }
        tv_info.setText(sb);
        // Without memotext, a default line is shown that embeds reg_age when it is present.
        if (!StringUtils.isEmpty(info.memotext))
            tvMsg.setText(info.memotext);
        else{
            if(!TextUtils.isEmpty(info.memotext)){
                tvMsg.setText(info.memotext);
            }else if(!TextUtils.isEmpty(info.reg_age)){
                tvMsg.setText("我想认识一位"+info.reg_age+"有缘的异性~");
            }else {
                tvMsg.setText("我想认识一位有缘的异性~");
            }
        }

        final String isshow = info.isshow;
        // Both "1" and "2" show the badge, mask and running icon, and differ only in the label.
        // The say-hi button is hidden and its listener cleared so a listener from an earlier bind
        // cannot fire.
        if("1".equals(isshow)){//直播间
            llDating.setVisibility(View.VISIBLE);
            iv_mask.setVisibility(View.VISIBLE);
            tvDating.setText("直播中");
            musicIcon.start();
            iv_say_hi.setVisibility(View.GONE);
            iv_say_hi.setOnClickListener(null);
        }else if("2".equals(isshow)){
            llDating.setVisibility(View.VISIBLE);
            iv_mask.setVisibility(View.VISIBLE);
            tvDating.setText("相亲中");
            musicIcon.start();
            iv_say_hi.setVisibility(View.GONE);
            iv_say_hi.setOnClickListener(null);
        }else{
            llDating.setVisibility(View.GONE);
            iv_mask.setVisibility(View.GONE);
            musicIcon.stop();
            iv_say_hi.setVisibility(View.VISIBLE);
            iv_say_hi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                    param.userid = info.userid;
                    // The holder's context is cast to Activity, which throws if the view was
                    // inflated with a non-Activity context.
                    ChatLauncher.start((Activity) getContext(), param, ExtraKeys.FROM_SAY_HI);
                }
            });
        }

        llItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty gotoUrl opens the user's profile. Any other value is handed to
                // DeepLinkHandler instead.
                if(TextUtils.isEmpty(info.gotoUrl)) {
                OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                param.userid = info.userid;
                // Reads the avatarUrl field at click time rather than a value captured at bind
                // time.
                param.midleheadpho = avatarUrl;
                // 视频个人页封面
                param.cover_url=info.cover_url;

                // pfc is forwarded as the profile's jump index.
                param.jump_index = info.pfc;
                TrendNavigator.openUserInfo("", getContext(), param);
            }else{
                DeepLinkHandler.handleUrl(info.gotoUrl,getContext());
            }}
        });

    }
}
