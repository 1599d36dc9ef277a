/*
 * Binds the PublishMarriageSecActivity screen: the constructor fetches seven views by id through
 * the Finder into the activity's fields and hooks four clickable views to onViewClick, and unbind
 * reverses this exactly once. Private fields keep the clickable views so their listeners can be
 * removed later.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.activity.PublishMarriageSecActivity;

public class PublishMarriageSecBinding<T extends PublishMarriageSecActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  private View layoutEmotionView;

  private View layoutXoTimeView;

  private View tvPreView;

  public PublishMarriageSecBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // All four listeners call the same onViewClick with the tapped view, so that one handler
    // receives the clicked view and must tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The field name layoutEmotion differs from the id layout_emotion; lookup uses only the id,
    // and the quoted text appears only in the error thrown when the id is missing or has another
    // type.
    view = finder.findRequiredView(source, R.id.layout_emotion, "field 'layoutEmotion' and method 'onViewClick'");
    target.layoutEmotion = finder.castView(view, R.id.layout_emotion, "field 'layoutEmotion'", RelativeLayout.class);
    layoutEmotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The text views beside each row are only stored; no listener is set on them here.
    target.tvEmotion = finder.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvEmotion'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_xo_time, "field 'layout_xo_time' and method 'onViewClick'");
    target.layout_xo_time = finder.castView(view, R.id.layout_xo_time, "field 'layout_xo_time'", RelativeLayout.class);
    layoutXoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_xo = finder.findRequiredViewAsType(source, R.id.tv_xo, "field 'tv_xo'", TextView.class);
    // tv_pre must exist in the layout even though it has no target field; a missing id aborts the
    // constructor after the earlier fields were already set.
    view = finder.findRequiredView(source, R.id.tv_pre, "method 'onViewClick'");
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_name = null;
    target.tv_next = null;
    target.layoutEmotion = null;
    target.tvEmotion = null;
    target.layout_xo_time = null;
    target.tv_xo = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutEmotionView.setOnClickListener(null);
    layoutEmotionView = null;
    layoutXoTimeView.setOnClickListener(null);
    layoutXoTimeView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;

    this.target = null;
  }
}
