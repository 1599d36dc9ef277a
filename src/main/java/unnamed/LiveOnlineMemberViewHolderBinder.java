/*
 * Fills the view fields of a live-online member row holder from a layout source, and empties them
 * again on unbind. The constructor does every lookup at once, so a layout missing any of the eight
 * ids fails right there rather than at first use. unbind must come after construction and may run
 * only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.MsgSingleFragment;

public class LiveOnlineMemberViewHolderBinder<T extends MsgSingleFragment.LiveOnlineMemberViewHolder> implements Unbinder {
    protected T target;

    public LiveOnlineMemberViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup resolves the id inside source and casts the view to the given class; the
        // quoted string names the field in the error raised when the view is absent or of another
        // type.
        target.tv_count_down = finder.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
        target.rb_invite = finder.findRequiredViewAsType(source, R.id.rb_invite, "field 'rb_invite'", RoundButton.class);
        target.cir_head = finder.findRequiredViewAsType(source, R.id.cir_head, "field 'cir_head'", CircleImageView.class);
        // view_sex is fetched without a cast, so any View subclass satisfies it.
        target.view_sex = finder.findRequiredView(source, R.id.view_sex, "field 'view_sex'");
        target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.ll_invite = finder.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_count_down = null;
        target.rb_invite = null;
        target.cir_head = null;
        target.view_sex = null;
        target.iv_sex = null;
        target.tv_name = null;
        target.tv_info = null;
        target.ll_invite = null;

        this.target = null;
    }
}
