/*
 * Shows one user's head image, or a video cover with a play control, using arguments set by
 * newInstance. onCreateView binds the two image views with ButterKnife and onDestroyView releases
 * that binding. initView reads the arguments and adds a touch filter on the cover. It then sets up
 * either the video-play click or the image-preview click, and loads the image with Glide or, when
 * the URL is empty, shows a default drawable.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseFragment;

import com.bumptech.glide.Glide;
import unnamed.PageNavigator;
import unnamed.StringUtils;

public class UserHeadFragment extends MichatBaseFragment {
    private String headUrl;
    private String videoUrl;
    Unbinder unbinder;
    private boolean isSelf;
    @BindView(R.id.cover)
    public ImageView cover;
    @BindView(R.id.record_preview)
    public ImageView recordPreview;


    /**
     * Stores all four values in the arguments; initView reads them back under the same keys,
     * including the lower-case "isself".
     */
    public static UserHeadFragment newInstance(boolean isVideo, String headUrl, String videoUrl, boolean isSelf) {
        Bundle args = new Bundle();
        UserHeadFragment fragment = new UserHeadFragment();
        args.putBoolean("isVideo", isVideo);
        args.putString("headUrl", headUrl);
        args.putString("videoUrl", videoUrl);
        args.putBoolean("isself", isSelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.view_userheadpreview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder set here is released in onDestroyView, which therefore needs onCreateView
        // to have run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    protected void initPresenter() {

    }

    private boolean isVideo;
    //获取Touch的坐标
    float downX = 0f;
    float downY = 0f;
    float upX = 0f;
    float upY = 0f;

    @Override
    protected void initView() {
        isVideo = getArguments().getBoolean("isVideo");
        isSelf = getArguments().getBoolean("isself");
        headUrl = getArguments().getString("headUrl");
        videoUrl = getArguments().getString("videoUrl");

        // Returns true only on an ACTION_UP that passes the test below, which consumes the up so
        // the cover's click listener does not fire; every other event is left to the view.
        cover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    upX = event.getX();
                    upY = event.getY();

                    // A move under 6 px on either axis counts as a tap even if the other axis
                    // moved far, so dx 3 and dy 80 return false and the click runs. Only when both
                    // axes moved at least 6 px and one moved over 60 is the up consumed, e.g. dx
                    // 70 and dy 10; dx 30 and dy 30 still return false.
                    if (Math.abs(downX - upX) < 6 || Math.abs(downY - upY) < 6) {
                        return false;
                    }

                    if (Math.abs(downX - upX) > 60 || Math.abs(downY - upY) > 60) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Video mode shows the play control, which plays videoUrl with headUrl as its cover; image
        // mode hides it and lets a tap on the cover open the image preview, but only when headUrl
        // is set.
        if (isVideo) {
            recordPreview.setVisibility(View.VISIBLE);
            recordPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PageNavigator.playVideo(getContext(), videoUrl, headUrl);
                }
            });
        } else {
            recordPreview.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(headUrl)) {
                cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PageNavigator.previewImage(getContext(), headUrl);
                    }
                });
            }
        }

        // The disk cache keeps the source image, and the load runs at high priority with no
        // animation.
        if (!StringUtils.isEmpty(headUrl)) {
            Glide.with(getContext())
                    .load(headUrl)
                    .asBitmap()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .into(cover);
        } else {
            // With no head URL the default image is shown; on the user's own page a tap on the
            // cover opens profile editing.
            if (isSelf) {
                cover.setImageResource(R.drawable.shanlian_default);

                cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PageNavigator.openProfileEdit(getContext(), true);
                    }
                });
            } else {
                cover.setImageResource(R.drawable.shanlian_default);
            }
        }


    }

    @Override
    protected void initData() {

    }

}
