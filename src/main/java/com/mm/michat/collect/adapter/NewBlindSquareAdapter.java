/*
 * A RecyclerView adapter that renders each MarriageSquareBean.DataDTO as a profile card. The card
 * shows a name and avatar, a summary line, tag labels, partner preferences, up to three album
 * thumbnails and the latest trend. addData and remove change the shared list and send the matching
 * change notifications. bindPicViewHolder fills every view on each bind and clears listeners and
 * visibility on hidden parts, because holders are reused between rows. Click handlers and tag
 * inflation rely on mContext, which onCreateViewHolder sets from the parent before any bind.
 */
package com.mm.michat.collect.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.michat.R;
import com.mm.michat.collect.activity.MarriageSquareActivity;
import com.mm.michat.collect.bean.MarriageSquareBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import com.zhy.view.flowlayout.TagAdapter;
import unnamed.LiveUtils;
import unnamed.Logger;
import unnamed.PageNavigator;
import unnamed.StringUtils;
import unnamed.TrendNavigator;
import unnamed.UmengEventReporter;
import unnamed.UserSessionStore;

public class NewBlindSquareAdapter extends RecyclerView.Adapter<NewBlindSquareAdapter.PicViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder. It is used by click handlers to open pages, and
     * to check for MarriageSquareActivity before gated actions.
     */
    Context mContext;

    private ItemClickListener listener;

    /**
     * Never null after construction. It is the caller's own list when one is passed, so changes
     * made on either side are shared.
     */
    List<MarriageSquareBean.DataDTO> data;

    public NewBlindSquareAdapter(RecyclerView mRecyclerView, List<MarriageSquareBean.DataDTO> items) {
        if (items != null) {
            data = items;
        } else {
            data = new ArrayList<>();
        }

        // This turns off change animations, so a row rebinds in place without the cross-fade of
        // the default animator.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    public void addData(List<MarriageSquareBean.DataDTO> newData) {
        if (newData != null) {
            data.addAll(newData);
            // Equal sizes after addAll mean the list was empty before, so a full refresh is used.
            // For example, 10 existing items plus 5 new ones insert a range starting at 10 with a
            // count of 5.
            if (newData.size() == data.size()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(data.size() - newData.size(), newData.size());
            }
        }
    }

    /**
     * Indexes outside 0 to size-1 are ignored rather than thrown.
     */
    public void remove(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        data.remove(index);
        notifyItemRemoved(index);
        // After the last item is removed, the whole list is also refreshed.
        if (data.size() == 0) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, and every row inflates item_new_marriage_info.
        mContext = parent.getContext();
        return new PicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_marriage_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewBlindSquareAdapter.PicViewHolder holder, int position) {
        bindPicViewHolder(holder, position);
    }

    /**
     * Sets every part of the card for the given row. A null item returns early and leaves the
     * holder showing the previous row's content. Album and trend setup run inside one try, so an
     * exception there skips the rest of both. The scroll reset at the end still runs.
     */
    public void bindPicViewHolder(@NonNull PicViewHolder holder, int position) {
        MarriageSquareBean.DataDTO item = data.get(position);
        if (item == null) {
            return;
        }
        // The name falls back to the user number when the nickname is empty.
        String name = !TextUtils.isEmpty(item.getNickname()) ? item.getNickname() : item.getUsernum();
        String headUrl = item.getHeadpho();
        String sex = item.getSex();
        String age = item.getAge();
        holder.tv_name.setText(name);
        LiveUtils.loadImageWithPlaceholder(headUrl, holder.iv_head, sex);
        // Tapping the avatar previews only the avatar image, and only when a URL exists.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headUrl)) {
                    List<String> photos = new ArrayList<>();
                    photos.add(headUrl);
                    PageNavigator.openImagePreview(mContext, photos, 0);
                }

            }
        });


        // Only system users see the user number and can open the user detail page from the name.
        // Other users get the listener cleared, so a reused holder cannot keep an old one.
        if (UserSessionStore.isSystemUser()) {
            holder.tv_user_num.setText(item.getUsernum());
            holder.ll_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrendNavigator.openUserDetail(mContext, item.getUserid());
                }
            });
        } else {
            holder.ll_name.setOnClickListener(null);
        }

        if (!TextUtils.isEmpty(item.getIntroduce())) {
            holder.tv_introduce.setText(item.getIntroduce());
        } else {
            holder.tv_introduce.setText("");
        }


        // Area and height are added only when the builder already holds more than one character,
        // which happens only after an age was appended. For example, age 25, area X and height 170
        // give "25岁 | X | 170cm"; with no age, the line is empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(age)) {
            stringBuilder.append(age).append("岁");
        }

        if (!StringUtils.isEmpty(item.getArea()) && stringBuilder.length() > 1) {
            stringBuilder.append(" | ").append(item.getArea());
        }

        if (!StringUtils.isEmpty(item.getHeight()) && stringBuilder.length() > 1) {
            stringBuilder.append(" | ").append(item.getHeight()).append("cm");
        }
        holder.tv_info.setText(stringBuilder.toString());

        // Labels are collected in a fixed order: marital status, hometown, income, education,
        // occupation, house, car, then personality. An empty field adds nothing.
        List<String> labels = new ArrayList<>();
        if (!StringUtils.isEmpty(item.getMarital_status())) {
            labels.add(item.getMarital_status());
        }

        if (!TextUtils.isEmpty(item.getHometown())) {
            labels.add("家乡：" + item.getHometown());
        }

        if (!StringUtils.isEmpty(item.getIncome())) {
            labels.add("月收入：" + item.getIncome());
        }

        if (!StringUtils.isEmpty(item.getEducation())) {
            labels.add("学历：" + item.getEducation());
        }

        if (!StringUtils.isEmpty(item.getWork())) {
            labels.add("职业：" + item.getWork());
        }

        // The marriage-time value gets its own row rather than a label.
        if (!StringUtils.isEmpty(item.getMarry_time())) {
            holder.ll_marry_time.setVisibility(View.VISIBLE);
            holder.tv_marry_time.setText(item.getMarry_time());
        } else {
            holder.ll_marry_time.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getHave_house())) {
            labels.add(item.getHave_house());
        }

        if (!StringUtils.isEmpty(item.getHave_car())) {
            labels.add(item.getHave_car());
        }

        try {
            // The last character is dropped and each "|" becomes "、", so "a|b|" shows as "a、b".
            // Any exception here is swallowed and the label is skipped.
            if (!StringUtils.isEmpty(item.getLabel())) {
                labels.add("性格：" + item.getLabel().substring(0, item.getLabel().length() - 1).replace("|", "、"));
            }

        } catch (Exception e) {

        }

        // A new TagAdapter is set on every bind, so old tags never carry over. With no labels, the
        // flow layout is hidden.
        if (labels.size() > 0) {
            holder.flow_layout.setVisibility(View.VISIBLE);
            holder.flow_layout.setAdapter(new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a TextView inflated from label_item_blind_angle into the
                    // holder's flow layout.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.label_item_blind_angle, holder.flow_layout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            holder.flow_layout.setVisibility(View.GONE);
        }

        // This builds the partner-preference text. Values that are empty or open are skipped, and
        // "；" goes only between appended parts. For example, an age of 20-30 and an income of 5k
        // give "年龄20-30；收入区间5k".
        StringBuilder dreamBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getReg_age()) && !isNoLimit(item.getReg_age())) {
            dreamBuilder.append("年龄").append(item.getReg_age());
        }

        if (!TextUtils.isEmpty(item.getReg_height()) && !isNoLimit(item.getReg_height())) {
            if (dreamBuilder.length() != 0) {
                dreamBuilder.append("；");
            }
            dreamBuilder.append("身高").append(item.getReg_height());
        }

        if (!TextUtils.isEmpty(item.getReg_area()) && !isNoLimit(item.getReg_area())) {
            if (dreamBuilder.length() != 0) {
                dreamBuilder.append("；");
            }
            dreamBuilder.append("现居").append(item.getReg_area());
        }

        if (!TextUtils.isEmpty(item.getReg_car()) && !isNoLimit(item.getReg_car())) {
            if (dreamBuilder.length() != 0) {
                dreamBuilder.append("；");
            }
            dreamBuilder.append(item.getReg_car());
        }


        if (!TextUtils.isEmpty(item.getReg_house()) && !isNoLimit(item.getReg_house())) {
            if (dreamBuilder.length() != 0) {
                dreamBuilder.append("；");
            }
            dreamBuilder.append(item.getReg_house());
        }

        if (!TextUtils.isEmpty(item.getReg_income()) && !isNoLimit(item.getReg_income())) {
            if (dreamBuilder.length() != 0) {
                dreamBuilder.append("；");
            }
            dreamBuilder.append("收入区间").append(item.getReg_income());
        }
        holder.tv_dream_label.setText(dreamBuilder.toString());

        try {
            // An empty or null photo list hides the album title and strip and clears their
            // listeners.
            List<MarriageSquareBean.DataDTO.PhotosDTO> photosDTOS = item.getPhotos();

            if (photosDTOS == null || photosDTOS.size() == 0) {
                holder.ll_photo_title.setOnClickListener(null);
                holder.ll_photo.setOnClickListener(null);
                holder.ll_photo_title.setVisibility(View.GONE);
                holder.ll_photo.setVisibility(View.GONE);
            } else {
                // The title count and the number of thumbnails come from getPhotosCount, not from
                // the list length. A non-numeric count throws NumberFormatException. A count of 3
                // or more reads indexes 0 to 2, so a list that is too short throws. Either
                // exception jumps to the catch below.
                int num = Integer.parseInt(item.getPhotosCount());
                holder.ll_photo_title.setVisibility(View.VISIBLE);
                holder.ll_photo.setVisibility(View.VISIBLE);

                // Counts above 99 are shown as "99+", so 150 displays as "我的相册 99+".
                if (num > 99) {
                    holder.tv_title_photo.setText("我的相册 99+");
                } else {
                    holder.tv_title_photo.setText("我的相册 " + num);
                }

                // The URLs of the shown thumbnails are collected for the strip's preview. Unused
                // slots are INVISIBLE rather than GONE, so the shown images keep their positions.
                List<String> photos = new ArrayList<>();
                if (num == 1) {
                    holder.iv1.setVisibility(View.VISIBLE);
                    holder.iv2.setVisibility(View.INVISIBLE);
                    holder.iv3.setVisibility(View.INVISIBLE);
                    LiveUtils.loadImageHighPriority(photosDTOS.get(0).getUrl(), holder.iv1);
                    photos.add(photosDTOS.get(0).getUrl());
                } else if (num == 2) {
                    holder.iv1.setVisibility(View.VISIBLE);
                    holder.iv2.setVisibility(View.VISIBLE);
                    holder.iv3.setVisibility(View.INVISIBLE);
                    LiveUtils.loadImageHighPriority(photosDTOS.get(0).getUrl(), holder.iv1);
                    LiveUtils.loadImageHighPriority(photosDTOS.get(1).getUrl(), holder.iv2);
                    photos.add(photosDTOS.get(0).getUrl());
                    photos.add(photosDTOS.get(1).getUrl());
                } else {
                    holder.iv1.setVisibility(View.VISIBLE);
                    holder.iv2.setVisibility(View.VISIBLE);
                    holder.iv3.setVisibility(View.VISIBLE);
                    LiveUtils.loadImageHighPriority(photosDTOS.get(0).getUrl(), holder.iv1);
                    LiveUtils.loadImageHighPriority(photosDTOS.get(1).getUrl(), holder.iv2);
                    LiveUtils.loadImageHighPriority(photosDTOS.get(2).getUrl(), holder.iv3);
                    photos.add(photosDTOS.get(0).getUrl());
                    photos.add(photosDTOS.get(1).getUrl());
                    photos.add(photosDTOS.get(2).getUrl());
                }

                // The album page opens, and the event is reported, only inside
                // MarriageSquareActivity and only when checkPrivilege returns false.
                holder.ll_photo_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mContext instanceof MarriageSquareActivity) {
                            if (!((MarriageSquareActivity) mContext).checkPrivilege()) {
                                UmengEventReporter.getInstance().reportEventWithMessage("blind_more_phpto", "");
                                TrendNavigator.openUserPhotos(mContext, item.getUserid());
                            }
                        }
                    }
                });
                // Tapping the strip previews the collected thumbnails, starting at the first.
                holder.ll_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageNavigator.openImagePreview(mContext, photos, 0);
                    }
                });
            }

            // A null trend hides the trend title and photos and clears their listeners.
            MarriageSquareBean.DataDTO.TrendsDTO trendsDTO = item.getTrends();
            if (trendsDTO != null) {
                // The count is capped in the title the same way as the album count.
                int num = item.getTrendsCount();
                if (num > 99) {
                    holder.tv_title_trend.setText("我的动态 99+");
                } else {
                    holder.tv_title_trend.setText("我的动态 " + num);
                }
                // Empty content clears the text view.
                if (!TextUtils.isEmpty(trendsDTO.getContent())) {
                    holder.tv_trend_content.setText(trendsDTO.getContent());
                } else {
                    holder.tv_trend_content.setText("");
                }

                // Up to three trend images are shown, chosen by the list's own size. More than
                // three still shows only the first three.
                List<String> trendPhoto = trendsDTO.getImages();

                if (trendPhoto != null && trendPhoto.size() > 0) {
                    holder.ll_trend_photo.setVisibility(View.VISIBLE);
                    if (trendPhoto.size() == 1) {
                        holder.iv_trend1.setVisibility(View.VISIBLE);
                        holder.iv_trend2.setVisibility(View.INVISIBLE);
                        holder.iv_trend3.setVisibility(View.INVISIBLE);
                        LiveUtils.loadImageHighPriority(trendPhoto.get(0), holder.iv_trend1);
                    } else if (trendPhoto.size() == 2) {
                        holder.iv_trend1.setVisibility(View.VISIBLE);
                        holder.iv_trend2.setVisibility(View.VISIBLE);
                        holder.iv_trend3.setVisibility(View.INVISIBLE);
                        LiveUtils.loadImageHighPriority(trendPhoto.get(0), holder.iv_trend1);
                        LiveUtils.loadImageHighPriority(trendPhoto.get(1), holder.iv_trend2);
                    } else {
                        holder.iv_trend1.setVisibility(View.VISIBLE);
                        holder.iv_trend2.setVisibility(View.VISIBLE);
                        holder.iv_trend3.setVisibility(View.VISIBLE);
                        LiveUtils.loadImageHighPriority(trendPhoto.get(0), holder.iv_trend1);
                        LiveUtils.loadImageHighPriority(trendPhoto.get(1), holder.iv_trend2);
                        LiveUtils.loadImageHighPriority(trendPhoto.get(2), holder.iv_trend3);
                    }
                } else {
                    holder.ll_trend_photo.setVisibility(View.GONE);
                }

                holder.ll_trend_title.setVisibility(View.VISIBLE);

                holder.ll_trend_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with the album title, the user's trends open only inside
                        // MarriageSquareActivity when checkPrivilege returns false.
                        if (mContext instanceof MarriageSquareActivity) {
                            if (!((MarriageSquareActivity) mContext).checkPrivilege()) {
                                UmengEventReporter.getInstance().reportEventWithMessage("blind_more_trends", "");
                                PageNavigator.openUserTrends(item.getUserid(), mContext);
                            }
                        }
                    }
                });

                holder.ll_trend_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A trend id opens that trend's detail page. Without one, the user's trend
                        // list opens instead.
                        String trendId = trendsDTO.getTrend_id();
                        if (!TextUtils.isEmpty(trendId)) {
                            TrendNavigator.openTrendDetail(mContext, trendId, 0, "", "", "");
                        } else {
                            PageNavigator.openUserTrends(item.getUserid(), mContext);
                        }

                    }
                });
            } else {
                holder.ll_trend_title.setOnClickListener(null);
                holder.ll_trend_photo.setOnClickListener(null);
                holder.ll_trend_photo.setVisibility(View.GONE);
                holder.ll_trend_title.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Only the exception message is logged; parts bound before the failure keep their new
            // values.
            Logger.e("????", e.getMessage());
        }
        // The card's inner ScrollView goes back to the top, so a reused holder does not keep the
        // previous row's scroll position.
        holder.myScrollview.scrollTo(0, 0);
    }

    // "不限" / "都可以" mean the preference is open, so it is not shown
    private boolean isNoLimit(String str) {
        return "不限".equals(str) || "都可以".equals(str);

    }

    @Override
    public int getItemCount() {
        // The null check guards getItemCount even though the constructor always assigns a list.
        return data == null ? 0 : data.size();
    }

    /**
     * Returns the live list, so any change made through it needs a matching notify call.
     */
    public List<MarriageSquareBean.DataDTO> getData() {
        return data;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the card's views, which ButterKnife fills from itemView by their R.id values.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_header)
        public LinearLayout ll_header;

        @BindView(R.id.tv_sub_desc)
        public TextView tv_sub_desc;

        @BindView(R.id.ll_update)
        public LinearLayout ll_update;

        @BindView(R.id.tv_hello)
        public TextView tv_hello;

        @BindView(R.id.iv_checking)
        public ImageView iv_checking;

        @BindView(R.id.iv_left)
        public ImageView iv_left;

        @BindView(R.id.iv_head)
        public ImageView iv_head;

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.tv_user_num)
        public TextView tv_user_num;

        @BindView(R.id.ll_marry_time)
        public LinearLayout ll_marry_time;

        @BindView(R.id.ll_name)
        public LinearLayout ll_name;

        @BindView(R.id.tv_introduce)
        public TextView tv_introduce;

        @BindView(R.id.tv_info)
        public TextView tv_info;

        @BindView(R.id.flow_layout)
        public TagFlowLayout flow_layout;

        @BindView(R.id.tv_marry_time)
        public TextView tv_marry_time;

        @BindView(R.id.tv_dream_label)
        public TextView tv_dream_label;

        @BindView(R.id.iv1)
        public ImageView iv1;

        @BindView(R.id.iv2)
        public ImageView iv2;

        @BindView(R.id.iv3)
        public ImageView iv3;

        @BindView(R.id.ll_photo)
        public LinearLayout ll_photo;

        @BindView(R.id.ll_photo_title)
        public LinearLayout ll_photo_title;

        @BindView(R.id.tv_title_photo)
        public TextView tv_title_photo;

        @BindView(R.id.iv_trend1)
        public ImageView iv_trend1;

        @BindView(R.id.iv_trend2)
        public ImageView iv_trend2;

        @BindView(R.id.iv_trend3)
        public ImageView iv_trend3;

        @BindView(R.id.ll_trend_photo)
        public LinearLayout ll_trend_photo;

        @BindView(R.id.ll_trend_title)
        public LinearLayout ll_trend_title;

        @BindView(R.id.tv_title_trend)
        public TextView tv_title_trend;

        @BindView(R.id.tv_trend_content)
        public TextView tv_trend_content;

        @BindView(R.id.myScrollview)
        public ScrollView myScrollview;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            // The annotated fields stay null until this bind call runs.
            ButterKnife.bind(this, itemView);
        }
    }

    private void updateLabel(TextView tv, int position) {
    }
}
