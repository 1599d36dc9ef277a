/*
 * Final step of the card: the photo grid, the rules box and the upload. photos is the adapter's
 * own list, and after each showPhotos call it holds the picked photos followed by one empty add
 * cell while fewer than MAX_PHOTOS are picked. Gallery picks come back through onActivityResult
 * and deletes through the child click; both change photos and then call showPhotos. publish checks
 * the photos, the box and the publishing flag, then sends the static draft with the files; on
 * success it opens the card screen and closes the steps.
 */
package com.mm.michat.collect.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.bean.AddMarriageBean;
import com.mm.michat.collect.bean.PublishPhotoBean;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.zego.widgets.checkbox.SmoothHookCheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseRecyclerAdapter;
import unnamed.BlindDateHttpApi;
import unnamed.HttpCallback;
import unnamed.ImagePicker;
import unnamed.PhotoAdapter;
import unnamed.PictureResultParser;
import unnamed.StringUtils;
import unnamed.ToastUtil;

import static com.mm.michat.collect.activity.PublishMarriageFirstActivity.draft;

/**
 * The last step of publishing my card: up to six photos (PhotoAdapter, an add cell after them) and
 * the rules check box. Next publishes the card with the photos (BlindDateHttpApi.publishMarriage);
 * on success the steps close and my card shows (MarriageInfoActivity).
 */
public class PublishMarriageSevActivity extends MichatBaseActivity {

    /**
     * Limits both the add cell and how many picked paths are kept.
     */
    static final int MAX_PHOTOS = 6;
    /**
     * Request code for the gallery, matched again in onActivityResult.
     */
    static final int REQUEST_PHOTO = 188;

    public ImageView iv_head;
    public TextView tv_name;
    public TextView tv_next;
    public LinearLayout ll_check_box;
    public SmoothHookCheckBox check_box;
    public EasyRecyclerView recycle_view;

    /**
     * Holds photo beans with a path and the empty add cell; the adapter is given this same list.
     */
    private final List<PublishPhotoBean> photos = new ArrayList<>();
    private PhotoAdapter adapter;
    /**
     * True while a publish request is in flight, so further taps on Next do nothing.
     */
    private boolean publishing;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_marriage_sev;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        PublishMarriageFirstActivity.begin(this, iv_head, tv_name);
        adapter = new PhotoAdapter(R.layout.item_publish_photo, photos);
        recycle_view.setLayoutManager(new GridLayoutManager(this, 3));
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter a, View view, int position) {
                // Only the add cell has an empty path, so tapping a photo does nothing and tapping
                // the add cell opens the gallery.
                if (StringUtils.isEmpty(photos.get(position).getPhoto())) {
                    ImagePicker.openGallery(PublishMarriageSevActivity.this, REQUEST_PHOTO);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter a, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // After a delete, showPhotos restores the add cell; with six photos, deleting
                    // one brings the add cell back as the sixth cell.
                    photos.remove(position);
                    showPhotos();
                }
            }
        });
        showPhotos();
    }

    /** The picked photos, then the add cell while there is room. */
    private void showPhotos() {
        // Goes backwards so removal does not shift indexes still to be checked; this drops the old
        // add cell so there is never more than one.
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (StringUtils.isEmpty(photos.get(i).getPhoto())) {
                photos.remove(i);
            }
        }
        // With 2 photos, an add cell makes 3 cells in one grid row; with 6, none is added.
        if (photos.size() < MAX_PHOTOS) {
            photos.add(new PublishPhotoBean("", false));
        }
        // Refreshes the grid after each rebuild of the shared list.
        adapter.setNewData(photos);
    }

    /**
     * Paths of the real photos in grid order, without the add cell.
     */
    private List<String> pickedPaths() {
        List<String> paths = new ArrayList<>();
        for (PublishPhotoBean bean : photos) {
            if (!StringUtils.isEmpty(bean.getPhoto())) {
                paths.add(bean.getPhoto());
            }
        }
        return paths;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the grid unchanged.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> picked = PictureResultParser.parse(data);
        if (picked == null) {
            return;
        }
        // Starts from the photos already shown, so new picks are added after them.
        List<String> paths = pickedPaths();
        for (LocalMedia media : picked) {
            // A compressed pick's compressed file is used; otherwise the original path.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            // Skips empty paths and stops at the cap: with 4 shown and 3 picked, only the first 2
            // picks are kept.
            if (!StringUtils.isEmpty(path) && paths.size() < MAX_PHOTOS) {
                paths.add(path);
            }
        }
        // The list is rebuilt from paths, with every bean marked true, before showPhotos adds the
        // add cell.
        photos.clear();
        for (String path : paths) {
            photos.add(new PublishPhotoBean(path, true));
        }
        showPhotos();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_box:
                check_box.setChecked(!check_box.isChecked(), true);
                break;
            case R.id.tv_next:
                publish();
                break;
            case R.id.tv_pre:
                finish();
                break;
            default:
                break;
        }
    }

    private void publish() {
        List<String> paths = pickedPaths();
        // The checks run in order: photos, then the rules box, then the in-flight flag.
        if (paths.isEmpty()) {
            ToastUtil.show("请至少上传一张照片");
            return;
        }
        if (!check_box.isChecked()) {
            ToastUtil.show("请先同意相亲角发布规则");
            return;
        }
        if (publishing) {
            return;
        }
        // Set before the request and cleared in both callbacks.
        publishing = true;
        // LinkedHashMap keeps the upload in grid order.
        Map<String, File> files = new LinkedHashMap<>();
        for (String path : paths) {
            File file = new File(path);
            String name = file.getName();
            String key = name;
            // Keys must be unique: three files named a.jpg become a.jpg, 1_a.jpg and 2_a.jpg.
            for (int i = 1; files.containsKey(key); i++) {
                key = i + "_" + name;
            }
            files.put(key, file);
        }
        showLoading("发布中");
        // The static draft filled by the earlier steps is sent with the files.
        BlindDateHttpApi.getInstance().publishMarriage(draft, files, new HttpCallback<AddMarriageBean>() {
            @Override
            public void onSuccess(AddMarriageBean result) {
                publishing = false;
                dismissLoading();
                ToastUtil.show("发布成功");
                startActivity(new Intent(PublishMarriageSevActivity.this, MarriageInfoActivity.class));
                // The card screen is started first, then the steps are closed.
                PublishMarriageFirstActivity.finishSteps();
            }

            @Override
            public void onFail(int code, String message) {
                publishing = false;
                dismissLoading();
                // Code -1 gets the network message; any other failure shows the server's message,
                // and the flag is clear so Next can be tapped again.
                ToastUtil.show(code == -1 ? "发布失败，请检查网络重试" : message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaves the static steps list before the base teardown.
        PublishMarriageFirstActivity.steps.remove(this);
        super.onDestroy();
    }
}
