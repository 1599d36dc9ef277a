/*
 * Chat message holder that shows a user card in one of two layouts. A positive cardType gives a
 * greeting card with an image, a top line and up to three tappable greeting lines. Any other
 * cardType gives a profile card with avatar, name, live badge, a joined info line and a signature.
 * bindData casts the object and calls bindMessage, which parses the message's desrc JSON into
 * OtherUserInfoReqParam, passes it to bindTopContent or bindHeadCard, and wires click listeners
 * that report through contentClickListener. Only the views of the variant chosen in the
 * constructor are looked up, so that variant must match the message's card type.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.widget.musicmove.SLoadingIndicatorView;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.home.params.OtherUserInfoReqParam;

/*
    用户名片
*/

public class UserCardViewHolder<MESSAGE extends ChatMessage2> extends BaseMessageHolder<MESSAGE> implements MessageAdapter.ContextAware {
    private String TAG = UserCardViewHolder.class.getCanonicalName();

    /**
     * Set in the constructor to pick which views are looked up, then overwritten by bindMessage
     * from message.cardType.
     */
    protected boolean isBoy;
    // header
    protected TextView tvName;
    protected CircleImageView headImage;
    protected TextView tvSign;
    protected RoundButton rb_lady;
    protected RoundButton rb_man;
    protected TextView ageView;
    protected LinearLayout llAnchor;//主播
    protected ImageView ivAnchor;
    protected TextView tvAnchor;
    protected LinearLayout llMatchmaker;//红娘
    protected TextView matchText;
    protected RelativeLayout headLayout;
    protected TextView nameView;

    protected ImageView iv_img;
    protected TextView topText;
    protected TextView contentText1;
    protected TextView contentText2;
    protected TextView contentText3;

    // info
    protected LinearLayout infoLayout;
    protected TextView tv_info;

    //video

    protected LinearLayout ll_header;
    protected CircleImageView iv_mask;
    protected SLoadingIndicatorView music_move1;
    protected TextView tv_live;

    protected boolean pendingFlag = false;


    /**
     * Only one group of view fields is filled. The fields of the other variant stay null.
     */
    public UserCardViewHolder(View itemView, boolean isBoy) {
        super(itemView);
        this.isBoy = isBoy;

        if (this.isBoy) {
            iv_img = itemView.findViewById(R.id.iv_img);
            topText = itemView.findViewById(R.id.tv_top);
            contentText1 = itemView.findViewById(R.id.tv_1);
            contentText2 = itemView.findViewById(R.id.tv_2);
            contentText3 = itemView.findViewById(R.id.tv_3);
        } else {
            headLayout = itemView.findViewById(R.id.rl_head);
            headImage = itemView.findViewById(R.id.cirheadpho);
            tvName = itemView.findViewById(R.id.tv_name);
            rb_lady = itemView.findViewById(R.id.rb_lady);
            rb_man = itemView.findViewById(R.id.rb_man);

            llAnchor = itemView.findViewById(R.id.ll_anchor);
            ivAnchor = itemView.findViewById(R.id.iv_anchor);
            tvAnchor = itemView.findViewById(R.id.tv_anchor);
            llMatchmaker = itemView.findViewById(R.id.ll_match);
            matchText = itemView.findViewById(R.id.tv_match);
            tvSign = itemView.findViewById(R.id.tv_sign);

            ll_header = itemView.findViewById(R.id.ll_header);
            iv_mask = itemView.findViewById(R.id.iv_mask);
            music_move1 = itemView.findViewById(R.id.music_move1);
            tv_live = itemView.findViewById(R.id.tv_live);

            infoLayout = itemView.findViewById(R.id.ll_info);
            tv_info = itemView.findViewById(R.id.tv_info);
        }

    }

    @Override
    public void bindData(Object obj) {
        bindMessage((MESSAGE) obj);
    }

