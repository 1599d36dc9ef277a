/*
 * Fills one trend-notice list row from a TrendNoticeBean.DataDTO each time the base adapter binds
 * a holder. It sets name, description and formatted time, shows an unread marker, and loads the
 * avatar, label icon and trend image. It also fills a nested six-column grid of user avatars
 * through a fresh UserHeadAdapter. Because holders are reused, each visibility is set explicitly
 * in both branches.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mm.michat.R;
import com.mm.michat.home.entity.TrendNoticeBean;

import java.util.List;

public class TrendNoticeAdapter extends BaseRecyclerAdapter<TrendNoticeBean.DataDTO, BaseViewHolder> {

    public TrendNoticeAdapter(int layoutResId, @Nullable List<TrendNoticeBean.DataDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, TrendNoticeBean.DataDTO item) {
        // Registers the avatar and the name row as clickable children, so taps on them can be told
        // apart from a tap on the whole row.
        holder.addOnClickListener(R.id.iv_head);
        holder.addOnClickListener(R.id.ll_name);
        final View view_new =  holder.getView(R.id.view_new);
        holder.setText(R.id.tv_name, item.getNickname());
        // TextUtils.isEmpty treats both null and "" as empty, so the row shows the content
        // whenever desc is absent.
        holder.setText(R.id.tv_desc, !TextUtils.isEmpty(item.getDesc()) ? item.getDesc(): item.getContent());
        holder.setText(R.id.tv_time, TextFormatter.formatTime(item.getLastmodify()));


        // "0" marks an unread notice
        if ("0".equals(item.getIs_read())) {
            view_new.setVisibility(View.VISIBLE);
        } else {
            // Hiding is needed on reuse: without it, a read notice could keep a marker left by the
            // previous item in this holder. A null flag also lands here.
            view_new.setVisibility(View.GONE);
        }

        LiveUtils.loadImage(item.getHeadpho(), holder.getView(R.id.iv_head));

        LiveUtils.loadImageHighPriority(item.getIcon(), holder.getView(R.id.iv_label));
        LiveUtils.loadImageHighPriority(item.getTrend_img(), holder.getView(R.id.iv_trend));

        final RecyclerView recyclerView =  holder.getView(R.id.recycle_view);


        List<String> follows = item.getUsers_headpho();
        // A null or empty list hides the grid. Otherwise a new adapter and layout manager are
        // built on every bind, so 8 avatars show as one row of 6 and one row of 2.
        if (follows != null && follows.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);

            UserHeadAdapter userHeadAdapter = new UserHeadAdapter(R.layout.item_trend_notice_head, item.getUsers_headpho());
            recyclerView.setAdapter(userHeadAdapter);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
            recyclerView.setLayoutManager(gridLayoutManager);

        }else {
            // Hides a grid that a reused holder might still show from an earlier item.
            recyclerView.setVisibility(View.GONE);
        }

    }

}
