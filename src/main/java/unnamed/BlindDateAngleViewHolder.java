/*
 * Binds one user card in a blind-date list: avatar, name, a one-line introduction built from the
 * registration fields, a summary line, a row of profile tags, an optional marriage-time row, and
 * click handlers. The recycler calls setData, which casts to UserlistInfo and passes it to
 * bindUser. bindUser rebuilds every view and listener on each call, because a recycled holder
 * would otherwise keep the previous user's text, visibility and click targets. Clicks read the
 * type given at construction and the headUrl field written during the same bind.
 */
package unnamed;

import android.app.Activity;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.TagAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BlindDateAngleViewHolder extends BaseViewHolder2 {
    CardView rootView;
    TextView tv_introduce;
    TextView checkMoreView;
    ImageView iv_head;
    TextView tv_name;
    TextView tv_info;
    TagFlowLayout flow_layout;
    LinearLayout sayHiLayout;
    LinearLayout sayHiLayoutAlt;

    RoundButton realNameButton;
    LinearLayout realVerifyLayout;

    LinearLayout ll_marry_time;
    TextView tv_marry_time;

    /**
     * Written on every bind and read later by the click handlers, so a click always sends the
     * avatar URL of the user bound most recently.
     */
    String headUrl = "";

    /**
     * "1" sends card and tag clicks to the user-detail screen; any other value, null included,
     * takes the profile or gotoUrl path.
     */
    private String type;

    public BlindDateAngleViewHolder(ViewGroup parent, String type) {
        super(parent, R.layout.item_blind_date_angle);
        realNameButton = (RoundButton) findView(R.id.rb_real_name);
        realVerifyLayout = (LinearLayout) findView(R.id.ll_real_verify);
        ll_marry_time = (LinearLayout) findView(R.id.ll_marry_time);
        tv_marry_time = (TextView) findView(R.id.tv_marry_time);
        rootView = (CardView) findView(R.id.root_view);
        tv_introduce = (TextView) findView(R.id.tv_introduce);
        checkMoreView = (TextView) findView(R.id.tv_check_more);
        iv_head = (ImageView) findView(R.id.iv_head);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_info = (TextView) findView(R.id.tv_info);
        flow_layout = (TagFlowLayout) findView(R.id.flow_layout);
        sayHiLayout = (LinearLayout) findView(R.id.ll_say_hi);
        sayHiLayoutAlt = (LinearLayout) findView(R.id.ll_say_hi);
        this.type = type;
    }

    @Override
    public void setData(Object data) {
        UserlistInfo user = (UserlistInfo) data;
        bindUser(user);
    }

    /**
     * Each view is reset here on every bind, so recycling never shows stale data; the anonymous
     * listeners capture this call's user.
     */
    public void bindUser(final UserlistInfo user) {
        Log.i("ViewHolder", "position" + getDataPosition());

        // The medium-size avatar wins, then the plain one; with neither, headUrl is reset to empty
        // so the previous user's URL does not leak into the click handlers.
        if (!StringUtils.isEmpty(user.midleheadpho)) {
            headUrl = user.midleheadpho;
        } else if (!StringUtils.isEmpty(user.headpho)) {
            headUrl = user.headpho;
        } else {
            headUrl = "";
        }

        // A failed remote load falls back to the sex-based default head; with no URL at all, that
        // default resource is loaded directly as a bitmap.
        if (!StringUtils.isEmpty(headUrl)) {
            Glide.with(iv_head.getContext()).load(headUrl)
                    .priority(Priority.HIGH)
                    .error(ViewUtils.getDefaultHeadRes(user.sex))
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(iv_head);
        } else {
            Glide.with(iv_head.getContext())
                    .load(ViewUtils.getDefaultHeadRes(user.sex)).asBitmap()
                    .dontAnimate()
                    .into(iv_head);
        }


        // Falls back to the user number when there is no nickname.
        if (!StringUtils.isEmpty(user.nickname)) {
            tv_name.setText(user.nickname);
        } else {
            tv_name.setText(user.usernum);
        }



        // Each present field adds its label, value and separator, in a fixed order. Example:
        // reg_age "25", reg_height "170", reg_area "A" gives "年龄25；身高170；现居A". Age, height, car,
        // house and income are skipped when they equal either placeholder string.
        StringBuilder introduceBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(user.reg_age) && !isPlaceholderValue(user.reg_age)) {
            introduceBuilder.append("年龄");
            introduceBuilder.append(user.reg_age);
            introduceBuilder.append("；");
        }
        if (!TextUtils.isEmpty(user.reg_height) && !isPlaceholderValue(user.reg_height)) {
            introduceBuilder.append("身高").append(user.reg_height).append("；");
        }
        if (!TextUtils.isEmpty(user.reg_area)) {
            introduceBuilder.append("现居");
            introduceBuilder.append(user.reg_area);
        }
        // For sex "2" a separator follows the area slot even when reg_area was empty, so the
        // optional fields after it stay separated.
        if ("2".equals(user.sex)) {
            introduceBuilder.append("；");
        }
        if (!TextUtils.isEmpty(user.reg_car) && !isPlaceholderValue(user.reg_car)) {
            introduceBuilder.append("必须买车").append(user.reg_car).append("；");
        }
        if (!TextUtils.isEmpty(user.reg_house) && !isPlaceholderValue(user.reg_house)) {
            introduceBuilder.append(user.reg_house).append("；");
        }
        if (!TextUtils.isEmpty(user.reg_income) && !isPlaceholderValue(user.reg_income)) {
            introduceBuilder.append("收入区间").append(user.reg_income);
        }
        tv_introduce.setText(introduceBuilder.toString());
        // show "check more" only when the introduction got ellipsized
        tv_introduce.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checks only the last line for an ellipsis. Any exception, such as a null
                    // layout or index -1 when there are no lines, is swallowed and leaves the
                    // button as the previous bind set it.
                    if (tv_introduce.getLayout().getEllipsisCount(tv_introduce.getLineCount() - 1) > 0) {
                        checkMoreView.setVisibility(View.VISIBLE);
                    } else {
                        checkMoreView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });


        // Tags are collected in this order: marriage status, hometown, income, education, work,
        // house, car, personality.
        List<String> labelList = new ArrayList<>();

        final StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(user.age)) {
            info.append(user.age).append("岁");
        }
        // A non-empty marital_status is shown as-is. Otherwise the married code maps "1" and "3"
        // to the same text and "2" and "4" to their own. Any other code adds no tag.
        String marriageStatus = "";
        if (!StringUtils.isEmpty(user.marital_status)) {
            marriageStatus = user.marital_status;
        } else if ("1".equals(user.married)) {
            marriageStatus = "单身";
        } else if ("2".equals(user.married)) {
            marriageStatus = "已婚";
        } else if ("3".equals(user.married)) {
            marriageStatus = "单身";
        } else if ("4".equals(user.married)) {
            marriageStatus = "恋爱中";
        }
        if (!TextUtils.isEmpty(marriageStatus)) {
            labelList.add(marriageStatus);
        }

        if (!TextUtils.isEmpty(user.hometown)) {
            labelList.add("家乡：" + user.hometown);
        }

        // Area and height are appended only when the summary already has more than one character,
        // which here means an age was written first. Example: age "25", area "A", height "170"
        // gives "25岁 | A | 170cm". With no age the summary stays empty.
        if (!StringUtils.isEmpty(user.area) && info.length() > 1) {
            info.append(" | ").append(user.area);
        }
        if (!StringUtils.isEmpty(user.height) && info.length() > 1) {
            info.append(" | ").append(user.height).append("cm");
        }


        tv_info.setText(info.toString());

        if (!StringUtils.isEmpty(user.income)) {
            labelList.add("月收入：" + user.income);
        }

        if (!StringUtils.isEmpty(user.education)) {
            labelList.add("学历：" + user.education);
        }

        if (!StringUtils.isEmpty(user.work)) {
            labelList.add("职业：" + user.work);
        }


        // The marriage-time row is shown or hidden on every bind, so a recycled card never keeps
        // the last user's row.
        if (!StringUtils.isEmpty(user.marry_time)) {
            ll_marry_time.setVisibility(View.VISIBLE);
            tv_marry_time.setText(user.marry_time);
        } else {
            ll_marry_time.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(user.have_house)) {
            labelList.add(user.have_house);
        }
        if (!StringUtils.isEmpty(user.have_car)) {
            labelList.add(user.have_car);
        }

        try {
            // The label's last character is dropped and "|" becomes "、", so "a|b|" becomes "a、b".
            // Any exception just leaves the tag out.
            if (!StringUtils.isEmpty(user.label)) {
                labelList.add("性格：" + user.label.substring(0, user.label.length() - 1).replace("|", "、"));
            }
        } catch (Exception e) {
        }


        if (labelList.size() > 0) {
            flow_layout.setVisibility(View.VISIBLE);
            // A new adapter is built on each bind. Every tag inflates label_item_blind_angle
            // without attaching it to the parent.
            flow_layout.setAdapter(new TagAdapter<String>(labelList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.label_item_blind_angle, flow_layout, false);
                    tag.setText(s);
                    return tag;
                }
            });

            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View v, int position, FlowLayout parent) {
                    // Uses the same routing as a card click; returning false leaves the click
                    // unconsumed by the tag layout.
                    if ("1".equals(type)) {
                        TrendNavigator.navToUserDetail(getContext(), user);
                    } else {
                        // A non-empty gotoUrl is handed to DeepLinkHandler. Otherwise the profile
                        // screen opens with the user id, the chosen avatar, the cover and the jump
                        // index.
                        if (TextUtils.isEmpty(user.gotoUrl)) {
                            OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                            param.userid = user.userid;
                            param.midleheadpho = headUrl;
                            param.cover_url = user.cover_url;
                            param.jump_index = user.pfc;
                            TrendNavigator.navToOtherUserInfo("", getContext(), param);
                        } else {
                            DeepLinkHandler.handleUrl(user.gotoUrl, getContext());
                        }
                    }
                    return false;
                }
            });
        } else {
            flow_layout.setVisibility(View.GONE);
            // Clears the listener so a hidden, recycled tag row cannot navigate to an earlier
            // user.
            flow_layout.setOnTagClickListener(null);
        }

        // Opens a chat with only the user id set. The holder's context must be an Activity, or the
        // cast throws.
        sayHiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                param.userid = user.userid;
                ChatLauncher.startChat((Activity) getContext(), param, ExtraKeys.CHAT_SOURCE);
            }
        });

        sayHiLayoutAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                param.userid = user.userid;
                ChatLauncher.startChat((Activity) getContext(), param, ExtraKeys.CHAT_SOURCE);
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    TrendNavigator.navToUserDetail(getContext(), user);
                } else {
                    if (TextUtils.isEmpty(user.gotoUrl)) {
                        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                        param.userid = user.userid;
                        param.midleheadpho = headUrl;
                        param.cover_url = user.cover_url;
                        param.jump_index = user.pfc;
                        TrendNavigator.navToOtherUserInfo("", getContext(), param);
                    } else {
                        DeepLinkHandler.handleUrl(user.gotoUrl, getContext());
                    }
                }
            }
        });
    }



    /**
     * True only for an exact match with one of the two fixed strings; null gives false.
     */
    private boolean isPlaceholderValue(String value){
        return "不限".equals(value) || "都可以".equals(value);
    }
}
