/*
 * Binds the views of a personal-info fragment and routes clicks on five of them to the fragment's
 * onViewClicked(View). The constructor fills twenty-seven fields from source. For the five
 * clickable views it also keeps the untyped view in a private field and installs a debouncing
 * listener. unbind clears the fields, detaches those listeners through the kept references and
 * drops target, so it may run only once. The fragment has to tell the five clicks apart by the
 * view passed in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.BlinddatePersonalInfoFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonalInfoFragmentBinder<T extends BlinddatePersonalInfoFragment> implements Unbinder {
    protected T target;

    /**
     * These five references exist so unbind can remove the click listeners. Four of them are the
     * same objects as layoutHonors, llAddLabel, ll_label and layout_gifts, while perfectClickView
     * has no field on the fragment.
     */
    private View honorsClickView;
    private View addLabelClickView;
    private View labelClickView;
    private View giftsClickView;
    private View perfectClickView;

    /**
     * target is final because the anonymous listeners below capture it; they keep referring to it
     * until unbind clears the listeners.
     */
    public PersonalInfoFragmentBinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.ll_personal_info = finder.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'll_personal_info'", LinearLayout.class);
        target.tv_personal_info = finder.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'tv_personal_info'", TextView.class);
        // The view_* fields are fetched untyped, so any View type in the layout is accepted.
        target.view_personal_info = finder.findRequiredView(source, R.id.view_personal_info, "field 'view_personal_info'");
        target.view_detail_info = finder.findRequiredView(source, R.id.view_detail_info, "field 'view_detail_info'");
        target.view_label = finder.findRequiredView(source, R.id.view_label, "field 'view_label'");
        target.view_gift = finder.findRequiredView(source, R.id.view_gift, "field 'view_gift'");
        target.view_honor = finder.findRequiredView(source, R.id.view_honor, "field 'view_honor'");
        target.view_make_friend = finder.findRequiredView(source, R.id.view_make_friend, "field 'view_make_friend'");
        target.ll_make_friend = finder.findRequiredViewAsType(source, R.id.ll_make_friend, "field 'll_make_friend'", LinearLayout.class);
        target.easyrectclerview_info = finder.findRequiredViewAsType(source, R.id.easyrectclerview_info, "field 'easyrectclerview_info'", EasyRecyclerView.class);
        target.ll_detail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        target.rl_no_perfect = finder.findRequiredViewAsType(source, R.id.rl_no_perfect, "field 'rl_no_perfect'", RelativeLayout.class);
        target.iv_no_perfect = finder.findRequiredViewAsType(source, R.id.iv_no_perfect, "field 'iv_no_perfect'", ImageView.class);
        target.easyrectclerview_detail = finder.findRequiredViewAsType(source, R.id.easyrectclerview_detail, "field 'easyrectclerview_detail'", EasyRecyclerView.class);
        target.ll_condition = finder.findRequiredViewAsType(source, R.id.ll_condition, "field 'll_condition'", LinearLayout.class);
        target.easyrectclerview_condition = finder.findRequiredViewAsType(source, R.id.easyrectclerview_condition, "field 'easyrectclerview_condition'", EasyRecyclerView.class);
        target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.labelFlowLayout = finder.findRequiredViewAsType(source, R.id.label_flow_layout, "field 'labelFlowLayout'", TagFlowLayout.class);
        target.easyrectclerviewHonors = finder.findRequiredViewAsType(source, R.id.easyrectclerview_honors, "field 'easyrectclerviewHonors'", EasyRecyclerView.class);
        // The inner assignment keeps the found view as a plain View for the listener, then
        // castView checks and casts that same view to LinearLayout for the field. The description
        // string mentions the method too, so a missing view reports both uses.
        target.layoutHonors = finder.castView(honorsClickView = finder.findRequiredView(source, R.id.layout_honors, "field 'layoutHonors' and method 'onViewClicked'"), R.id.layout_honors, "field 'layoutHonors'", LinearLayout.class);
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // passes the clicked view unchanged to the fragment.
        honorsClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_honors_title = finder.findRequiredViewAsType(source, R.id.tv_honors_title, "field 'tv_honors_title'", TextView.class);
        target.tvLabelText = finder.findRequiredViewAsType(source, R.id.tv_label_text, "field 'tvLabelText'", TextView.class);
        // This follows the same pattern as layoutHonors. All four LinearLayout click targets share
        // one handler, so onViewClicked learns which one was tapped only through clickedView.
        target.llAddLabel = finder.castView(addLabelClickView = finder.findRequiredView(source, R.id.ll_add_label, "field 'llAddLabel' and method 'onViewClicked'"), R.id.ll_add_label, "field 'llAddLabel'", LinearLayout.class);
        addLabelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll_label = finder.castView(labelClickView = finder.findRequiredView(source, R.id.ll_label, "field 'll_label' and method 'onViewClicked'"), R.id.ll_label, "field 'll_label'", LinearLayout.class);
        labelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layout_gifts = finder.castView(giftsClickView = finder.findRequiredView(source, R.id.layout_gifts, "field 'layout_gifts' and method 'onViewClicked'"), R.id.layout_gifts, "field 'layout_gifts'", LinearLayout.class);
        giftsClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_gift_title = finder.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tv_gift_title'", TextView.class);
        target.easyrectclerview_gift = finder.findRequiredViewAsType(source, R.id.easyrectclerview_gift, "field 'easyrectclerview_gift'", EasyRecyclerView.class);
        // rb_to_perfect is looked up only for its click listener; no fragment field receives it,
        // and its description names only the method.
        perfectClickView = finder.findRequiredView(source, R.id.rb_to_perfect, "method 'onViewClicked'");
        perfectClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_personal_info = null;
        target.tv_personal_info = null;
        target.view_personal_info = null;
        target.view_detail_info = null;
        target.view_label = null;
        target.view_gift = null;
        target.view_honor = null;
        target.view_make_friend = null;
        target.ll_make_friend = null;
        target.easyrectclerview_info = null;
        target.ll_detail = null;
        target.rl_no_perfect = null;
        target.iv_no_perfect = null;
        target.easyrectclerview_detail = null;
        target.ll_condition = null;
        target.easyrectclerview_condition = null;
        target.tvSign = null;
        target.labelFlowLayout = null;
        target.easyrectclerviewHonors = null;
        target.layoutHonors = null;
        target.tv_honors_title = null;
        target.tvLabelText = null;
        target.llAddLabel = null;
        target.ll_label = null;
        target.layout_gifts = null;
        target.tv_gift_title = null;
        target.easyrectclerview_gift = null;

        // Listeners are removed through the kept references because the fragment fields were
        // already nulled above. Without this step the views would keep their listeners, and
        // through them the fragment.
        honorsClickView.setOnClickListener(null);
        honorsClickView = null;
        addLabelClickView.setOnClickListener(null);
        addLabelClickView = null;
        labelClickView.setOnClickListener(null);
        labelClickView = null;
        giftsClickView.setOnClickListener(null);
        giftsClickView = null;
        perfectClickView.setOnClickListener(null);
        perfectClickView = null;

        // This comes last, so the null check at the top catches any second call.
        this.target = null;
    }
}
