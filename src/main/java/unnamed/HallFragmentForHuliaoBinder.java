/*
 * Looks up seven views by id and assigns them, cast to their field types, to a hall fragment
 * variant's fields; unbind sets those fields back to null. There are no click listeners, so the
 * binder keeps no view references of its own, only the target. A missing id makes Finder throw
 * during construction.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.HallFragmentforhuliao;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HallFragmentForHuliaoBinder<T extends HallFragmentforhuliao> implements Unbinder {
  protected T target;

  public HallFragmentForHuliaoBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType both finds and casts, so a view of the wrong class fails here
    // rather than later in the fragment.
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.hallMagicIndicator = finder.findRequiredViewAsType(source, R.id.hall_magic_indicator, "field 'hallMagicIndicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.singletitle = finder.findRequiredViewAsType(source, R.id.singletitle, "field 'singletitle'", TextView.class);
    target.ivAddtrends = finder.findRequiredViewAsType(source, R.id.iv_addtrends, "field 'ivAddtrends'", ImageView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.hallAdlist = finder.findRequiredViewAsType(source, R.id.hall_adlist, "field 'hallAdlist'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatusbg = null;
    target.hallMagicIndicator = null;
    target.viewPager = null;
    target.singletitle = null;
    target.ivAddtrends = null;
    target.webview = null;
    target.hallAdlist = null;

    this.target = null;
  }
}
