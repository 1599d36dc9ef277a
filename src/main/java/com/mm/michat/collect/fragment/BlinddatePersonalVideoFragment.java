package com.mm.michat.collect.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.adapter.DynamicVideoViewHolder;
import com.mm.michat.personal.model.TrendsModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RefreshEvent;

/**
 * Page 3 ("视频") of the blind-date profile: the user's video trends (isvideo "1"), newest first,
 * taken a page at a time from /trends/get_trends_byuser.php and shown in the feed's video rows.
 * loadData reloads from the first page (the host calls it when the page is selected); loadMore,
 * at the bottom of the host's scroll, adds the next page until one comes back empty; a video
 * uploaded on the profile reloads it.
 */
public class BlinddatePersonalVideoFragment extends BlinddatePersonalTrendsFragment {

    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;

    public static BlinddatePersonalVideoFragment newInstance(String userid) {
        Bundle args = new Bundle();
        args.putString("userid", userid);
        BlinddatePersonalVideoFragment fragment = new BlinddatePersonalVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A video uploaded on the profile ("shortvideo") reloads the page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshEvent event) {
        if ("shortvideo".equals(event.getType()) && list() != null) {
            loadData();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.blinddate_fragment_personal_video;
    }

    @Override
    protected int pagePosition() {
        return 3;
    }

    @Override
    protected String type() {
        return "personalvideo";
    }

    @Override
    protected EasyRecyclerView list() {
        return recyclerView;
    }

    @Override
    protected boolean keep(TrendsModel trend) {
        return DynamicVideoViewHolder.defaultSourceType.equals(trend.isvideo);
    }
}
