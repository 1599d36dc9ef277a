/*
 * Wires five views of the fragment into its fields at construction: a plain view, a text view, a
 * button and two RecyclerViews. unbind nulls them again. Lookups run in order, so the first
 * missing id stops construction with an exception. A second unbind throws.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.NewVipFragment;

public class NewVipFragmentBinder<T extends NewVipFragment> implements Unbinder {
    protected T target;

    public NewVipFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        // This is an untyped lookup, so view_price_bg accepts any View.
        target.view_price_bg = finder.findRequiredView(source, R.id.view_price_bg, "field 'view_price_bg'");
        target.tv_recommend = finder.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        target.rb_sure = finder.findRequiredViewAsType(source, R.id.rb_sure, "field 'rb_sure'", RoundButton.class);
        // Both RecyclerView fields use the support library class, so the layout has to declare
        // that type or a subclass.
        target.recycler_view_privilege = finder.findRequiredViewAsType(source, R.id.recycler_view_privilege, "field 'recycler_view_privilege'", RecyclerView.class);
        target.recycler_view_money = finder.findRequiredViewAsType(source, R.id.recycler_view_money, "field 'recycler_view_money'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view_price_bg = null;
        target.tv_recommend = null;
        target.rb_sure = null;
        target.recycler_view_privilege = null;
        target.recycler_view_money = null;

        this.target = null;
    }
}
