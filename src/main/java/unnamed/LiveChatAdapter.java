/*
 * Turns ChatEntity records of a live room into RecyclerView rows. The constructor installs a
 * delegate that maps each entity's raw type code to one of the adapter's view types and registers
 * a layout for each type. convert then dispatches on the view type to a bind method, which builds
 * a SpannableStringBuilder with a leading tag placeholder, colored name and body runs, and, for
 * gifts and web content, gift icons that Glide loads and inserts as spans when ready. The bind
 * methods share scratch fields (spanColor, textColor, separator, riderOpen, giftVerb), and each
 * one sets them before use. Each row's TextView carries its current builder as a tag, so a late
 * image callback redraws only a row that still shows that builder; setTextSize and clear trigger a
 * full rebind.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.Glide;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.liveroom.constants.LiveConstants;
import com.mm.michat.liveroom.model.ChatEntity;
import com.mm.michat.zego.widgets.UserTagView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveChatAdapter extends BaseRecyclerAdapter<ChatEntity,BaseViewHolder>{

    /**
     * Fixed by the constructor; it chooses between the avatar layout variants, the avatar and
     * user-info suffix in normal rows, the recipient form of gift rows, and how type 0x1012 is
     * mapped.
     */
    private boolean showHead;
    private Context mContext;
    /**
     * View type codes used both as delegate results and as layout keys; some also match raw entity
     * types, so those entity types pass through resolveItemType unchanged.
     */
    public static final int TYPE_CHAT_NORMAL = 100;
    public static final int TYPE_GIFT = 200;
    public static final int TYPE_CHAT_ITEM_ALT = 300;
    public static final int TYPE_BLIND_NOTICE =888;
    /**
     * Shares R.layout.live_chat_item and bindNormalMessage with TYPE_CHAT_NORMAL; it is also the
     * fallback view type for every raw type the delegate does not list.
     */
    public static final int TYPE_CHAT_ITEM_BLIND = 400;
    public static final int TYPE_CHAT_MANAGER = 501;
    public static final int TYPE_CHAT_UNUSED_600 = 600;
    public static final int TYPE_CHAT_UNUSED_500 = 500;
    public static final int TYPE_GIFT_ALT=700;


    /**
     * Paint kept at the adapter's current text size and used only for measureChar.
     */
    private TextPaint mTextPaint;
    /**
     * The same list object the caller passed in, so clear() empties the caller's list as well.
     */
    public List<ChatEntity> data;
    /**
     * Size in sp pushed onto each row's TextView; 0 means setTextSize was never called, and rows
     * then keep the size from their layout.
     */
    private float textSize;
    /**
     * Edge length in pixels of every gift icon span (22dp, converted in the constructor).
     */
    private int giftIconSize;
    /**
     * Called directly from each row's click handler, so it must be set before any bound row is
     * tapped.
     */
    public OnChatClickListener<ChatEntity> onChatClickListener;
    private int main_color = Color.parseColor("#74FEF8");
    /**
     * The colorX / colorXText pairs feed spanColor (name run) and textColor (body run) in the bind
     * methods, depending on the message branch.
     */
    private int colorNormal = Color.parseColor("#d9d4d7");
    private int colorNormalText = Color.parseColor("#ffffff");
    private int colorNotice = Color.parseColor("#d9d4d7");
    private int colorNoticeText = Color.parseColor("#ffffff");
    private int colorPointName = Color.parseColor("#74FEF8");
    private int colorPointMsg = Color.parseColor("#F44257");
    private int colorMountsRider = Color.parseColor("#FF7A21");
    private int colorMountsRiderText = Color.parseColor("#ffffff");
    private int colorGiftName = Color.parseColor("#74FEF8");
    private int colorGiftCount = Color.parseColor("#FFDF1A");
    private int colorBlindNotice = Color.parseColor("#74FEF8");
    private int colorBlindNoticeText = Color.parseColor("#74FEF8");
    private int colorMountsDefault = Color.parseColor("#74FEF8");
    private int colorMountsDefaultText = Color.parseColor("#74FEF8");

    private int colorLuckyAccent = Color.parseColor("#FF571C");
    private int colorLuckyText = Color.parseColor("#FFFFFF");

    private ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));

    /**
     * Scratch values rewritten by every bind call before they are read, so they carry nothing from
     * one row to the next.
     */
    private String separator;
    private int spanColor;
    private int textColor;
    /**
     * Reassigned by bindGiftMessage whenever showHead is set; because showHead never changes after
     * construction, the adapter uses either this value or the replacement for all of its gift
     * rows.
     */
    private String giftVerb = " \u9001\u51fa ";
    /**
     * Starts with the same text as riderTitle's default and is overwritten with riderTitle's
     * result for each rider message.
     */
    private String riderOpen="\u5f00\u7740\"";
    private String luckyDrawPrefix = " \u901a\u8fc7\u62db\u8d22";
    private String winVerb = " \u83b7\u5f97 ";
    private String luckyCatTier1 = " \u5343\u91d1\u732b\u805a\u5b9d";
    private String luckyCatTier2 = " \u4e07\u8d2f\u732b\u805a\u5b9d";
    private String luckyCatTier3 = " \u8d22\u795e\u732b\u805a\u5b9d";

    private StringBuilder textBuilder = new StringBuilder();
    private StringBuilder tempBuilder = new StringBuilder();



    public void setOnChatClickListener(OnChatClickListener<ChatEntity> onChatClickListener) {
        this.onChatClickListener = onChatClickListener;
    }

    /**
     * giftIconSize and mTextPaint must be ready before any row binds, which is why they are set
     * here ahead of the delegate setup.
     */
    public LiveChatAdapter(Context context, List<ChatEntity> data, boolean showHead) {
        super(data);
        this.data = data;
        this.mContext = context;
        this.showHead = showHead;
        giftIconSize = DensityUtils.dp2px(mContext, 22f);
        initPaint();

        setMultiTypeDelegate(new MultiTypeDelegate() {
            @Override
            protected int getItemType(Object o) {
                // The delegate receives untyped items; the cast relies on the adapter holding only
                // ChatEntity objects.
                return resolveItemType((ChatEntity) o);
            }

            // Maps a raw entity type to a view type. For example, 0x1013 gives TYPE_GIFT, 0x100C
            // gives TYPE_CHAT_MANAGER, 0xB gives TYPE_BLIND_NOTICE, and an unlisted value such as
            // 5 falls through to TYPE_CHAT_ITEM_BLIND.
            protected int resolveItemType(ChatEntity entity) {
                int type = entity.getType();

                // The one raw type whose row depends on showHead: it becomes an ordinary chat row
                // when avatars are shown and a lucky-gift row when they are not.
                if(type == 0x1012){
                    if(showHead){
                        return TYPE_CHAT_ITEM_BLIND;
                    }else{
                        return TYPE_GIFT_ALT;
                    }
                }else if(type == TYPE_CHAT_ITEM_ALT){
                    return TYPE_CHAT_ITEM_ALT;
                } else if(type == TYPE_GIFT || type == 0x1013){
                    return TYPE_GIFT;
                } else if(type ==  TYPE_CHAT_NORMAL || type == 0x1002) {
                    return TYPE_CHAT_NORMAL;
                }else if(type ==  0x1004 || type ==  0x1005
                        || type ==  0x1008 || type ==  0x100B
                        || type ==  0x100C) {
                    return TYPE_CHAT_MANAGER;
                }else if (type == TYPE_GIFT_ALT){
                    return TYPE_GIFT_ALT;
                } else if(type == 0x7 || type == 0xB){
                    return TYPE_BLIND_NOTICE;
                }
                return TYPE_CHAT_ITEM_BLIND;
            }
        });

        // Every view type the delegate can return has a layout here; the gift and lucky-gift types
        // share one layout, and the normal and fallback types share another.
        getMultiTypeDelegate()
                .addItemType(TYPE_CHAT_ITEM_ALT, R.layout.live_chat_notice_item)
                .addItemType(TYPE_GIFT, R.layout.live_chat_gift_item)
                .addItemType(TYPE_CHAT_NORMAL, R.layout.live_chat_item)
                .addItemType(TYPE_CHAT_MANAGER,R.layout.live_chat_manager_item)
                .addItemType(TYPE_CHAT_ITEM_BLIND,R.layout.live_chat_item)
                .addItemType(TYPE_GIFT_ALT,R.layout.live_chat_gift_item)
                .addItemType(TYPE_BLIND_NOTICE,R.layout.live_blind_notice_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChatEntity entity) {
        // Dispatches on the view type chosen by the delegate rather than the raw entity type; the
        // notice case below reads the raw type again to tell 7 from 11.
        switch (helper.getItemViewType()) {
            case TYPE_CHAT_NORMAL:
                bindNormalMessage(entity, helper);
                setClickListener(helper, entity);
                break;

            case TYPE_GIFT:
                bindGiftMessage(entity, helper);
                setClickListener(helper, entity);
                break;
            case TYPE_CHAT_ITEM_ALT:
                // Plain notice rows get only text and size; unlike the other cases, no click
                // listener is attached.
                TextView txt_notice = (TextView) helper.getView(R.id.txt_notice);
                if(textSize!=0){
                    txt_notice.setTextSize(textSize);
                }
                txt_notice.setText(entity.getMsgContent());
                break;
            case TYPE_CHAT_ITEM_BLIND:
                bindNormalMessage(entity, helper);
                setClickListener(helper, entity);
                break;
            case TYPE_CHAT_MANAGER:
                bindPointMessage(entity, helper);
                setClickListener(helper, entity);
                break;
            case TYPE_GIFT_ALT:
                bindLuckyGiftMessage(entity,helper);
                setClickListener(helper,entity);
                break;
            case TYPE_BLIND_NOTICE:
                int type = entity.getType();
                String content = entity.getMsgContent();
                TextView tv_notice = (TextView) helper.getView(R.id.txt_notice);
                // Raw type 7 either shows the content as is, or, when LiveConstants.plainNotice is
                // off, shows it in bold followed by a label on a rounded background (14sp text,
                // radius 20).
                if(type ==7){
                    if (LiveConstants.plainNotice) {
                        tv_notice.setText(content);
                    } else {
                        setMountsText(tv_notice, "\u6211\u8981\u4e0a\u9ea6", content, 6, 14, 20);
                        // Resets the typeface, because a recycled notice view may still be bold
                        // from an earlier type 11 row.
                        tv_notice.setTypeface(Typeface.DEFAULT);
                    }
                }else if(type == 11){
                    tv_notice.setText(content);
                    tv_notice.setTypeface(Typeface.DEFAULT_BOLD);
                    if(textSize!=0){
                        tv_notice.setTextSize(textSize);
                    }
                }
                setClickListener(helper, entity);
                break;
        }
    }


    /**
     * Binds a normal chat message: user tags, nickname and the message body.
     */
    private void bindNormalMessage(ChatEntity entity, BaseViewHolder holder) {
        // Any exception anywhere in the bind is caught at the end, which leaves the row with
        // whatever text it showed before.
        try {
            // The avatar is assumed present when showHead is set; a null view is tolerated only on
            // the hidden branch.
            CircleImageView cir_head = (CircleImageView) holder.getView(R.id.cir_head);
            // Remains empty unless avatars are shown, so rows without avatars get no suffix after
            // the name.
            String user_info="";
            if(showHead){
                cir_head.setVisibility(View.VISIBLE);
                LiveUtils.loadImageWithPlaceholder(entity.getHeadurl(), cir_head, entity.getSex());
                user_info = buildUserInfo(entity.getUserid(), entity.getSex(), entity.getAge(), entity.getArea());
            }else{
                if(cir_head!=null){
                   cir_head.setVisibility(View.GONE);
                }
            }

            TextView tv_name = (TextView) holder.getView(R.id.tv_content);
            if(textSize!=0){
                tv_name.setTextSize(textSize);
            }

            String user_level;
            String guard_id;
            String fans_medal_name;
            String fans_medal_level;
            String first_punch;
            String nickname;
            user_level = entity.getUser_level();
            guard_id = entity.getGuard_id();

            // Nickname falls back to the user number and then to a single space, so the name run
            // below is never empty.
            if (!StringUtils.isEmpty(entity.getNickname())) {
                nickname = entity.getNickname();
            } else {
                nickname = entity.getUsernum();
            }




            int type = entity.getType();

            if(TextUtils.isEmpty(nickname)){
                nickname=" ";
            }
            if(showHead){
                // The user-info suffix becomes part of the nickname, so it takes the name color
                // and counts toward the offset where the body starts.
                nickname +=user_info;
            }

            // Only rows with a user level get the tag span and colored runs; the else branch below
            // renders plain text in one color.
            if (!TextUtils.isEmpty(user_level)) {
                fans_medal_name = entity.getFans_medal_name();
                fans_medal_level = entity.getFans_medal_level();
                first_punch = entity.getFirst_punch();
                String msg;
                // Each branch picks the separator, the full msg and the color pair. Rider,
                // 0x1009/0x100A, 0x100E and raw types 3, 9 and 12 join name and body with a space;
                // all other types use a colon and a space.
                switch (type) {
                    case TYPE_CHAT_NORMAL:
                    case 0x1002:
                        if (!TextUtils.isEmpty(entity.getMounts_name())) {
                            separator =  " ";
                            String rider_name = entity.getMounts_name();
                            // The prefix depends on the rider name (see riderTitle), and the rider
                            // name is wrapped in double quotes before the message body.
                            riderOpen = riderTitle(rider_name);
                            msg = nickname + separator + riderOpen + rider_name + "\"" + entity.getMsgContent();
                            spanColor = colorMountsRider;
                            textColor=colorMountsRiderText;
                        } else {
                            separator =" ";
                            msg = nickname + separator  + entity.getMsgContent();
                            spanColor = colorMountsDefault;
                            textColor=colorMountsDefaultText;
                        }
                        break;
                    case 0x1009:
                    case 0x100A:
                        separator =" ";
                        msg = nickname + separator + entity.getMsgContent();
                        spanColor = colorBlindNotice;
                        textColor= colorBlindNoticeText;
                        break;
                    case 0x100E:
                        separator =" ";
                        msg = nickname + separator + entity.getMsgContent();
                        spanColor = colorNotice;
                        textColor=colorNoticeText;
                        break;
                    default:
                        if(type == 3||type==9||type==12){
                            separator =" ";
                        } else {
                            separator =": ";
                        }
                        msg = nickname + separator + entity.getMsgContent();
                        spanColor = colorNormal;
                        textColor = colorNormalText;
                        break;
                }

                // The tag view is inflated with no parent for each bind and is drawn only through
                // UserTagSpan on the builder's first character.
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.live_item_user_tag_view, null);
                UserTagView userTagView = (UserTagView) tagView.findViewById(R.id.user_tag);
                userTagView.builder().userLevel(user_level).guardId(guard_id).fansMedalName(fans_medal_name).fansMedalLevel(fans_medal_level).firstPunch(first_punch).apply();
                // Offset in msg where the body begins. Since sb has one extra leading character,
                // the same number in sb falls one character earlier.
                int start = nickname.length() + separator.length();
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // The tag is set before any image load starts, so every callback started by this
                // bind can check whether the row still shows this builder.
                tv_name.setTag(R.id.tv_content, sb);
                // The leading space is the anchor for the tag span, which shifts every msg offset
                // by one within sb.
                sb.append(" ").append(msg);
                sb.setSpan(new UserTagSpan(userTagView), 0, " ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Example: nickname "Ann" with separator ": " and body "hi" gives sb " Ann: hi"
                // (length 8) and start 5. The tag covers [0,1), the name color covers [1,5) and
                // the body color covers [5,8).
                sb.setSpan(new ForegroundColorSpan(spanColor), " ".length(), start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                List<ChatEntity.WebContent> web_content = entity.getWeb_content();
                if ((web_content == null)||(web_content.size() == 0)) {
                    // msg.length() + 1 equals sb.length(), so the body color runs to the end of
                    // the text.
                    sb.setSpan(new ForegroundColorSpan(textColor), start, msg.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Plain rows get a radius based on line count, while rows with web content get
                    // the fixed 8dp radius of setBackgroundRadius.
                    setBubbleBackground((ViewGroup)holder.getView(R.id.root_layout),tv_name);
                } else {
                    // Shifts start by one so that web runs are counted in sb positions, which
                    // include the leading tag character.
                    start += 1;
                    for (ChatEntity.WebContent webContent : web_content) {
                        String content = webContent.getContent();
                        String color = webContent.getColor();
                        // An entry with both text and color colors its content.length()
                        // characters. An entry with only an image takes one character for an icon.
                        // An entry with neither is skipped and leaves start unchanged.
                        if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(color)) {
                            int textStart = start;
                            int textEnd = start + content.length();
                            // Color.parseColor throws on an unparsable color string; the outer
                            // catch then abandons the whole bind before setText runs.
                            sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)),textStart,textEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = textEnd;
                        } else if(!TextUtils.isEmpty(webContent.getImg_url())){
                            try{
                                // one placeholder character that the gift image span replaces once loaded
                                sb.append(" ");
                                // The inflated ImageView is never attached; it serves only as
                                // Glide's target, and the drawable reaches the screen through
                                // GiftImageSpan.
                                View imageView = LayoutInflater.from(mContext).inflate(R.layout.live_item_gift_layout, null);
                                // The span range is captured now because start keeps moving while
                                // the load is still pending.
                                int imageStart = start;
                                int imageEnd = start + " ".length();
                                try {
                                    Glide.with(mContext)
                                            .load(webContent.getImg_url())
                                            .placeholder(R.drawable.default_img)
                                            .listener(new RequestListener<String, GlideDrawable>() {
                                                @Override
                                                public boolean onResourceReady(GlideDrawable drawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                    // Without bounds the ImageSpan would draw the
                                                    // drawable at zero size, so the icon is forced to a
                                                    // giftIconSize square.
                                                    drawable.setBounds(0, 0, giftIconSize, giftIconSize);
                                                    sb.setSpan(new GiftImageSpan(drawable), imageStart, imageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    // Checks by identity; after the row is rebound for
                                                    // another message, the tag holds a different
                                                    // builder, and the late icon is added to the old
                                                    // builder without redrawing.
                                                    if (tv_name.getTag(R.id.tv_content) == sb) {
                                                        tv_name.setText(sb);
                                                    }
                                                    // Returning false lets Glide also put the drawable
                                                    // into the detached target view.
                                                    return false;
                                                }

                                                @Override
                                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                    // On failure no span is set, so that position shows
                                                    // a plain space.
                                                    return false;
                                                }
                                            })
                                            .priority(Priority.HIGH)
                                            .dontAnimate()
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                            .into((ImageView) imageView.findViewById(R.id.img_gift));
                                    // The offset moves past the one-character icon slot whether or
                                    // not the request set-up threw.
                                    start = imageEnd;
                                } catch (Exception e) {
                                    start = imageEnd;
                                    e.printStackTrace();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }
                    // Rows with web content always get the fixed 8dp radius, whatever their line
                    // count.
                    setBackgroundRadius((ViewGroup) holder.getView(R.id.root_layout), true);
                }
                // The text appears at once with its colors; icons are added to the same builder
                // later by the callbacks.
                tv_name.setText(sb);
            } else {
                // Plain fallback: the view color is used instead of spans, and type 0x100D
                // replaces the body with a fixed text.
                String msg = entity.getMsgContent();
                if(type == 0x100D){
                    msg= "\u53d1\u9001\u4e86\u4e00\u4e2a\u7ea2\u5305";
                }
                spanColor = main_color;
                textColor = main_color;
                tv_name.setTextColor(textColor);
                msg = nickname +" "+ msg;
                tv_name.setText(msg);
                // Clearing the tag stops any image callback still pending for this view from
                // writing an older builder over this text.
                tv_name.setTag(R.id.tv_content, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bracketed "sex | age | area" suffix shown after the nickname.
     */
    private String buildUserInfo(String rs_userid , String rs_sex , String rs_age  ,String rs_area){
        // Result is "" when nothing applies or when any step throws; the exception is reported
        // through ErrorLogger.
        String result = "";
        try{
            String sex = "";

            // For other users, only the first part of their area that differs from the viewer's
            // own province and city is shown, along with a sex label.
            if(!UserSessionStore.getUserid().equals(rs_userid)){
                String user_province = UserSessionStore.getProvince();
                String user_city = UserSessionStore.getCity();
                String user_district = UserSessionStore.getDistrict();

                // The area narrowing happens only when the viewer's province, city and district
                // are all known and the other area has at least two space-separated parts.
                if(!TextUtils.isEmpty(user_province) && !TextUtils.isEmpty(user_city)
                        && !TextUtils.isEmpty(user_district)
                        && !TextUtils.isEmpty(rs_area) && rs_area.contains(" ")){

                    // show the first part of the other user's area that differs from the own location
                    String[] user_info = rs_area.split(" ");
                    // Example: viewer "A B C", other "A D E" gives "D"; other "A B E" gives "E";
                    // other "X B C" gives "X". With a two-part "A B" the loop ends without
                    // reassigning, so the area stays "A B".
                    for(int i =0; i<user_info.length; i++){
                        String user_info_single = user_info[i];

                        Logger.debug("???","\u5bf9\u65b9\u7684\u4f4d\u7f6e:"+user_info_single);

                        if(i==0){
                            if(user_province.equals(user_info_single)){
                                continue;
                            }else {
                                rs_area = user_info_single;
                                break;
                            }
                        }else if(i==1){
                            if(user_city.equals(user_info_single)){
                                continue;
                            }else {
                                rs_area = user_info_single;
                                break;
                            }
                        }else if(i==2) {
                            rs_area = user_info_single;
                        }
                    }
                }

                // Only "1" and "2" produce a sex label; any other value leaves it empty.
                if("1".equals(rs_sex)){
                    sex= "\u7537 | ";
                } else if("2".equals(rs_sex)){
                    sex= "\u5973 | ";
                }

            }else{
                // For the viewer's own entry, the area is cut to its first two space-separated
                // parts, and no sex label is added.
                if(!TextUtils.isEmpty(rs_area)){
                    String[] user_info = rs_area.split(" ");
                    if(user_info!=null && user_info.length>0){
                        if(user_info.length==1){
                            rs_area = user_info[0];
                        }else {
                            rs_area = user_info[0]+" "+user_info[1];
                        }
                    }
                }
            }

            // Without an age the result is the area alone, and the sex label is dropped. With an
            // age the sex label comes first, then the age and its suffix, then the area if there
            // is one.
            if(TextUtils.isEmpty(rs_age)){
                if(TextUtils.isEmpty(rs_area)){
                    rs_area = "";
                }
            }else{
                if(!TextUtils.isEmpty(rs_area)){
                    rs_area = sex+rs_age+"\u5c81 | "+rs_area;
                }else{
                    rs_area = sex+rs_age+"\u5c81";
                }
            }

            // Any non-empty result is wrapped in full-width parentheses.
            if(!TextUtils.isEmpty(rs_area)){
                rs_area = "\uff08"+rs_area+"\uff09";
            }
            result = rs_area;
        }catch (Exception e){
            ErrorLogger.report("\u76f8\u4eb2\u63a5\u53e3", "\u5904\u7406\u76f8\u4eb2\u52a0\u5165\u623f\u95f4\u7684\u4f4d\u7f6e\u62a5\u9519\uff1a"+e.getMessage());
        }
        return result;
    }

    /**
     * Binds a message addressed to a user: the target nickname followed by the content.
     */
    private void bindPointMessage(ChatEntity chatEntity, BaseViewHolder holder) {
        try {
            TextView tv_name = (TextView) holder.getView(R.id.tv_content);
            if(textSize!=0){
                tv_name.setTextSize(textSize);
            }
            String msgContent = chatEntity.getMsgContent();
            // The target nickname gets spanColor through a span; the rest of the text uses the
            // TextView color set just below.
            spanColor = colorPointName;
            textColor = colorPointMsg;
            tv_name.setTextColor(textColor);
            String pointnickname = chatEntity.getPointnickname();
            // An empty target nickname becomes ":", so the colored run is one character and the
            // content follows it directly.
            if (TextUtils.isEmpty(pointnickname)) {
                pointnickname = ":";
            }
            // Concatenating a null message body produces the text "null".
            SpannableStringBuilder sb = new SpannableStringBuilder(pointnickname + msgContent);
            sb.setSpan(new ForegroundColorSpan(spanColor),0,pointnickname.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(sb);
            ViewGroup rootView = (ViewGroup) holder.getView(R.id.root_layout);
            // No tag is set on this row, and this text has no async image work.
            setBubbleBackground(rootView, tv_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a gift message and loads the gift icon behind the text.
     */
    private void bindGiftMessage(ChatEntity chatEntity, BaseViewHolder holder) {
        try {
            // With avatars shown, giftVerb is replaced for this and every later gift row, and msg
            // below also names the recipient.
            if (showHead) {
                CircleImageView cir_head = (CircleImageView) holder.getView(R.id.cir_head);
                cir_head.setVisibility(View.VISIBLE);
                LiveUtils.loadImageWithPlaceholder(chatEntity.getHeadurl(), cir_head, chatEntity.getSex());
                giftVerb = " \u9001\u7ed9 ";
            }

            String nickname;
            if (!StringUtils.isEmpty(chatEntity.getNickname())) {
                nickname = chatEntity.getNickname();
            } else {
                nickname = chatEntity.getUsernum();
            }
            String giftName = chatEntity.getGiftdata().getName();
            int count = chatEntity.getGiftdata().getCount();
            // A count of 0 is shown as x1.
            if(count == 0){
                count = 1;
            }
            spanColor = colorGiftName;
            textColor = colorGiftCount;
            TextView tv_name = (TextView) holder.getView(R.id.tv_content);
            if(textSize!=0){
                tv_name.setTextSize(textSize);
            }

            String  user_level;
            String guard_id;
            String fans_medal_name = "";
            String fans_medal_level = "";
            String first_punch = "";
            user_level = chatEntity.getUser_level();
            guard_id = chatEntity.getGuard_id();
            fans_medal_name = chatEntity.getFans_medal_name();
            fans_medal_level = chatEntity.getFans_medal_level();
            first_punch = chatEntity.getFirst_punch();

            String msg;
            if (showHead) {
                // Every msg ends with a space; in sb it is the last character, and the gift icon
                // later replaces it.
                msg = nickname + giftVerb + chatEntity.getPointnickname() + " " + giftName + " x" + count + " ";
            } else {
                if(!StringUtils.isEmpty(chatEntity.getLuckycat_type())&&chatEntity.getLuckycat_type().equals("1")){
                    msg = nickname + luckyDrawPrefix + giftVerb + giftName + " x" + count + " ";
                }else {
                    msg = nickname + giftVerb + giftName + " x" + count + " ";
                }

            }
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.live_item_user_tag_view, null);
            UserTagView userTagView = (UserTagView) tagView.findViewById(R.id.user_tag);
            userTagView.builder().userLevel(user_level).guardId(guard_id).fansMedalName(fans_medal_name).fansMedalLevel(fans_medal_level).firstPunch(first_punch).apply();
            View imageView = LayoutInflater.from(mContext).inflate(R.layout.live_item_gift_layout, null);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(" ").append(msg);
            sb.setSpan(new UserTagSpan(userTagView),
                    0, " ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The name run is [1, 1 + nickname.length()) because of the leading tag character.
            sb.setSpan(new ForegroundColorSpan(spanColor), " ".length(), " ".length() + nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (showHead) {
                // End of the recipient run in sb: leading character + nickname + giftVerb +
                // recipient.
                int start = " ".length() + nickname.length() + giftVerb.length() + chatEntity.getPointnickname().length();
                sb.setSpan(new ForegroundColorSpan(textColor), " ".length() + nickname.length(), " ".length() + nickname.length() + giftVerb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The recipient is colored with its own fixed color between the verb and the gift
                // name.
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7A21")), " ".length() + nickname.length() + giftVerb.length(), start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Starts one character past the recipient, so the space after the recipient gets
                // no color span.
                sb.setSpan(new ForegroundColorSpan(textColor), start + 1, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if(!StringUtils.isEmpty(chatEntity.getLuckycat_type())&&chatEntity.getLuckycat_type().equals("1")){
                    // When luckycat_type is "1", luckyDrawPrefix is colored with colorLuckyText
                    // and the remainder with textColor.
                    sb.setSpan(new ForegroundColorSpan(colorLuckyText), " ".length() + nickname.length(), " ".length() + nickname.length() + luckyDrawPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new ForegroundColorSpan(textColor), " ".length() + nickname.length() + luckyDrawPrefix.length(), msg.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    sb.setSpan(new ForegroundColorSpan(textColor), " ".length() + nickname.length(), msg.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv_name.setText(sb);
            // The tag is set after setText but before the load starts, so the callback check below
            // still finds this builder.
            tv_name.setTag(R.id.tv_content, sb);
            try {
                Glide.with(mContext)
                        .load(chatEntity.getGiftdata().getGifturl())
                        .placeholder(R.drawable.default_img)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onResourceReady(GlideDrawable drawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                drawable.setBounds(0, 0, giftIconSize, giftIconSize);
                                // the icon takes the place of the trailing space
                                sb.setSpan(new GiftImageSpan(drawable), msg.length(), msg.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (tv_name.getTag(R.id.tv_content) == sb) {
                                    tv_name.setText(sb);
                                }
                                return false;
                            }

                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into((ImageView) imageView.findViewById(R.id.img_gift));

                ViewGroup rootView = (ViewGroup) holder.getView(R.id.root_layout);
                // Every call to setBackgroundRadius in this class passes true, so gift rows get
                // the 8dp radius.
                setBackgroundRadius(rootView, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a lucky cat win message and loads the gift icon behind the text.
     */
    private void bindLuckyGiftMessage(ChatEntity chatEntity, BaseViewHolder holder) {
        try {
            String nickname;
            if (!StringUtils.isEmpty(chatEntity.getNickname())) {
                nickname = chatEntity.getNickname();
            } else {
                nickname = chatEntity.getUsernum();
            }
            String giftName = chatEntity.getGiftdata().getName();
            int count = chatEntity.getGiftdata().getCount();
            if(count == 0){
                count = 1;
            }
            // Names use colorNormal, while the tier or prefix text uses colorLuckyAccent.
            spanColor = colorNormal;
            textColor = colorNormalText;
            TextView tv_name = (TextView) holder.getView(R.id.tv_content);
            if(textSize!=0){
                tv_name.setTextSize(textSize);
            }

            String  user_level;
            String guard_id;
            String fans_medal_name = "";
            String fans_medal_level = "";
            String first_punch = "";
            user_level = chatEntity.getUser_level();
            guard_id = chatEntity.getGuard_id();
            fans_medal_name = chatEntity.getFans_medal_name();
            fans_medal_level = chatEntity.getFans_medal_level();
            first_punch = chatEntity.getFirst_punch();

            String msg;
            // luckycat_type "2" uses luckyDrawPrefix, and "3" uses a tier text picked by
            // luckycat_cat_type ("1", "2", or anything else for tier 3). Any other type blanks the
            // row and returns without a background or tag.
            if(!StringUtils.isEmpty(chatEntity.getLuckycat_type())&&chatEntity.getLuckycat_type().equals("2")){
                msg = nickname+ luckyDrawPrefix +winVerb+giftName+" x"+count+" ";
            }else if(!StringUtils.isEmpty(chatEntity.getLuckycat_type())&&chatEntity.getLuckycat_type().equals("3")){
                if(!StringUtils.isEmpty(chatEntity.getLuckycat_cat_type())&&chatEntity.getLuckycat_cat_type().equals("1")){
                    msg = nickname+ luckyCatTier1 +winVerb+giftName+" x"+count+" ";
                }else if(!StringUtils.isEmpty(chatEntity.getLuckycat_cat_type())&&chatEntity.getLuckycat_cat_type().equals("2")){
                    msg = nickname+ luckyCatTier2 +winVerb+giftName+" x"+count+" ";
                }else {
                    msg = nickname+ luckyCatTier3 +winVerb+giftName+" x"+count+" ";
                }
            } else {
                msg = "";
                // The tag is cleared so a pending icon callback from an earlier bind of this view
                // cannot restore its text.
                tv_name.setTag(R.id.tv_content, null);
                tv_name.setText(msg);
                return;
            }

            View tagView = LayoutInflater.from(mContext).inflate(R.layout.live_item_user_tag_view, null);
            UserTagView userTagView = (UserTagView) tagView.findViewById(R.id.user_tag);
            userTagView.builder().userLevel(user_level).guardId(guard_id).fansMedalName(fans_medal_name).fansMedalLevel(fans_medal_level).firstPunch(first_punch).apply();
            View imageView = LayoutInflater.from(mContext).inflate(R.layout.live_item_gift_layout, null);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(" ").append(msg);
            sb.setSpan(new UserTagSpan(userTagView),
                    0, " ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The name run is [1, nickname.length() + 1), the same range as in bindGiftMessage.
            sb.setSpan(new ForegroundColorSpan(spanColor), " ".length(), nickname.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(!StringUtils.isEmpty(chatEntity.getLuckycat_type())&&chatEntity.getLuckycat_type().equals("2")){
                sb.setSpan(new ForegroundColorSpan(textColor), " ".length() + nickname.length(), msg.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The accent starts three characters into luckyDrawPrefix, so those first
                // characters keep textColor from the span above.
                sb.setSpan(new ForegroundColorSpan(colorLuckyAccent), " ".length() + nickname.length() + 3, " ".length() + nickname.length() + luckyDrawPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // The three tier strings all have the same length (a space plus five characters),
                // so luckyCatTier1.length() gives the right end of the accent for whichever tier
                // was chosen.
                sb.setSpan(new ForegroundColorSpan(colorLuckyAccent), " ".length() + nickname.length(), " ".length() + nickname.length()+luckyCatTier1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(textColor), " ".length() + nickname.length()+luckyCatTier1.length(), msg.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_name.setText(sb);
            tv_name.setTag(R.id.tv_content, sb);
            try {
                Glide.with(mContext)
                        .load(chatEntity.getGiftdata().getGifturl())
                        .placeholder(R.drawable.default_img)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onResourceReady(GlideDrawable drawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                drawable.setBounds(0, 0, giftIconSize, giftIconSize);
                                // the icon takes the place of the trailing space
                                sb.setSpan(new GiftImageSpan(drawable), msg.length(), msg.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (tv_name.getTag(R.id.tv_content) == sb) {
                                    tv_name.setText(sb);
                                }
                                return false;
                            }

                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into((ImageView) imageView.findViewById(R.id.img_gift));

                ViewGroup rootView = (ViewGroup) holder.getView(R.id.root_layout);
                // All three image-bearing row kinds share this fixed 8dp background.
                setBackgroundRadius(rootView, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindEmpty(ChatEntity chatEntity, BaseViewHolder holder) {


    }

    /**
     * 设置TextView的显示内容
     *
     * @param sb
     * @param name
     * @param textView
     * @param limit
     */
    private void setSpanText(final SpannableStringBuilder sb,
                             String name, final TextView textView, final int limit) {
        // Measures the TextView and passes that width, the name and the limit to
        // TextSpanHelper.build, then shows the result.
        textView.setText(TextSpanHelper.build(mContext, sb, name, TextViewHelper.measure(textView), null, limit));
    }

    /**
     * Sets a rounded translucent background whose radius depends on the line count of the text.
     */
    private void setBubbleBackground(final ViewGroup rootView, final TextView tv_name) {
        if (rootView == null || tv_name == null) return;
        // Posting defers the work until after layout, when getLineCount reflects the new text;
        // before layout it would not.
        tv_name.post(new Runnable() {
            @Override
            public void run() {
                int radius;
                int lineCount = tv_name.getLineCount();
                // Multi-line bubbles get an 8dp radius and single-line bubbles 20dp, so one line
                // reads as a pill.
                if (lineCount > 1) {
                    radius = DensityUtils.dp2px(mContext, 8f);
                } else {
                    radius = DensityUtils.dp2px(mContext, 20f);
                }
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor("#30000000"));
                drawable.setCornerRadius(radius);
                rootView.setBackground(drawable);
            }
        });
    }

    /**
     * Same background as setBubbleBackground, but the radius comes from the flag instead of the
     * line count, so it needs no post.
     */
    private void setBackgroundRadius(ViewGroup rootView, boolean isEvent) {
        if (rootView != null) {
            int radiud;
            if (isEvent) {
                radiud = DensityUtils.dp2px(mContext, 8f);
            } else {
                radiud = DensityUtils.dp2px(mContext, 20f);
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#30000000"));
            drawable.setCornerRadius(radiud);
            rootView.setBackground(drawable);
        }
    }


    /**
     * The listener goes on root_layout; a layout without that view throws, and the exception is
     * only logged, so the row is not clickable.
     */
    private void setClickListener(BaseViewHolder holder, final ChatEntity chatEntity) {
        try {
            View view = holder.getView(R.id.root_layout);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity is captured when the row is bound, so a recycled row reports its
                    // current message.
                    onChatClickListener.onClick(chatEntity);
                }
            });


        } catch (Exception e) {
            Log.i(TAG, "setOnclick exception = " + e.toString());
        }
    }

    /**
     * Empties the shared list in place and rebinds; the list object itself is kept.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the advance width in pixels of one character at the size set by initPaint or
     * setTextSize.
     */
    public float measureChar(char ch) {
        float[] widths = new float[1];
        mTextPaint.getTextWidths(new char[]{ch}, 0, 1, widths);
        return widths[0];
    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        // 14sp matches the default size; setTextSize later overwrites it.
        mTextPaint.setTextSize(DisplayUtils.sp2px(mContext, 14f));
        mTextPaint.setColor(Color.parseColor("#ffffff"));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }


    /**
     * Colors every case-insensitive occurrence of each keyword in content. Offsets are content
     * positions, so the builder must hold content at the same indices.
     */
    public static void highlightKeywords(SpannableStringBuilder spannableStringBuilder, String content, String[] wordHits) {
        String[] contentWords=new String[wordHits.length];
        System.arraycopy(wordHits, 0, contentWords, 0,wordHits.length);
        for(int i=0;i<contentWords.length;i++){
            // escape '*', '(' and ')' in the copied keyword
            if(contentWords[i].contains("*") || contentWords[i].contains("(") || contentWords[i].contains(")")){
                String pns="";
                char[] pnschars=contentWords[i].toCharArray();
                for(int j=0;j<pnschars.length;j++){
                    if(pnschars[j]=='*' || pnschars[j]=='(' || pnschars[j]==')'){
                        pns+= "\\"+String.valueOf(pnschars[j]);
                    }else{
                        pns+= String.valueOf(pnschars[j]);
                    }
                }
                contentWords[i]=pns;
            }
            // Pattern.quote on the original keyword makes regex characters match literally, and
            // (?i) ignores case. Example: keyword "ab" in "xAbyab" colors [1,3) and [4,6).
            Pattern p = Pattern.compile("(?i)"+Pattern.quote(wordHits[i]));
            Matcher m = p.matcher(content);
            while (m.find()){
                // INCLUSIVE_EXCLUSIVE lets text inserted at a match's start join the highlight,
                // while text inserted at its end does not.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                        m.start(), m.end(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Chooses the prefix placed before the rider name: five names get one variant, two names get
     * another, and all other names keep the default, which matches riderOpen's initial value.
     */
    private String riderTitle(String rider_name) {
        String open_title = "\u5f00\u7740\"";
        if ("\u51e4\u51f0".equals(rider_name) || "\u9752\u9f99".equals(rider_name) || "\u7384\u6b66".equals(rider_name) ||
                 "\u767d\u864e".equals(rider_name) || "\u5927\u767d\u9ca8".equals(rider_name)) {
            open_title = "\u9a91\u7740\"";
        } else if("\u6ed1\u677f".equals(rider_name)||"\u7b4b\u6597\u4e91".equals(rider_name)) {
            open_title = "\u811a\u8e29\"";
        }
        return open_title;
    }


    /**
     * Stores the sp size applied to each row's TextView, keeps mTextPaint in step for measureChar,
     * and rebinds every row.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        mTextPaint.setTextSize(DisplayUtils.sp2px(mContext, textSize));
        notifyDataSetChanged();
    }


    /**
     * Shows the content in bold followed by the label drawn on a rounded background.
     *
     * @param textView    target view
     * @param name        label text placed after the content
     * @param mount_name  content text
     * @param start       unused
     * @param topicSize   text size in sp
     * @param mountSize   corner radius passed to the label background span
     */
    private void setMountsText(TextView textView, String name, String mount_name, int start, final int topicSize, int mountSize) {
        // Content comes first and the label last. Example: content "abc" puts the label span at
        // [3, str.length()) and bold at [0,3).
        String str = mount_name + name;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The label gets a rounded background with resource colors; mountSize is its radius and
        // the scaled topicSize its text size.
        RoundBackgroundSpan span = new RoundBackgroundSpan(mContext, mContext.getResources().getColor(R.color.trendfollow),
                mContext.getResources().getColor(R.color.white), mountSize, DisplayUtils.sp2px(mContext, (float) topicSize));
        builder.setSpan(span, mount_name.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // INCLUSIVE_INCLUSIVE applies the size to the whole text, including anything later
        // inserted at either end.
        builder.setSpan(new AbsoluteSizeSpan
                (DisplayUtils.sp2px(mContext, (float) topicSize)), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan
                (Typeface.BOLD), 0, mount_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The styled text is copied into a new builder before display; the spans carry over with
        // the append.
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append(builder);
        textView.setText(builder1);

    }

}
