/*
 * Shows one carousel image: createView makes a bare ImageView and keeps it, and updateUI loads the
 * item's img_url into it. createView must run before updateUI on the same instance.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.collect.bean.CarouselInfo;

/**
 * 描述：banner管理
 */
public class CarouselBannerViewHolder implements BannerHolderCreator<CarouselInfo.CarouselContent> {

    /**
     * Each holder owns one page's view, and updateUI writes into the view createView last built.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, CarouselInfo.CarouselContent data) {
        // An empty img_url loads nothing, leaving the view's earlier image in place.
        if (!StringUtils.isEmpty(data.getImg_url())) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide bypasses the memory cache, caches every variant on disk, and loads at high
            // priority with rounded corners.
            Glide.with(context)
                    .load(data.getImg_url())
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .transform(new ImageTransform[]{new RoundCornerTransform(context, 8)})
                    .into(imageView);
        }
    }
}
