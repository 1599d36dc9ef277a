/*
 * Full-screen pager over a list of trend pictures passed in the launching Intent, opened at a
 * given index. initView reads the extras, shows or hides the page counter, and hands the list to
 * PhotoPagerAdapter. initPageListener keeps currentItem, currentPicture and the counter text in
 * step with the pager. The back arrow and the back key both finish the screen with a scale-out
 * exit animation. onDestroy calls CacheUtil.clear for this activity.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.widget.HackyViewPager;

import java.util.List;

import unnamed.CacheUtil;
import unnamed.PhotoPagerAdapter;
import unnamed.PhotoPreviewHelper;
import unnamed.StringUtils;

public class TrendsPhoPreViewActivity extends MichatBaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys, read in initView: a serializable picture list, the starting index, and a
     * show string that controls the counter.
     */
    public static final String KEY_TRENDSPHOTO_INFO = "TRENDSPHOTO_INFO";
    public static final String KEY_IS_SELF = "IS_SELF";
    public static final String KEY_CURRENT_ITEM = "CURRENT_ITEM";
    public static final String KEY_SHOW = "show";
    @BindView(R.id.tv_pager)
    public RoundButton tvPager;
    @BindView(R.id.rootView)
    public RelativeLayout rootView;
    @BindView(R.id.iv_topback)
    public ImageView ivTopback;
    HackyViewPager pager;
    PhotoPagerAdapter pagerAdapter;
    private PhotoPreviewHelper photoHelper;
    private List<TrendsModel.PicturesBean> pictures;
    private int currentItem;
    TrendsModel.PicturesBean currentPicture = new TrendsModel.PicturesBean();
    public boolean isSelf = false;
    public String showFlag = "1";

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // Window flags and features are set here, before the content view exists, because
        // requestWindowFeature must be called before content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

        }
    }

    @Override
    protected void initView() {

        this.ivTopback.setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        pager = (HackyViewPager) findViewById(R.id.pager);

        Intent intent = getIntent();
        // The cast is unchecked: the extra must be a List of PicturesBean, and it is used below
        // without a null check.
        pictures = (List<TrendsModel.PicturesBean>) intent.getSerializableExtra(KEY_TRENDSPHOTO_INFO);
        currentItem = intent.getIntExtra(KEY_CURRENT_ITEM, 0);
        showFlag = intent.getStringExtra(KEY_SHOW);

        // The counter is shown only when the show extra is non-empty according to
        // StringUtils.isEmpty.
        if (StringUtils.isEmpty(showFlag)) {
            tvPager.setVisibility(View.GONE);
        } else {
            tvPager.setVisibility(View.VISIBLE);
        }
        // KEY_CURRENT_ITEM, which defaults to 0, must be a valid index into the list, so the list
        // cannot be empty.
        currentPicture = pictures.get(currentItem);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), pictures);
        pager.setAdapter(pagerAdapter);
        // The pager jumps to the requested picture before the listener is attached, which is why
        // initPageListener sets the counter text once itself.
        pager.setCurrentItem(currentItem);
        initPageListener();
    }

    void initPageListener() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // onPageScrolled and onPageSelected both update the same state. The counter is
                // 1-based: position 2 of 5 pictures passes 3 and 5 to the R.string.select format.
                currentItem = position;
                tvPager.setText(String.format(getString(R.string.select), currentItem + 1, pictures.size()));
                currentPicture = pictures.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                currentItem = position;
                tvPager.setText(String.format(getString(R.string.select), currentItem + 1, pictures.size()));
                currentPicture = pictures.get(position);
            }

        });
        tvPager.setText(String.format(getString(R.string.select), currentItem + 1, pictures.size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields tvPager, rootView and ivTopback to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trendsphopreview;
    }

    @Override
    protected boolean hasTitleBar() {
        // No title bar, which matches the full-screen window set in beforeCreate.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheUtil.clear(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_topback) {
            onBackPressed();
        }
    }



    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish: 0 gives no enter animation for the screen being returned to,
        // and scale_out plays as this one leaves.
        overridePendingTransition(0, R.anim.scale_out);
    }
}
