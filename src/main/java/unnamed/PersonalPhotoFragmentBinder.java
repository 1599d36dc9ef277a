/*
 * Binds the fragment's single EasyRecyclerView from source on construction and clears it on
 * unbind. The lookup throws if the id is absent or the view has another type, and a second unbind
 * throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.BlinddatePersonalPhotoFragment;

public class PersonalPhotoFragmentBinder<T extends BlinddatePersonalPhotoFragment> implements Unbinder {
    protected T target;

    public PersonalPhotoFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.easyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview, "field 'easyrectclerview'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyrectclerview = null;

        this.target = null;
    }
}
