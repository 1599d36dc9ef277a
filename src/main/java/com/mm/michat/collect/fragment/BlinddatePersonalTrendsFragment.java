package com.mm.michat.collect.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.adapter.DynamicPhotoViewHolder;
import com.mm.michat.collect.adapter.DynamicVideoViewHolder;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

import okhttp3.Call;
import unnamed.BaseApi;
import unnamed.BaseResponse;
import unnamed.BaseViewHolder2;
import unnamed.HostConfig;
import unnamed.HttpRequestFactory;
import unnamed.Logger;
import unnamed.RecyclerArrayAdapter;
import unnamed.ResponseCallback;

/**
 * Page 1 ("动态") of the blind-date profile: the user's trends, newest first, a page at a time
 * from /trends/get_trends_byuser.php, in the feed's photo and video rows. loadData reloads from
 * the first page (the host calls it when the page is selected, and the page when it is created
 * as the selected one); loadMore, at the bottom of the
 * host's scroll, adds the next page until one comes back empty. BlinddatePersonalVideoFragment
 * shows the same pages, keeping only the video trends.
 */
public class BlinddatePersonalTrendsFragment extends MichatBaseFragment {

    @BindView(R.id.easyrecyclerview)
    public EasyRecyclerView easyrecyclerview;

    private String userid;
    private int pagenum;
    private boolean loading;
    private boolean noMore;
    private int generation;
    private RecyclerArrayAdapter<TrendsModel> adapter;

    public static BlinddatePersonalTrendsFragment newInstance(String userid) {
        Bundle args = new Bundle();
        args.putString("userid", userid);
        BlinddatePersonalTrendsFragment fragment = new BlinddatePersonalTrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.blinddate_fragment_personal_trends;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() instanceof MyselfUserInfoforXianqinActivity
                && ((MyselfUserInfoforXianqinActivity) getActivity()).getViewPager() != null) {
            ((MyselfUserInfoforXianqinActivity) getActivity()).getViewPager().setObjectForPosition(view, pagePosition());
        }
        return view;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            userid = getArguments().getString("userid");
        }
        adapter = new RecyclerArrayAdapter<TrendsModel>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    return new DynamicVideoViewHolder(parent, getChildFragmentManager(), type(), getActivity());
                }
                return new DynamicPhotoViewHolder(parent, getChildFragmentManager(), type(), getActivity());
            }

            @Override
            public int getViewType(int position) {
                return DynamicVideoViewHolder.defaultSourceType.equals(getItem(position).isvideo) ? 1 : 0;
            }
        };
        list().setLayoutManager(new LinearLayoutManager(getContext()));
        list().setNestedScrollingEnabled(false);
        list().setAdapter(adapter);
        // the host selects its first page before the pager creates this one: that page loads here
        if (getActivity() instanceof MyselfUserInfoforXianqinActivity
                && ((MyselfUserInfoforXianqinActivity) getActivity()).getViewPager().getCurrentItem() == pagePosition()) {
            loadData();
        }
    }

    /** The host pager's position of this page. */
    protected int pagePosition() {
        return 1;
    }

    /** The video-view key of the rows, one per list. */
    protected String type() {
        return "personal";
    }

    protected EasyRecyclerView list() {
        return easyrecyclerview;
    }

    /** Whether a trend of a page is shown here. */
    protected boolean keep(TrendsModel trend) {
        return true;
    }

    /** Reloads from the first page. */
    @Override
    public void loadData() {
        request(0);
    }

    /** Adds the next page, unless the last one was empty. */
    public void loadMore() {
        if (!noMore) {
            request(pagenum + 1);
        }
    }

    private void request(final int page) {
        if ((loading && page != 0) || adapter == null) {
            return;
        }
        loading = true;
        final int gen = ++generation;
        new BaseApi().newRequest(HttpRequestFactory.getFactory(), HostConfig.TrendsUrls.trendsUrl)
                .addParam("touserid", userid)
                .addParam("pagenum", String.valueOf(page))
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        if (gen != generation) {
                            return;
                        }
                        loading = false;
                        BaseResponse r = BaseApi.parseResponse((String) response);
                        if (!r.isSuccess() || r.getData() == null || !r.getData().isJsonArray()) {
                            onFail(r.getContent());
                            return;
                        }
                        List<TrendsModel> trends = new Gson().fromJson(r.getData(), new TypeToken<List<TrendsModel>>() {
                        }.getType());
                        if (adapter == null || list() == null) {
                            return;
                        }
                        pagenum = page;
                        noMore = trends.isEmpty();
                        if (page == 0) {
                            adapter.clear();
                        }
                        for (TrendsModel trend : trends) {
                            if (keep(trend)) {
                                adapter.add(trend);
                            }
                        }
                        if (adapter.getCount() == 0 && !noMore) {
                            // A page with nothing kept: look further.
                            loadMore();
                            return;
                        }
                        if (adapter.getCount() == 0) {
                            list().showEmpty();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        if (gen != generation) {
                            return;
                        }
                        loading = false;
                        onFail(e.toString());
                    }
                });
    }

    private void onFail(String message) {
        Logger.e(getClass().getSimpleName(), "trends failed: " + message);
        if (list() != null && adapter != null && adapter.getCount() == 0) {
            list().showError();
        }
    }
}
