/*
 * Shows a full-screen, swipeable preview of photo urls passed in the launching intent, starting at
 * a given position. getIntentData fills the url list and start index. initView hands that same
 * list to the inner PhotoPagerAdapter and keeps a one-based page counter in tvPager in step with
 * page selection. The adapter inflates one layout per page and loads its url into a PhotoView with
 * Glide, skipping the memory cache but caching on disk. The back arrow finishes the activity, and
 * every stop calls CacheUtil.release.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.ninegrid.preview.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import unnamed.CacheUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

public class HeadPhoPreviewActivity extends MichatBaseActivity {

    @BindView(R.id.iv_topback)
    public ImageView ivTopback;
    @BindView(R.id.viewPager)
    public HackyViewPager viewPager;
    @BindView(R.id.tv_pager)
    public RoundButton tvPager;
    /**
     * Zero-based page position: it starts as the intent's "currentItem" value (0 when that extra
     * is absent) and is updated on every page selection.
     */
    private int currentIndex; //点击选中的item
    /**
     * Set to the url of each page the user selects; the start page does not set it, because the
     * jump to it happens before the listener is attached.
     */
    private String currentUrl; // 当前页滑动到的url
    /**
     * Replaced in getIntentData by the caller's list, and that same list instance goes to the
     * adapter, so the page count and the counter text read the same data.
     */
    private List<String> photoUrls = new ArrayList<>(); // 存储url集合

    private HeadPhoPreviewActivity.PhotoPagerAdapter adapter;

    /**
     * 获取跳转该页所携带的参数
     */
    @Override
    protected void getIntentData() {
        // Runs the base extraction first, then reads the url list and start position; the list
        // replaces the empty default rather than being added to it.
        super.getIntentData();
        //获取用户头像url
        photoUrls = getIntent().getStringArrayListExtra("userHeadphoUrl");
        //当前位置item
        currentIndex = getIntent().getIntExtra("currentItem", 0);
    }

    /**
     * 容器创建预方法
     *
     * @param savedInstanceState 上次保存的数据信息
     */
    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // Full screen and no title are requested here, before the layout exists, because
        // requestWindowFeature only takes effect if it is called before content is set.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        // The adapter gets the same list object as photoUrls, so getCount and the counter text
        // agree.
        adapter = new HeadPhoPreviewActivity.PhotoPagerAdapter(photoUrls, this);
        viewPager.setAdapter(adapter);
        // The jump to the start page happens before the listener is added, so onPageSelected does
        // not run for it; the counter for that page is set at the end of this method.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The counter is one-based: selecting position 2 of five urls formats the select
                // string with 3 and 5.
                tvPager.setText(String.format(getString(R.string.select), currentIndex + 1, photoUrls.size()));
                currentUrl = photoUrls.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        // Initial counter for the start page; for example, currentItem 0 with three urls gives 1
        // and 3.
        tvPager.setText(String.format(getString(R.string.select), currentIndex + 1, photoUrls.size()));
    }

    /**
     * ViewBinding初始化
     *
     * @param savedInstanceState 上次保存的数据信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; those
        // fields stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Each page is its own inflated view and also serves as that page's key; the ViewPager asks
     * for pages as needed and removes the ones it discards.
     */
    public class PhotoPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

        private List<String> urls = new ArrayList<>();
        private Context context;
        /**
         * Holds the url of whichever page was last instantiated or made primary, since both paths
         * write it.
         */
        String currentUrl;

        public PhotoPagerAdapter(@NonNull List<String> urls, Context context) {
            this.urls = urls;
            this.context = context;
        }

        /**
         * Swaps in a new list and notifies; because getItemPosition returns POSITION_NONE, every
         * existing page is rebuilt from the new list.
         */
        public void setUrls(List<String> urls) {
            this.urls = urls;
            notifyDataSetChanged();
        }

        @Override
        public void setPrimaryItem(View container, int position, Object object) {
            // PagerAdapter's ViewGroup overload forwards to this View overload by default, so this
            // records the url of the page that becomes primary.
            currentUrl = urls.get(position);
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Only calls the superclass, which in turn reaches the View overload above.
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container explicitly further
            // down.
            View view = LayoutInflater.from(context).inflate(R.layout.item_headphoview, container,
                    false);
            final PhotoView imageView = (PhotoView) view.findViewById(R.id.pv);
            currentUrl = urls.get(position);
            // Thumbnail request for the same url; Glide runs it alongside the full request and
            // shows its result until the full image arrives.
            DrawableTypeRequest<String> thumbnailRequest = Glide
                    .with(context)
                    .load(currentUrl);
            // 对Imageview使用glide追加缩略图
            Glide.with(context)
                    .load(currentUrl)
                    //并使用缩略图 原图做对比
                    .thumbnail(thumbnailRequest)
                    //跳过内存缓存
                    .skipMemoryCache(true)
                    //缓存源资源和转化后的资源
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级
                    .priority(Priority.HIGH)
                    .error(R.drawable.shanlian_default)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false in both callbacks lets Glide carry on with its default
                        // handling: it sets the loaded image, or the error drawable on failure.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    //此处开始加载（目标ImageView）
                    .into(imageView);
            // The view is added and also returned as the page key, which isViewFromObject compares
            // by identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view itself, so removing it undoes the addView from
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            ((SingleHeadPhoPreviewActivity) context).finish();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale on a data change, so pages are recreated
            // instead of reused.
            return POSITION_NONE;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, not only on destroy, so it also happens when the user simply leaves
        // the screen.
        CacheUtil.release(this);
    }

    /**
     * 获取布局文件ID
     *
     * @return 布局文件ID
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_headphopreview;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @OnClick(R.id.iv_topback)
    public void onViewClicked() {
        // The back arrow closes the preview.
        finish();
    }
}
