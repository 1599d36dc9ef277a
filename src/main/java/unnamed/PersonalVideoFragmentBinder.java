/*
 * Sets the video fragment's recyclerView from source on construction and sets it back to null on
 * unbind.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.BlinddatePersonalVideoFragment;

public class PersonalVideoFragmentBinder<T extends BlinddatePersonalVideoFragment> implements Unbinder {
    protected T target;

    public PersonalVideoFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Construction fails here, with the quoted field name in the message, if the id is missing
        // or the view is not an EasyRecyclerView.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
