/*
 * Loads the square's users page by page into a one-column list. lazyLoad and a pull-down both go
 * through onRefresh to page 1, and the adapter's load-more footer calls onLoadMore for the page
 * after the last one that arrived. Every request goes through request, which lets one call run at
 * a time and keeps page, the rows and the footer state (more, no more, paused) in step with each
 * answer. The menu's type is read once in initView and picks both the request and how each card is
 * drawn.
 */
package com.mm.michat.collect.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.home.entity.UserlistInfo;

import unnamed.BaseViewHolder2;
import unnamed.BlindDateAngleViewHolder;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.Logger;
import unnamed.RecyclerArrayAdapter;
import unnamed.UserListState;

/**
 * The "blind" tab of the home page (the marriage square): the people of the square a page at a
 * time (BlindDateHttpApi.getSquareUserList, pages from 1, sent in the state's height as that
 * request reads it), one BlindDateAngleViewHolder card each, pulled down to reload.
 */
public class MarriageSquareFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.LoadMoreListener {
    private static final String TAG = "MarriageSquareFragment";

    @BindView(R.id.ll_base)
    public LinearLayout ll_base;
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;

    private SysParamBean.NearlistBean menu;
    /**
     * Type taken from the menu argument, or "" when there is no menu or it has no type. Every card
     * that is created and every request reads it.
     */
    private String type = "";
    /**
     * The last page that loaded. It is set only on success, so after a failed load-more the next
     * attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * True while a request is out. A refresh or load-more made in the meantime is dropped, not
     * queued.
     */
    private boolean loading;
    private RecyclerArrayAdapter<UserlistInfo> adapter;

    public static MarriageSquareFragment newInstance(SysParamBean.NearlistBean menu) {
        Bundle args = new Bundle();
        args.putParcelable("menu", menu);
        MarriageSquareFragment fragment = new MarriageSquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_marriage_square;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            menu = getArguments().getParcelable("menu");
        }
        if (menu != null && menu.type != null) {
            type = menu.type;
        }
        adapter = new RecyclerArrayAdapter<UserlistInfo>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BlindDateAngleViewHolder(parent, type);
            }
        };
        // Starts with the no-more footer, so no load-more can fire before the first page has
        // arrived.
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        request(1);
    }

    @Override
    public void onLoadMore() {
        request(page + 1);
    }

    private void request(final int wanted) {
        if (loading) {
            return;
        }
        loading = true;
        UserListState state = new UserListState();
        // The page number travels as text in height. For example, when page 3 has loaded, a
        // load-more sends "4".
        state.height = String.valueOf(wanted);
        BlindDateHttpApi.getInstance().getSquareUserList(type, state, new HttpCallback<UserListState>() {
            @Override
            public void onSuccess(UserListState result) {
                loading = false;
                // If the bound view is gone by the time the answer arrives, nothing is touched,
                // though loading has already been cleared.
                if (recyclerView == null) {
                    return;
                }
                page = wanted;
                // Page 1 replaces what was shown; later pages append.
                if (wanted == 1) {
                    adapter.clear();
                }
                if (result.dataList != null && !result.dataList.isEmpty()) {
                    adapter.addAll(result.dataList);
                    // A non-empty page re-arms load-more with this fragment as the listener; an
                    // empty one ends paging with the no-more footer.
                    adapter.setMore(R.layout.view_more, MarriageSquareFragment.this);
                } else {
                    adapter.setNoMore(R.layout.view_nomore);
                }
                if (adapter.getCount() == 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFail(int code, String message) {
                loading = false;
                Logger.e(TAG, "square list failed: " + message);
                if (recyclerView == null) {
                    return;
                }
                // With nothing listed, the whole view shows its error state. Otherwise the rows
                // already shown stay and the footer is paused.
                if (adapter.getCount() == 0) {
                    recyclerView.showError();
                } else {
                    adapter.pauseMore();
                }
            }
        });
    }
}
