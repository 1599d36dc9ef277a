/*
 * Shows trend notices as a paged, pull-to-refresh list, with an empty view that offers a publish
 * button. initView wires up the list and ends by calling onRefresh, so the first page loads at
 * once. refreshData resets pageNum to 0 and replaces the contents of mData. loadMore moves pageNum
 * forward and appends to mData. The adapter gets mData, and the click listeners read it by
 * position, so both load paths change it in place and then notify the adapter. loadingMore and
 * refreshGeneration keep one load-more in flight and drop load-more replies that arrive after a
 * later refresh.
 */
package com.mm.michat.home.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.entity.TrendNoticeBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DensityUtils;
import unnamed.DividerItemDecoration;
import unnamed.HttpCallback;
import unnamed.PageNavigator;
import unnamed.StatusBarHelper;
import unnamed.TrendNavigator;
import unnamed.TrendNoticeAdapter;
import unnamed.TrendNoticeApi;
import unnamed.ViewUtils;

public class TrendNoticeActivity extends MichatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.recycler_view) public EasyRecyclerView recycler_view;
	private TrendNoticeAdapter adapter;
	/**
	 * Passed to the adapter and indexed by position in the click listeners, so its order must
	 * match the rows shown.
	 */
	private List<TrendNoticeBean.DataDTO> mData = new ArrayList<>();
	/**
	 * True while a load-more request is pending. It is cleared by refreshData, by a failed
	 * load-more, and after a load-more reply is handled.
	 */
	private boolean loadingMore;
	/** Bumped by each refresh so replies to load-more requests sent before it are ignored. */
	private int refreshGeneration;
	/**
	 * Zero-based page index sent to getTrendNotices: a refresh asks for page 0, and each load-more
	 * asks for the next page.
	 */
	private int pageNum = 0;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarHelper.setStatusBarMode(this, true);
	}

	@Override public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}

	@Override public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_trend_notice;
	}

	@Override protected void initView() {
		titleBar.setStatusBarEnabled(this);
		titleBar.setStatusBarResource(this, R.drawable.tpv_white);
		titleBar.setBackgroundResource(R.drawable.tpv_white);
		titleBar.setCenterText("动态通知", R.color.TitleBarTextColorPrimary);
		titleBar.setLeftImage(R.drawable.ic_top_back);
		titleBar.setTitleBarCall(this);
		ViewUtils.applyTitleStyle(titleBar.getCenterView());
		setupRecyclerView();
	}

	private void setupRecyclerView() {
		recycler_view.addItemDecoration(
				new DividerItemDecoration(Color.parseColor("#ffffff"), DensityUtils.dp2px(this, 20.0F), 0, 0));
		recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		adapter = new TrendNoticeAdapter(R.layout.item_trend_notice, mData);
		// The empty view's children are restyled so that an account with no notices is pointed
		// towards publishing.
		View emptyView = recycler_view.getEmptyView();
		((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.null_dynamic_icon);
		TextView tv_empty_desc = (TextView) emptyView.findViewById(R.id.tv_empty_desc);
		RoundButton rbempty = (RoundButton) emptyView.findViewById(R.id.rbempty);
		tv_empty_desc.setVisibility(View.VISIBLE);
		((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂时还没有动态通知");
		tv_empty_desc.setText("发布精彩的动态才会吸引更多人~");
		rbempty.setText("发布动态");
		rbempty.setVisibility(View.VISIBLE);
		rbempty.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				PageNavigator.openPublishTrend(TrendNoticeActivity.this, 1);
			}
		});
		recycler_view.setRefreshingColorResources(R.color.colorPrimary);
		// The adapter is attached with the progress view showing, until a reply calls showRecycler
		// or showEmpty.
		recycler_view.setAdapterWithProgress(adapter);
		recycler_view.setRefreshListener(this);

		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
				try {
					// The position indexes mData directly, and any exception on this path is
					// caught, so the tap then does nothing.
					TrendNoticeBean.DataDTO dataDTO = mData.get(position);
					TrendNavigator.openTrendDetail(TrendNoticeActivity.this, dataDTO.getBlog_id(), 0, "", "", "");
				} catch (Exception e) {

				}
			}
		});


		adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
			@Override public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
				// A tap on a child view opens the poster's home page, using the user_id of the
				// same row.
				TrendNoticeBean.DataDTO dataDTO = mData.get(position);
				TrendNavigator.openUserHome(TrendNoticeActivity.this, dataDTO.getUser_id());
			}
		});

		adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
			@Override public void onLoadMore() {
				loadMore();
			}
		}, recycler_view.getRecyclerView());
		// Loads the first page as soon as the list is set up, through the same path as a
		// pull-to-refresh.
		onRefresh();
	}

	@Override public void onRefresh() {
		refreshData();
	}

	public void refreshData() {
		// A load-more still pending captured the old value, so its callbacks see a mismatch and
		// return early.
		refreshGeneration++;
		loadingMore = false;
		// Restarting at page 0 means the next load-more asks for page 1.
		pageNum = 0;
		recycler_view.showProgress();
		TrendNoticeApi.getInstance().getTrendNotices(pageNum, new HttpCallback() {
			@Override public void onSuccess(Object bean) {
				handleBean((TrendNoticeBean) bean);
			}

			@Override public void onFail(int errorCode, String msg) {
				try {
					recycler_view.showEmpty();
				} catch (Exception e) {
				}
			}

			public void handleBean(TrendNoticeBean bean) {
				try {
					recycler_view.showRecycler();
					// The first page replaces the list, and it is cleared before the data check,
					// so a reply with no data leaves mData empty and shows the empty view.
					mData.clear();
					if (bean.getData() != null && bean.getData().size() > 0) {
						mData.addAll(bean.getData());
						adapter.notifyDataSetChanged();
					} else {
						recycler_view.showEmpty();
					}
					// Called on both the data branch and the empty branch, so the load-more footer
					// is finished either way.
					adapter.loadMoreComplete();
				} catch (Exception e) {
				}
			}
		});
	}

	public void loadMore() {
		// If the list has not been scrolled (offset 0 or less), the content fits on screen, so
		// paging is ended instead of requesting another page.
		if (recycler_view != null && recycler_view.getRecyclerView() != null) {
			if (recycler_view != null
					&& recycler_view.getRecyclerView().computeVerticalScrollOffset() <= 0) {
				adapter.loadMoreEnd(true);
				return;
			}
		}
		// Only one load-more runs at a time; a trigger while one is pending is ignored, so pageNum
		// advances once per request.
		if (loadingMore) return;
		loadingMore = true;
		pageNum++;
		// Example: a refresh made while page 3 is loading raises the generation from 4 to 5, so
		// the page 3 reply, which carries 4, is dropped instead of being appended to the fresh
		// first page.
		final int generation = refreshGeneration;
		TrendNoticeApi.getInstance().getTrendNotices(pageNum, new HttpCallback() {
			@Override public void onSuccess(Object bean) {
				if (generation != refreshGeneration) return;
				handleBean((TrendNoticeBean) bean);
			}

			@Override public void onFail(int errorCode, String msg) {
				if (generation != refreshGeneration) return;
				loadingMore = false;
				// Undoes the page step so the next trigger asks for the same page again; a failed
				// page 2 leaves pageNum at 1, and the retry sends 2.
				pageNum--;
				adapter.loadMoreFail();
			}

			public void handleBean(TrendNoticeBean bean) {
				try {
					adapter.loadMoreComplete();
					recycler_view.showRecycler();
					if (bean.getData() != null && bean.getData().size() > 0) {
						mData.addAll(bean.getData());
						adapter.notifyDataSetChanged();
					} else {
						// An empty page means paging has reached its end; pageNum stays at that
						// empty page's index.
						adapter.showNoMoreData();
					}
				} catch (Exception e) {
				}
				// Cleared outside the try, so an exception while appending still lets the next
				// load-more run.
				loadingMore = false;
			}
		});
	}

	@Override protected void initTopTitleBar() {

	}
}
