/*
 * Fills ivPhoto of an other-photo view holder from source during construction, failing at once if
 * the view is missing, and nulls it on unbind, which may run only once.
 */
package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.fragment.BlinddatePersonalPhotoFragment;

public class PersonalPhotoViewHolderBinder<T extends BlinddatePersonalPhotoFragment.OtherPhotoViewHolder> implements Unbinder {
    protected T target;

    public PersonalPhotoViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // ivPhoto accepts an ImageView or any subclass of it.
        target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPhoto = null;

        this.target = null;
    }
}
