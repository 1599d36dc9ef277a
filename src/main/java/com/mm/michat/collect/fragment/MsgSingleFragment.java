package com.mm.michat.collect.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.mm.michat.R;
import com.mm.michat.collect.bean.SingleDogListBean;

import unnamed.BaseViewHolder2;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.StringUtils;

/**
 * The singles of the anchor's group who are not in the room (getOutsideSingleDogList), in the rows
 * of SingleSbListFragment, with the page at the "url" argument above them when one is given.
 */
public class MsgSingleFragment extends SingleSbListFragment {
    @BindView(R.id.webview)
    public WebView webview;

    public static MsgSingleFragment newInstance(String roomId, String anchorId, String sex, String url) {
        MsgSingleFragment fragment = new MsgSingleFragment();
        fragment.setArguments(arguments(roomId, anchorId, sex));
        fragment.getArguments().putString("url", url);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_msg_single;
    }

    @Override
    protected void initView() {
        super.initView();
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (StringUtils.isEmpty(url)) {
            webview.setVisibility(View.GONE);
        } else {
            webview.loadUrl(url);
        }
    }

    @Override
    protected BaseViewHolder2 createRow(ViewGroup parent) {
        return new LiveOnlineMemberViewHolder(parent);
    }

    @Override
    protected void requestList(int page, HttpCallback<SingleDogListBean> callback) {
        BlindDateHttpApi.getInstance().getOutsideSingleDogList(anchorId, roomId, page, "", sex, callback);
    }

    /** A row of this list (bound by its own binder, with the same views). */
    public class LiveOnlineMemberViewHolder extends SingleSbListFragment.LiveOnlineMemberViewHolder {
        public LiveOnlineMemberViewHolder(ViewGroup parent) {
            super(parent);
        }
    }
}
