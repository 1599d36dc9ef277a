/*
 * Shows the user's mounts as a four-column grid. lazyLoad posts to the mounts list URL. The body
 * is first read as a BaseResponse to test for success, then parsed again with Gson as a
 * MineMountsEntity whose data fills the adapter. A server failure and a transport error both end
 * in fail, which logs and shows the error state. Each cell reuses the gift tab's holder,
 * overriding only what goes into it.
 */
package com.mm.michat.personal.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.zego.model.AllMineMountsEntity;
import com.mm.michat.zego.model.MineMountsEntity;

import okhttp3.Call;
import unnamed.BaseApi;
import unnamed.BaseResponse;
import unnamed.BaseViewHolder2;
import unnamed.HttpRequestFactory;
import unnamed.LiveUrls;
import unnamed.Logger;
import unnamed.RecyclerArrayAdapter;
import unnamed.ResponseCallback;

/**
 * The "坐骑" tab of My backpack: the mounts that the user owns (get_mounts_user_list), each with
 * its expiry, the one in use marked, in a four-column grid.
 */
public class FragmentKnapsackMount extends MichatBaseFragment {
    @BindView(R.id.recycler_view)
    public EasyRecyclerView recycler_view;

    private RecyclerArrayAdapter<AllMineMountsEntity> adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_knapsack_mount;
    }

    @Override
    protected void initView() {
        adapter = new RecyclerArrayAdapter<AllMineMountsEntity>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder's setData is overridden here; the cast holds because this adapter
                // only carries AllMineMountsEntity.
                return new FragmentKnapsackGift.KnapsackItemHolder(parent) {
                    @Override
                    public void setData(Object data) {
                        AllMineMountsEntity mount = (AllMineMountsEntity) data;
                        // For example, is_use "1" shows "使用中"; otherwise the expire text shows, or
                        // an empty line when it is null.
                        String line = "1".equals(mount.is_use) ? "使用中" : (mount.expire == null ? "" : mount.expire);
                        show(mount.image, mount.name, line);
                    }
                };
            }
        };
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycler_view.setAdapterWithProgress(adapter);
    }

    @Override
    protected void lazyLoad() {
        new BaseApi().newRequest(HttpRequestFactory.postMethod(), LiveUrls.getInstance().getMountsUserList(MiChatApplication.HOST))
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        // The response is taken as the raw JSON string; this envelope pass only
                        // decides success.
                        BaseResponse r = BaseApi.parseResponse((String) response);
                        if (!r.isSuccess()) {
                            // On failure, the server's content text is what gets logged.
                            fail(r.getContent());
                            return;
                        }
                        MineMountsEntity mounts = new Gson().fromJson((String) response, MineMountsEntity.class);
                        // Nothing is drawn if the view field was cleared meanwhile.
                        if (recycler_view == null) {
                            return;
                        }
                        // Cleared first, so a reload replaces the cells; null or empty data shows
                        // the empty view.
                        adapter.clear();
                        if (mounts.getData() == null || mounts.getData().isEmpty()) {
                            recycler_view.showEmpty();
                        } else {
                            adapter.addAll(mounts.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        fail(e.toString());
                    }
                });
    }

    /**
     * Shared by both failure paths; it skips the view when it is already null.
     */
    private void fail(String message) {
        Logger.e("FragmentKnapsackMount", "mount list failed: " + message);
        if (recycler_view != null) {
            recycler_view.showError();
        }
    }
}
