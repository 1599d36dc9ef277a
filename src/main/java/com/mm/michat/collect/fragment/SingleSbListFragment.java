/*
 * Lists members page by page, starting at page 0, with a load-more footer that asks for the page
 * after the last one received. request lets one call run at a time and keeps pagenum, the rows and
 * the footer in step with each answer. Subclasses swap the layout, the row type (createRow) and
 * the list that is fetched (requestList), and reuse arguments for their own factory. Rows share
 * one invitedIds set with the fragment, so a successful invite still shows after a row is recycled
 * or rebound.
 */
package com.mm.michat.collect.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.bean.SingleDogListBean;
import com.mm.michat.common.base.MichatBaseFragment;

import unnamed.BaseResponse;
import unnamed.BaseViewHolder2;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.Logger;
import unnamed.RecyclerArrayAdapter;
import unnamed.ToastUtil;

/**
 * The room's singles group ("单身团") for the anchor: its members of one sex a page at a time
 * (getSingleDogList), each with an invite button that asks the member onto the mic (inviteLink);
 * an invited row says so instead of offering the button again.
 */
public class SingleSbListFragment extends MichatBaseFragment implements RecyclerArrayAdapter.LoadMoreListener {
    @BindView(R.id.recycler_view)
    public EasyRecyclerView recycler_view;

    /**
     * Read from the arguments in initView, and null before that or when there are none. They are
     * protected so a subclass's requestList can send them.
     */
    protected String roomId;
    protected String anchorId;
    protected String sex;
    /**
     * The last page that arrived. It advances only on success, so a failed load-more asks for the
     * same page again.
     */
    private int pagenum;
    private boolean loading;
    /**
     * Ids of users invited during this fragment's lifetime, stored as the text of their user id.
     * The set lives outside the rows, so recycling does not lose it.
     */
    private final Set<String> invitedIds = new HashSet<>();
    protected RecyclerArrayAdapter<SingleDogListBean.DataBean> adapter;

    public static SingleSbListFragment newInstance(String roomId, String anchorId, String sex) {
        SingleSbListFragment fragment = new SingleSbListFragment();
        fragment.setArguments(arguments(roomId, anchorId, sex));
        return fragment;
    }

