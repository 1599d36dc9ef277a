/*
 * Binds four views of the vertical fragment when constructed: two EasyRecyclerViews, a
 * LinearLayout and a TextView. unbind nulls all four and throws if repeated. Lookups run top to
 * bottom, so a missing id stops binding there and leaves the later fields unset.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.BlinddateVerticalFragment;

public class VerticalFragmentBinder<T extends BlinddateVerticalFragment> implements Unbinder {
    protected T target;

    public VerticalFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.videolist = finder.findRequiredViewAsType(source, R.id.videolist, "field 'videolist'", EasyRecyclerView.class);
        // Field names differ from their ids here (llRecommendfollow for ll_recommendfollow), so
        // renaming either side means changing this line too.
        target.llRecommendfollow = finder.findRequiredViewAsType(source, R.id.ll_recommendfollow, "field 'llRecommendfollow'", LinearLayout.class);
        target.tvOnrefre = finder.findRequiredViewAsType(source, R.id.tv_onrefre, "field 'tvOnrefre'", TextView.class);
        target.recommendvideofollowlist = finder.findRequiredViewAsType(source, R.id.recommendvideofollowlist, "field 'recommendvideofollowlist'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.videolist = null;
        target.llRecommendfollow = null;
        target.tvOnrefre = null;
        target.recommendvideofollowlist = null;

        this.target = null;
    }
}
