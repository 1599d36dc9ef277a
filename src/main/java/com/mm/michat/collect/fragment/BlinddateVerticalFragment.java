/*
 * Shows video trends in a vertical list that snaps to one item at a time; the trends are either
 * fetched by type or given as JSON in the arguments. loadData picks the source: given videos are
 * shown and scrolled to the stored position, otherwise load fetches page 0 of the type. When that
 * fetch comes back empty, the main list hides, the recommend panel shows, and load runs again for
 * "recomm" into the horizontal row. Both lists use the same holder and open a trend's detail on
 * click.
 */
package com.mm.michat.collect.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

import unnamed.BaseViewHolder2;
import unnamed.HttpCallback;
import unnamed.RecyclerArrayAdapter;
import unnamed.TrendNavigator;
import unnamed.TrendsListState;
import unnamed.UserApi;

/**
 * A full-screen vertical list of the video trends of one type, one video a screen. When the type
 * has none (e.g. nobody followed yet), the recommended videos are offered instead, with a text
 * that loads the list again.
 */
public class BlinddateVerticalFragment extends MichatBaseFragment {
    public EasyRecyclerView videolist;
    public LinearLayout llRecommendfollow;
    public TextView tvOnrefre;
    public EasyRecyclerView recommendvideofollowlist;

    /**
     * One API object shared by both the main request and the recommendation request.
     */
    private final UserApi api = new UserApi();
    private RecyclerArrayAdapter<TrendsModel> videos;
    private RecyclerArrayAdapter<TrendsModel> recommended;
    /**
     * Read in initView, defaulting to "shortvideo" when there are no arguments or no "type".
     */
    private String type;

    public static BlinddateVerticalFragment newInstance(String type) {
        return newInstance(type, null, 0);
    }

    /** Shows the given videos (a JSON list of trends) from the one at position, loading none. */
    public static BlinddateVerticalFragment newInstance(String type, String videosJson, int position) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("videos", videosJson);
        args.putInt("position", position);
        BlinddateVerticalFragment fragment = new BlinddateVerticalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.blinddate_fragment_vertical;
    }

    @Override
    protected void initView() {
        type = getArguments() == null ? "shortvideo" : getArguments().getString("type", "shortvideo");
        videos = newAdapter(true);
        videolist.setLayoutManager(new LinearLayoutManager(getContext()));
        // The snap helper settles the vertical list on a single item after each fling, giving one
        // video per screen.
        new PagerSnapHelper().attachToRecyclerView(videolist.getRecyclerView());
        videolist.setAdapter(videos);
        recommended = newAdapter(false);
        // The recommended row scrolls sideways, and its cells are made narrow by the holder.
        recommendvideofollowlist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendvideofollowlist.setAdapter(recommended);
        tvOnrefre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs loadData again, which fetches the type anew unless videos were given in the
                // arguments.
                loadData();
            }
        });
    }

    /**
     * fullScreen is true for the main list and false for the recommended row; it changes only the
     * cell width.
     */
    private RecyclerArrayAdapter<TrendsModel> newAdapter(final boolean fullScreen) {
        final RecyclerArrayAdapter<TrendsModel> adapter = new RecyclerArrayAdapter<TrendsModel>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new VideoViewHolder(parent, fullScreen);
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked trend and its list position are both passed to the detail page.
                TrendsModel trend = adapter.getAllData().get(position);
                TrendNavigator.openTrendDetail(getContext(), trend, trend.trendid, position);
            }
        });
        return adapter;
    }

    @Override
    protected void loadData() {
        // A null "videos" argument, as set by the one-argument newInstance, means the list is
        // fetched.
        String given = getArguments() == null ? null : getArguments().getString("videos");
        if (given == null) {
            load(type, videos);
            return;
        }
        List<TrendsModel> list = new Gson().fromJson(given, new TypeToken<List<TrendsModel>>() {
        }.getType());
        if (list != null) {
            videos.addAll(list);
            // Given videos are shown without a request. For example, position 4 opens on the fifth
            // video.
            videolist.getRecyclerView().scrollToPosition(getArguments().getInt("position"));
        }
    }

    private void load(final String which, final RecyclerArrayAdapter<TrendsModel> into) {
        TrendsListState request = new TrendsListState();
        request.type = which;
        // Only the first page is requested, and no further pages are loaded.
        request.pagenum = 0;
        api.loadThemeTrends(request, new HttpCallback<TrendsListState>() {
            @Override
            public void onSuccess(TrendsListState result) {
                // The fragment may have left its activity while the request was out; the result is
                // then dropped.
                if (getActivity() == null || videolist == null) {
                    return;
                }
                // Replaces the target list's contents; a null dataList leaves the list empty.
                into.clear();
                if (result.dataList != null) {
                    into.addAll(result.dataList);
                }
                // Only the main list switches panels; a recommendation result just fills its row.
                if (into == videos) {
                    boolean empty = into.getAllData().isEmpty();
                    llRecommendfollow.setVisibility(empty ? View.VISIBLE : View.GONE);
                    videolist.setVisibility(empty ? View.GONE : View.VISIBLE);
                    // The "recomm" check stops a repeat request. An empty "follow" result leads to
                    // one request for "recomm", while an empty "recomm" result leads to none.
                    if (empty && !"recomm".equals(which)) {
                        load("recomm", recommended);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String message) {
                // A failure shows the recommend panel only when the main list is empty. It
                // requests no recommendations, so the row keeps whatever it last held.
                if (getActivity() != null && into == videos && into.getAllData().isEmpty()) {
                    llRecommendfollow.setVisibility(View.VISIBLE);
                    videolist.setVisibility(View.GONE);
                }
            }
        });
    }

    /** A video trend: its cover, its owner's name and its title. */
    static class VideoViewHolder extends BaseViewHolder2<TrendsModel> {
        private final ImageView cover;
        private final TextView text;

        VideoViewHolder(ViewGroup parent, boolean fullScreen) {
            super(parent, R.layout.blinddate_item_vertical_video);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            text = (TextView) itemView.findViewById(R.id.tv_title);
            if (!fullScreen) {
                // Recommended cells are 120 dp wide, for example 360 px at density 3.0, and fill
                // the row's height; full-screen cells keep the layout's own size.
                itemView.setLayoutParams(new ViewGroup.LayoutParams((int) (120 * parent.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void setData(TrendsModel trend) {
            // The cover is the first picture's converurl, or the owner's small head photo when the
            // trend has no pictures.
            String image = trend.pictures != null && !trend.pictures.isEmpty() ? trend.pictures.get(0).converurl : trend.smallheadpho;
            Glide.with(getContext()).load(image).placeholder(R.drawable.default_img).into(cover);
            // For example, nickname "A" and title "B" give "@A\nB"; a missing name or title is
            // left out.
            text.setText((trend.nickname == null ? "" : "@" + trend.nickname + "\n") + (trend.title == null ? "" : trend.title));
        }
    }
}
