/*
 * Loads the whole album in one request with no paging, and each successful load replaces the list.
 * initView reads the arguments, builds the adapter and registers for events, and onDestroyView
 * unregisters. The loading flag lets only one request run at a time. A cell looks up the adapter's
 * current data at click time, so the preview opens on the photo that was clicked.
 */
package com.mm.michat.collect.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.entity.OtherUserInfoShortVideo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import unnamed.BaseApi;
import unnamed.BaseResponse;
import unnamed.BaseViewHolder2;
import unnamed.ContentEvent;
import unnamed.HostConfig;
import unnamed.HttpRequestFactory;
import unnamed.Logger;
import unnamed.PageNavigator;
import unnamed.RecyclerArrayAdapter;
import unnamed.ResponseCallback;

/**
 * Page 2 ("相册") of the blind-date profile: the user's photos in a three-column grid, from
 * /photo/get_photo_list.php. loadData reloads the whole album (the host calls it when the page is
 * selected and at the bottom of the scroll); an upload posts ContentEvent.Refresh, which reloads
 * it too. A photo opens the full-screen preview of the album.
 */
public class BlinddatePersonalPhotoFragment extends MichatBaseFragment {
    /**
     * Log tag for failures of the album request.
     */
    private static final String TAG = "BlinddatePersonalPhotoFragment";

    @BindView(R.id.easyrectclerview)
    public EasyRecyclerView easyrectclerview;

    /**
     * Sent as the "userid" parameter; it stays null when the fragment has no arguments.
     */
    private String userid;
    private boolean isSelf;
    /**
     * True while a request is out, and later loadData calls are ignored until then. Both callbacks
     * clear it first.
     */
    private boolean loading;
    /**
     * Null until initView runs; loadData returns early while it is null.
     */
    private RecyclerArrayAdapter<OtherUserInfoShortVideo> adapter;

    public static BlinddatePersonalPhotoFragment newInstance(String userid, boolean isSelf) {
        Bundle args = new Bundle();
        args.putString("userid", userid);
        args.putBoolean("isSelf", isSelf);
        BlinddatePersonalPhotoFragment fragment = new BlinddatePersonalPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.blinddate_fragment_personal_photo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Page 2 of the host's pager, which takes its height from the page shown.
        if (getActivity() instanceof MyselfUserInfoforXianqinActivity
                && ((MyselfUserInfoforXianqinActivity) getActivity()).getViewPager() != null) {
            ((MyselfUserInfoforXianqinActivity) getActivity()).getViewPager().setObjectForPosition(view, 2);
        }
        return view;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            userid = args.getString("userid");
            isSelf = args.getBoolean("isSelf", false);
        }
        adapter = new RecyclerArrayAdapter<OtherUserInfoShortVideo>(getContext()) {
            @Override
            public BaseViewHolder2 OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OtherPhotoViewHolder(parent);
            }
        };
        easyrectclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Nested scrolling is off, so the grid moves with the host's outer scroll instead of
        // scrolling on its own.
        easyrectclerview.setNestedScrollingEnabled(false);
        easyrectclerview.setAdapter(adapter);
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the view, so Refresh events cannot reach a fragment that has
        // no grid.
        EventBus.getDefault().unregister(this);
    }

    /** Reloads the album. */
    @Override
    public void loadData() {
        // Also returns before initView has built the adapter, so a call from the host before the
        // view exists does nothing.
        if (loading || adapter == null) {
            return;
        }
        loading = true;
        new BaseApi().newRequest(HttpRequestFactory.getFactory(), HostConfig.PhotoUrls.photoListUrl)
                .addParam("userid", userid)
                .build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response, long id) {
                        // Cleared before the reply is checked, so even a failed reply lets the
                        // next loadData run.
                        loading = false;
                        BaseResponse r = BaseApi.parseResponse((String) response);
                        // An unsuccessful reply, null data, or data that is not a JSON array goes
                        // to onFail with the server's content text.
                        if (!r.isSuccess() || r.getData() == null || !r.getData().isJsonArray()) {
                            onFail(r.getContent());
                            return;
                        }
                        List<OtherUserInfoShortVideo> photos = new Gson().fromJson(r.getData(),
                                new TypeToken<List<OtherUserInfoShortVideo>>() {
                                }.getType());
                        // The view may be gone by the time the reply arrives; the result is then
                        // dropped.
                        if (adapter == null || easyrectclerview == null) {
                            return;
                        }
                        // Clear followed by addAll replaces the album. For example, after an
                        // upload a grid of 5 photos becomes the server's 6.
                        adapter.clear();
                        adapter.addAll(photos);
                        if (photos.isEmpty()) {
                            easyrectclerview.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, long id) {
                        loading = false;
                        onFail(e.toString());
                    }
                });
    }

    private void onFail(String message) {
        Logger.e(TAG, "photo list failed: " + message);
        // The error view only replaces an empty grid, so a failed reload keeps photos that are
        // already shown.
        if (easyrectclerview != null && adapter != null && adapter.getCount() == 0) {
            easyrectclerview.showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ContentEvent.Refresh event) {
        loadData();
    }

    /** The URLs of the album, in list order. */
    private List<String> photoUrls() {
        // Gives the preview each photo's full url, not the cover urls the cells show.
        List<String> urls = new ArrayList<>();
        for (OtherUserInfoShortVideo photo : adapter.getAllData()) {
            urls.add(photo.url);
        }
        return urls;
    }

    /**
     * An inner class, so a click can reach the fragment's adapter and photoUrls.
     */
    public class OtherPhotoViewHolder extends BaseViewHolder2<OtherUserInfoShortVideo> {
        @BindView(R.id.iv_photo)
        public ImageView ivPhoto;

        public OtherPhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.blinddate_item_personal_photo);
        }

        @Override
        public void setData(final OtherUserInfoShortVideo photo) {
            // The cell shows converurl when it is present and falls back to url otherwise.
            String url = photo.converurl == null || photo.converurl.isEmpty() ? photo.url : photo.converurl;
            Glide.with(getContext()).load(url).centerCrop().placeholder(R.drawable.default_img).into(ivPhoto);
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // indexOf finds the photo by equals in the current data, so the third cell
                    // opens at index 2. A photo no longer in the data gives -1.
                    PageNavigator.openImagePreview(v.getContext(), photoUrls(), adapter.getAllData().indexOf(photo));
                }
            });
        }
    }
}
