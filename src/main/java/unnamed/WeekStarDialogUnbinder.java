package unnamed;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.zego.dialog.WeekStarDialog;

/**
 * Binds the views of WeekStarDialog into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class WeekStarDialogUnbinder<T extends WeekStarDialog> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public WeekStarDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.web_view = finder.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.iv_help = finder.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
    target.progress_bar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web_view = null;
    target.iv_help = null;
    target.progress_bar = null;

    this.target = null;
  }
}
