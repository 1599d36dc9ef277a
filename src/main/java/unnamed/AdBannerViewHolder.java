/*
 * Shows one banner ad image: createView makes a bare ImageView and keeps it, and updateUI later
 * loads the ad's url into that same view. createView must therefore run before updateUI on the
 * same instance.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.collect.bean.AdBaseBean;

/**
 * 描述：Banner展示广告位图片
 */
public class AdBannerViewHolder implements BannerHolderCreator<AdBaseBean.AdContent> {

    /**
     * The only view this holder owns. Each instance backs one banner page, and updateUI draws into
     * whatever createView last built.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, AdBaseBean.AdContent data) {
        // With an empty url nothing is loaded, so the view keeps any image it already showed.
        if (!StringUtils.isEmpty(data.url)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide skips the memory cache but keeps every variant on disk, and loads at high
            // priority with rounded corners applied.
            Glide.with(context)
                    .load(data.url)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .transform(new ImageTransform[]{new RoundCornerTransform(context, 8)})
                    .into(imageView);
        }
    }
}