    /**
     * Hands the listener the tapped greeting line instead of the card. desrc briefly holds the
     * line's text while the listener runs, then gets back the original JSON. A listener that keeps
     * the message for later sees the JSON again, not the line.
     */
    private void onClick(TextView contentText, final MESSAGE message) {
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentClickListener != null) {
                    String cardJson = message.desrc;
                    message.desrc = contentText.getText().toString();
                    contentClickListener.onContentClick(message);
                    message.desrc = cardJson;
                }
            }
        });
    }

    //通用绑定获取数据
    public void bindMessage(final MESSAGE message) {
        try {
            // The card type comes from the message on every bind, not from the constructor. A
            // positive value selects the greeting-card path.
            isBoy = message.cardType > 0;
            Log.i(TAG, "message.getDesrc() = " + message.getDesrc());
            if (isBoy) {
                // When desrc is empty nothing is parsed and the views keep whatever content they
                // had before. The click listeners are still attached.
                if (!TextUtils.isEmpty(message.getDesrc())) {
                    OtherUserInfoReqParam otherUserInfoReqParam = JsonParser2.fromJson(message.getDesrc(), OtherUserInfoReqParam.class);
                    bindTopContent(otherUserInfoReqParam);
                }
                onClick(contentText1, message);
                onClick(contentText2, message);
                onClick(contentText3, message);
            } else {
                if (!TextUtils.isEmpty(message.getDesrc())) {
                    OtherUserInfoReqParam otherUserInfoReqParam = JsonParser2.fromJson(message.getDesrc(), OtherUserInfoReqParam.class);
                    bindHeadCard(otherUserInfoReqParam);

                }

                // When cardFlag is "0", both areas send the message unchanged. Any other value
                // tags the tap through clickArea: "0" for ll_header and "1" for headLayout. The
                // listener can then tell the two areas apart.
                if (message.getCardFlag().equals("0")) {
                    headLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (contentClickListener != null) {

                                contentClickListener.onContentClick(message);
                            }
                        }
                    });
                    ll_header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (contentClickListener != null) {

                                contentClickListener.onContentClick(message);

                            }
                        }
                    });
                } else {
                    ll_header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (contentClickListener != null) {

                                message.clickArea = "0";

                                contentClickListener.onContentClick(message);

                            }
                        }
                    });

                    headLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (contentClickListener != null) {

                                message.clickArea = "1";

                                contentClickListener.onContentClick(message);

                            }
                        }
                    });
                }

            }

        } catch (Exception e) {
            // Any failure, such as a JSON parse error, stops binding partway and is only printed.
            // Views bound before the failure keep their new values.
            e.printStackTrace();
        }
    }

    @Override
    public void attachContext(MessageStyle messageStyle) {
        if (isBoy) {


        } else {


        }

    }

    /**
     * Fills the greeting-card views. A missing image URL leaves the previous image in place.
     */
    private void bindTopContent(OtherUserInfoReqParam qrmContentBean) {


        if (qrmContentBean != null) {
            if (!StringHelper.isEmpty(qrmContentBean.qrm_img)) {

                // This image skips the memory cache but caches the source on disk. A failed load
                // shows the shanlian_msg_hello drawable.
                Glide.with(iv_img.getContext()).load(qrmContentBean.qrm_img)
                        .priority(Priority.HIGH).dontAnimate().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.shanlian_msg_hello)
                        .into(iv_img);
            }

            if (!StringHelper.isEmpty(qrmContentBean.qrm_top)) {
                topText.setText(qrmContentBean.qrm_top);
            } else {
                topText.setText("试一试给ta打个招呼吧");
            }

            try {
                if (qrmContentBean.qrm_content.size() > 0) {
                    contentText1.setVisibility(View.VISIBLE);
                    contentText2.setVisibility(qrmContentBean.qrm_content.size() > 1 ? View.VISIBLE : View.GONE);
                    contentText3.setVisibility(qrmContentBean.qrm_content.size() > 2 ? View.VISIBLE : View.GONE);

                    contentText1.setText("" + qrmContentBean.qrm_content.get(0));
                    if (qrmContentBean.qrm_content.size() > 1) {
                        contentText2.setText("" + qrmContentBean.qrm_content.get(1));
                    }
                    if (qrmContentBean.qrm_content.size() > 2) {
                        contentText3.setText("" + qrmContentBean.qrm_content.get(2));
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills the profile-card views. It is called from bindMessage and refreshCard, and a null
     * argument changes nothing.
     */
    private void bindHeadCard(OtherUserInfoReqParam mOtherUserInfoReqParam) {

        if (mOtherUserInfoReqParam != null) {

            //在此获取头像

            if (!StringHelper.isEmpty(mOtherUserInfoReqParam.headpho)) {

                // With a photo URL, the sex-based default head serves as the error image. Without
                // one, that default drawable is loaded directly, so the avatar never keeps a
                // recycled photo.
                Glide.with(headImage.getContext()).load(mOtherUserInfoReqParam.headpho)
                        .priority(Priority.HIGH).dontAnimate().skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(ViewUtils.getDefaultHead(mOtherUserInfoReqParam.sex))
                        .into(headImage);
            } else {
                Glide.with(headImage.getContext()).load(Integer.valueOf(ViewUtils.getDefaultHead(mOtherUserInfoReqParam.sex))).into(headImage);
            }

            if (!StringHelper.isEmpty(mOtherUserInfoReqParam.nickname)) {
                tvName.setText(mOtherUserInfoReqParam.nickname);
            } else {
                // Falls back to usernum when there is no nickname.
                tvName.setText(mOtherUserInfoReqParam.usernum);
            }

            // live_status "1" reads 视频直播, while "2" and "3" both read 视频相亲. Other values leave the
            // label as it was. Whether the label shows is decided further down.
            if ("3".equals(mOtherUserInfoReqParam.live_status)) {
                tv_live.setText("视频相亲");
            } else if ("2".equals(mOtherUserInfoReqParam.live_status)) {
                tv_live.setText("视频相亲");
            } else if ("1".equals(mOtherUserInfoReqParam.live_status)) {
                tv_live.setText("视频直播");
            }

            // 配置年龄/地区/身高/职业
            StringBuilder infoBuilder = new StringBuilder();

            // Joins age (skipped when "0"), area, height in cm and work with " | ", adding a
            // separator only after earlier text. For example, age "25", empty area, height "170"
            // and work "teacher" give "25岁 | 170cm | teacher".
            if (!TextUtils.isEmpty(mOtherUserInfoReqParam.age) && !"0".equals(mOtherUserInfoReqParam.age)) {

                infoBuilder.append(mOtherUserInfoReqParam.age);
                infoBuilder.append("岁");

            }

            if (!TextUtils.isEmpty(mOtherUserInfoReqParam.area)) {

                if (infoBuilder.length() > 0) {
                    infoBuilder.append(" | ");
                }
                infoBuilder.append(mOtherUserInfoReqParam.area);// 地区
            }

            if (!TextUtils.isEmpty(mOtherUserInfoReqParam.height)) {

                if (infoBuilder.length() > 0) {
                    infoBuilder.append(" | ");
                }
                infoBuilder.append(mOtherUserInfoReqParam.height);// 身高
                infoBuilder.append("cm");
            }
            if (!TextUtils.isEmpty(mOtherUserInfoReqParam.work)) {

                if (infoBuilder.length() > 0) {
                    infoBuilder.append(" | ");
                }

                infoBuilder.append(mOtherUserInfoReqParam.work);// 职业
            }

            String infoStr = infoBuilder.toString();
            if (TextUtils.isEmpty(infoStr)) {
                // INVISIBLE rather than GONE, so the row keeps its space when no info exists.
                infoLayout.setVisibility(View.INVISIBLE);
            } else {
                infoLayout.setVisibility(View.VISIBLE);
                tv_info.setText(infoStr);
            }

            // The live label, avatar mask and animation show together for any non-empty
            // live_status other than "0".
            if (!TextUtils.isEmpty(mOtherUserInfoReqParam.live_status) && !"0".equals(mOtherUserInfoReqParam.live_status)) {
                tv_live.setVisibility(View.VISIBLE);
                iv_mask.setVisibility(View.VISIBLE);
                music_move1.setVisibility(View.VISIBLE);
            } else {
                tv_live.setVisibility(View.GONE);
                iv_mask.setVisibility(View.GONE);
                music_move1.setVisibility(View.GONE);
            }


            // Checked in priority order: an official verify_name blanks the signature; otherwise
            // memotext is used; then a sentence built around reg_age; then a fixed default.
            if ("官方".equals(mOtherUserInfoReqParam.verify_name)) {

                tvSign.setText("");

            } else if (!TextUtils.isEmpty(mOtherUserInfoReqParam.memotext)) {
                tvSign.setText(mOtherUserInfoReqParam.memotext);// 交友宣言
            } else if (!StringHelper.isEmpty(mOtherUserInfoReqParam.reg_age)) {
                tvSign.setText("我想认识一位" + mOtherUserInfoReqParam.reg_age + "有缘的异性~");
            } else {

                tvSign.setText("我想认识一位有缘的异性~");
            }


        }
    }

    public CircleImageView getHeadImage() {
        return headImage;
    }


    /**
     * Rebinds only the profile-card views with already parsed data, without touching desrc or the
     * click listeners.
     */
    public void refreshCard(OtherUserInfoReqParam otherUserInfoReqParam) {
        bindHeadCard(otherUserInfoReqParam);

    }

    /**
     * Text that contains "<a href=" goes to the view as is. Any other text goes through
     * TextSpanUtil.setHtmlText. text must not be null, because contains is called on it.
     */
    public void setTextWithHtml(AlxUrlTextView textView, String text) { //设置Html
        if (text.contains("<a href=")) {
            textView.setText(text);
        } else {
            TextSpanUtil.setHtmlText(textView, text);
        }
    }
}
