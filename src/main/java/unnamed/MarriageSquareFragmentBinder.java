/*
 * Binds the fragment's two views from source when constructed and clears them on unbind, after
 * which the binder holds no fragment reference; calling unbind twice throws IllegalStateException.
 */
package unnamed;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.MarriageSquareFragment;

public class MarriageSquareFragmentBinder<T extends MarriageSquareFragment> implements Unbinder {
    protected T target;

    public MarriageSquareFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.ll_base = finder.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_base = null;
        target.recyclerView = null;

        // Dropping target both releases the fragment and arms the guard above against a repeated
        // unbind.
        this.target = null;
    }
}
