/*
 * Binds the grid of photos for a post. An item with no photo shows the "add" cell, and an item
 * with a photo is loaded either as a URL or as a local file, center-cropped with rounded corners.
 * Each cell's delete button is shown according to the item's isDelete flag.
 */
package unnamed;

import android.support.annotation.Nullable;
import com.bumptech.glide.Glide;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Priority;
import com.mm.michat.R;
import com.mm.michat.collect.bean.PublishPhotoBean;

import java.io.File;
import java.util.List;

/**
 * 上传图片列表
 */
public class PhotoAdapter extends BaseRecyclerAdapter<PublishPhotoBean, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, @Nullable List<PublishPhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishPhotoBean item) {
        // Any exception is printed and the rest of the binding is skipped, so that cell may stay
        // partly updated.
        try {
            // Delete-button taps are registered through the helper rather than handled in this
            // adapter.
            helper.addOnClickListener(R.id.bt_del);
            LinearLayout llAdd = (LinearLayout) helper.getView(R.id.ll_add);
            ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
            ImageButton ibDel = (ImageButton) helper.getView(R.id.bt_del);
            // An empty or null photo marks the placeholder cell, so the add layout shows in place
            // of the image.
            if (TextUtils.isEmpty(item.getPhoto())) {
                llAdd.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
            } else {
                llAdd.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                String url = item.getPhoto();
                // Any path containing "http" anywhere is treated as a remote URL, and everything
                // else is opened as a file path.
                if (url.contains("http")) { //图片URL地址
                    Glide.with(mContext)
                            .load(url)
                            .centerCrop()
                            .priority(Priority.HIGH)
                            .transform(new ImageTransform[]{new CenterCropTransform(mContext), new RoundCornerTransform(mContext, 4)})
                            .into(ivImage);
                } else {//图片路径
                    File file = new File(url);
                    Glide.with(mContext)
                            .load(file)
                            .centerCrop()
                            .priority(Priority.HIGH)
                            .transform(new ImageTransform[]{new CenterCropTransform(mContext), new RoundCornerTransform(mContext, 4)})
                            .into(ivImage);
                }
            }
            // The delete button follows isDelete independently of whether a photo is set.
            if (item.isDelete()) {
                ibDel.setVisibility(View.VISIBLE);
            } else {
                ibDel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
