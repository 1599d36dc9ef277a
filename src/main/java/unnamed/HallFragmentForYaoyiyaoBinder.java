/*
 * Binds five views of another hall fragment variant to its fields and clears them on unbind, with
 * no click handling. Construction throws if any id is absent from source. The binder holds only
 * the target, and unbind nulls it after the fields so that a second unbind throws.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.HallFragmentForYaoyiyao;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HallFragmentForYaoyiyaoBinder<T extends HallFragmentForYaoyiyao> implements Unbinder {
  protected T target;

  public HallFragmentForYaoyiyaoBinder(T target, Finder finder, Object source) {
    this.target = target;

    // This variant binds five views and does not bind iv_statusbg.
    target.hallMagicIndicator = finder.findRequiredViewAsType(source, R.id.hall_magic_indicator, "field 'hallMagicIndicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.singletitle = finder.findRequiredViewAsType(source, R.id.singletitle, "field 'singletitle'", TextView.class);
    target.ivAddtrends = finder.findRequiredViewAsType(source, R.id.iv_addtrends, "field 'ivAddtrends'", ImageView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target left by an earlier unbind is what this check detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hallMagicIndicator = null;
    target.viewPager = null;
    target.singletitle = null;
    target.ivAddtrends = null;
    target.webview = null;

    this.target = null;
  }
}
