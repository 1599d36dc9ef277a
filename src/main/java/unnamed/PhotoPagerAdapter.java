/*
 * Gives a ViewPager one fragment per trend picture: getItem makes a PhotoPageFragment that holds
 * only that picture's url in its arguments. When its view is created, the fragment builds a
 * zoomable PhotoView and loads the url into it with Glide. As a FragmentStatePagerAdapter, it
 * destroys pages far from the current one and rebuilds them later from those arguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/** The pages of the trend photo preview: one zoomable photo per picture. */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private final List<TrendsModel.PicturesBean> pictures;

    public PhotoPagerAdapter(FragmentManager fm, List<TrendsModel.PicturesBean> pictures) {
        super(fm);
        this.pictures = pictures;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoPageFragment.newInstance(pictures.get(position).url);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so getItem is never asked for a position.
        return pictures == null ? 0 : pictures.size();
    }

    /** One photo, zoomable, fitted to the page. */
    public static class PhotoPageFragment extends Fragment {

        static PhotoPageFragment newInstance(String url) {
            Bundle args = new Bundle();
            // The url travels in the arguments bundle, so a fragment that the system recreates
            // after a restore still knows its picture.
            args.putString("url", url);
            PhotoPageFragment fragment = new PhotoPageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            PhotoView photoView = new PhotoView(inflater.getContext());
            String url = getArguments() != null ? getArguments().getString("url") : null;
            // An absent or empty url leaves the PhotoView blank rather than calling Glide.
            if (!TextUtils.isEmpty(url)) Glide.with(this).load(url).into(photoView);
            return photoView;
        }
    }
}