    /**
     * Builds the argument bundle under the keys room_id, anchor_id and sex, which initView reads
     * back. MsgSingleFragment uses it too.
     */
    protected static Bundle arguments(String roomId, String anchorId, String sex) {
        Bundle args = new Bundle();
        args.putString("room_id", roomId);
        args.putString("anchor_id", anchorId);
        args.putString("sex", sex);
        return args;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_single_sb_list;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            roomId = args.getString("room_id");
            anchorId = args.getString("anchor_id");
            sex = args.getString("sex");
        }
        adapter = new RecyclerArrayAdapter<SingleDogListBean.DataBean>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return createRow(parent);
            }
        };
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapterWithProgress(adapter);
    }

    @Override
    protected void lazyLoad() {
        // Paging here counts from 0, so the first load-more asks for page 1.
        request(0);
    }

    @Override
    public void onLoadMore() {
        request(pagenum + 1);
    }

    protected BaseViewHolder2 createRow(ViewGroup parent) {
        return new LiveOnlineMemberViewHolder(parent);
    }

    /** Asks for the members (the room's group; a subclass may ask for another list). */
    protected void requestList(int page, HttpCallback<SingleDogListBean> callback) {
        BlindDateHttpApi.getInstance().getSingleDogList(anchorId, roomId, page, "", sex, callback);
    }

    private void request(final int page) {
        // A load-more made while another request is out is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        requestList(page, new HttpCallback<SingleDogListBean>() {
            @Override
            public void onSuccess(SingleDogListBean result) {
                loading = false;
                // Once the bound list view is gone, the answer is ignored, after loading has been
                // cleared.
                if (recycler_view == null) {
                    return;
                }
                pagenum = page;
                // Page 0 replaces the rows; later pages append.
                if (page == 0) {
                    adapter.clear();
                }
                // Arriving rows re-arm load-more with this fragment as the listener; an empty page
                // switches the footer to no-more.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    adapter.addAll(result.getData());
                    adapter.setMore(R.layout.view_more, SingleSbListFragment.this);
                } else {
                    adapter.setNoMore(R.layout.view_nomore);
                }
                if (adapter.getCount() == 0) {
                    recycler_view.showEmpty();
                }
            }

            @Override
            public void onFail(int code, String message) {
                loading = false;
                Logger.e("SingleSbListFragment", "singles failed: " + message);
                // An empty list shows the error view. Otherwise the rows stay and the footer is
                // paused.
                if (recycler_view != null && adapter.getCount() == 0) {
                    recycler_view.showError();
                } else if (recycler_view != null) {
                    adapter.pauseMore();
                }
            }
        });
    }

    public class LiveOnlineMemberViewHolder extends BaseViewHolder2<SingleDogListBean.DataBean> {
        @BindView(R.id.tv_count_down)
        public TextView tv_count_down;
        @BindView(R.id.rb_invite)
        public RoundButton rb_invite;
        @BindView(R.id.cir_head)
        public CircleImageView cir_head;
        @BindView(R.id.view_sex)
        public View view_sex;
        @BindView(R.id.iv_sex)
        public ImageView iv_sex;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_info)
        public TextView tv_info;
        @BindView(R.id.ll_invite)
        public LinearLayout ll_invite;
        /**
         * The user id this holder currently shows. The invite callback compares against it because
         * the holder may have been rebound to another user by then.
         */
        private String boundUserId;

        public LiveOnlineMemberViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_live_online_member);
        }

        @Override
        public void setData(final SingleDogListBean.DataBean data) {
            Glide.with(getContext()).load(data.getHeadpho()).placeholder(R.drawable.head_default).into(cir_head);
            // Sex "2" takes the woman background and icon; any other value, null included, takes
            // the man's.
            if ("2".equals(data.getSex())) {
                view_sex.setBackgroundResource(R.drawable.bg_sex_woman);
                iv_sex.setImageResource(R.drawable.ranking_age_lady_icon);
            } else {
                view_sex.setBackgroundResource(R.drawable.bg_sex_man);
                iv_sex.setImageResource(R.drawable.ranking_age_man_icon);
            }
            tv_name.setText(data.getNickname());
            tv_info.setText("");
            // The id is kept as text, so user id 1234 becomes "1234", matching what the invite
            // callback stores.
            final String userId = String.valueOf(data.getUserid());
            boundUserId = userId;
            // An invited user gets the invited label in place of the button.
            boolean invited = invitedIds.contains(userId);
            tv_count_down.setVisibility(invited ? View.VISIBLE : View.GONE);
            if (invited) {
                tv_count_down.setText("已邀请");
            }
            rb_invite.setVisibility(invited ? View.GONE : View.VISIBLE);
            // The listener is set again on every bind, so a tap always invites the user shown now.
            rb_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BlindDateHttpApi.getInstance().inviteLink(anchorId, roomId, data.getUserid(), data.getSex(), new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse result) {
                            // Recorded before the check below, so the user shows as invited when
                            // their row is bound again even if this holder has moved on. For
                            // example: tap invite on user 7, scroll until this holder shows user
                            // 9, then the answer arrives. "7" joins the set and the row for 9 is
                            // left alone.
                            invitedIds.add(userId);
                            if (!userId.equals(boundUserId)) {
                                return;
                            }
                            rb_invite.setVisibility(View.GONE);
                            tv_count_down.setVisibility(View.VISIBLE);
                            tv_count_down.setText("已邀请");
                        }

                        @Override
                        public void onFail(int code, String message) {
                            ToastUtil.showToast(message);
                        }
                    });
                }
            });
        }
    }
}
