/*
 * Binds a RealPersonVerifyActivity to its layout. The constructor looks up nineteen required views
 * by id through the Finder, stores them in public activity fields, and hooks five of them to the
 * activity's onViewClicked handler through debouncing listeners. Each of those five click sources
 * is also an activity field. unbind() nulls all nineteen fields, detaches the five listeners and
 * clears target, after which any further unbind throws.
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

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.RealPersonVerifyActivity;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.home.ui.widget.C2RoundAngleImageView;
import com.mm.michat.home.ui.widget.ObservableScrollView;

public class RealPersonVerifyBinding<T extends RealPersonVerifyActivity> implements Unbinder {
  /**
   * This is set in the constructor and nulled last in unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View headphoView;

  private View verifyphoView;

  private View authView;

  private View roundAuthView;

  private View commitView;

  public RealPersonVerifyBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // content is the first lookup, so a layout that lacks it fails before any listener is
    // attached.
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    View view;
    // Each clickable image view is found once, cast to its widget class, stored on the activity,
    // and given a listener on that same instance.
    view = finder.findRequiredView(source, R.id.iv_headpho, "field 'ivHeadpho' and method 'onViewClicked'");
    target.ivHeadpho = finder.castView(view, R.id.iv_headpho, "field 'ivHeadpho'", C2RoundAngleImageView.class);
    headphoView = view;
    // The debounced listener passes the tapped view to onViewClicked, which can tell the five
    // controls apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChangeheadpho = finder.findRequiredViewAsType(source, R.id.tv_changeheadpho, "field 'tvChangeheadpho'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_verifypho, "field 'ivVerifypho' and method 'onViewClicked'");
    target.ivVerifypho = finder.castView(view, R.id.iv_verifypho, "field 'ivVerifypho'", ImageView.class);
    verifyphoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_auth, "field 'iv_auth' and method 'onViewClicked'");
    target.iv_auth = finder.castView(view, R.id.iv_auth, "field 'iv_auth'", C2RoundAngleImageView.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_auth_play = finder.findRequiredViewAsType(source, R.id.iv_auth_play, "field 'iv_auth_play'", ImageView.class);
    view = finder.findRequiredView(source, R.id.round_auth, "field 'round_auth' and method 'onViewClicked'");
    target.round_auth = finder.castView(view, R.id.round_auth, "field 'round_auth'", RoundButton.class);
    roundAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVerifyphowatermark = finder.findRequiredViewAsType(source, R.id.iv_verifyphowatermark, "field 'ivVerifyphowatermark'", ImageView.class);
    target.tvChangeverifypho = finder.findRequiredViewAsType(source, R.id.tv_changeverifypho, "field 'tvChangeverifypho'", TextView.class);
    target.osvContent = finder.findRequiredViewAsType(source, R.id.osv_content, "field 'osvContent'", ObservableScrollView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The id rb_commit fills the field rbCommitverify and is cast only to TextView, so any
    // TextView subclass in the layout passes.
    view = finder.findRequiredView(source, R.id.rb_commit, "field 'rbCommitverify' and method 'onViewClicked'");
    target.rbCommitverify = finder.castView(view, R.id.rb_commit, "field 'rbCommitverify'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are fields only. rbAffirm and rbLianxikefu get no listener from this
    // binder.
    target.addStatuslayout = finder.findRequiredViewAsType(source, R.id.addstatuslayout, "field 'addStatuslayout'", RelativeLayout.class);
    target.ivVerifystatus = finder.findRequiredViewAsType(source, R.id.iv_verifystatus, "field 'ivVerifystatus'", ImageView.class);
    target.ivAnchorwarnimg = finder.findRequiredViewAsType(source, R.id.iv_anchorwarnimg, "field 'ivAnchorwarnimg'", ImageView.class);
    target.tvVerifystatus = finder.findRequiredViewAsType(source, R.id.tv_verifystatus, "field 'tvVerifystatus'", TextView.class);
    // tvVerifystatushint must be an AlxUrlTextView, or the cast throws IllegalStateException.
    target.tvVerifystatushint = finder.findRequiredViewAsType(source, R.id.tv_verifystatushint, "field 'tvVerifystatushint'", AlxUrlTextView.class);
    target.rbAffirm = finder.findRequiredViewAsType(source, R.id.rb_affirm, "field 'rbAffirm'", RoundButton.class);
    target.rbLianxikefu = finder.findRequiredViewAsType(source, R.id.rb_lianxikefu, "field 'rbLianxikefu'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nineteen fields set in the constructor are cleared, including the ones that have no
    // listener.
    target.content = null;
    target.ivHeadpho = null;
    target.tvChangeheadpho = null;
    target.ivVerifypho = null;
    target.iv_auth = null;
    target.iv_auth_play = null;
    target.round_auth = null;
    target.ivVerifyphowatermark = null;
    target.tvChangeverifypho = null;
    target.osvContent = null;
    target.llBottom = null;
    target.rbCommitverify = null;
    target.addStatuslayout = null;
    target.ivVerifystatus = null;
    target.ivAnchorwarnimg = null;
    target.tvVerifystatus = null;
    target.tvVerifystatushint = null;
    target.rbAffirm = null;
    target.rbLianxikefu = null;

    // Only the five click sources hold listeners, so only they need detaching. Each listener
    // captured the activity through the final constructor parameter.
    headphoView.setOnClickListener(null);
    headphoView = null;
    verifyphoView.setOnClickListener(null);
    verifyphoView = null;
    authView.setOnClickListener(null);
    authView = null;
    roundAuthView.setOnClickListener(null);
    roundAuthView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
