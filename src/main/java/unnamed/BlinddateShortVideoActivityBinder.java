/*
 * Binds seven views of the short-video blind-date screen onto fields of the target activity,
 * including a ViewPager with its indicator and the gift and SVGA animation views, and clears them
 * again in unbind(). No click listeners are installed, so no extra view references are kept and
 * unbind() only nulls the target's fields.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.chat.view.ChatGiftAnimation;
import com.mm.michat.collect.activity.BlinddateShortVideoActivity;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BlinddateShortVideoActivityBinder<T extends BlinddateShortVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the ID is missing from source or the view is not of the requested class.
   * That aborts construction with the earlier fields already assigned.
   */
  public BlinddateShortVideoActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.videoMagicIndicator = finder.findRequiredViewAsType(source, R.id.video_magic_indicator, "field 'videoMagicIndicator'", MagicIndicator.class);
    target.flShortvideocontent = finder.findRequiredViewAsType(source, R.id.fl_shortvideocontent, "field 'flShortvideocontent'", FrameLayout.class);
    target.rltitleBar = finder.findRequiredViewAsType(source, R.id.rltitlebar, "field 'rltitleBar'", RelativeLayout.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.chat_gift_anim = finder.findRequiredViewAsType(source, R.id.chat_gift_anim, "field 'chat_gift_anim'", ChatGiftAnimation.class);
    target.iv_svg = finder.findRequiredViewAsType(source, R.id.iv_svg, "field 'iv_svg'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.videoMagicIndicator = null;
    target.flShortvideocontent = null;
    target.rltitleBar = null;
    target.iv_back = null;
    target.chat_gift_anim = null;
    target.iv_svg = null;

    this.target = null;
  }
}
