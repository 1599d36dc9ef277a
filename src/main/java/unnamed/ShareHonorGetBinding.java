/*
 * Connects the honor-sharing screen's views to its fields and routes clicks from three views (the
 * emoji toggle, cancel and OK) to one onViewClicked method, which receives the clicked view. The
 * constructor looks each id up in the given source and fails if a required one is absent; unbind
 * reverses the work, nulling the nine fields, detaching the three listeners and dropping the
 * target so a second unbind throws.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.widget.CircleImageView;
import com.mm.michat.personal.ui.fragment.ShareHonorGet;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareHonorGetBinding<T extends ShareHonorGet> implements Unbinder {
  protected T target;

  /**
   * The three click views are held here because cancel and OK have no field on the target, and
   * edit_emoji's field is cleared before its listener is removed.
   */
  private View editEmojiView;

  private View clickCancelView;

  private View clickOkView;

  public ShareHonorGetBinding(final T target, Finder finder, Object object) {
    this.target = target;

    target.iv_share_head = finder.findRequiredViewAsType(object, R.id.iv_share_head, "field 'iv_share_head'", CircleImageView.class);
    target.tv_share_name = finder.findRequiredViewAsType(object, R.id.tv_share_name, "field 'tv_share_name'", TextView.class);
    target.iv_share_giftpic = finder.findRequiredViewAsType(object, R.id.iv_share_giftpic, "field 'iv_share_giftpic'", ImageView.class);
    target.tv_share_content = finder.findRequiredViewAsType(object, R.id.tv_share_content, "field 'tv_share_content'", TextView.class);
    target.edit_content = finder.findRequiredViewAsType(object, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.layout_emoji = finder.findRequiredViewAsType(object, R.id.layout_emoji, "field 'layout_emoji'", RelativeLayout.class);
    // Looked up as a plain View first so the same instance carries both the typed edit_emoji field
    // and the click listener.
    editEmojiView = finder.findRequiredView(object, R.id.edit_emoji, "field 'edit_emoji' and method 'onViewClicked'");
    target.edit_emoji = finder.castView(editEmojiView, R.id.edit_emoji, "field 'edit_emoji'", TextView.class);
    editEmojiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEmoticonsFuncView = finder.findRequiredViewAsType(object, R.id.view_epv, "field 'mEmoticonsFuncView'", EmoticonsFuncView.class);
    target.magic_indicator = finder.findRequiredViewAsType(object, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // Only a click handler is bound for cancel and OK; the description names the method, so a
    // missing view reports what needed it.
    clickCancelView = finder.findRequiredView(object, R.id.click_cancel, "method 'onViewClicked'");
    clickCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    clickOkView = finder.findRequiredView(object, R.id.click_ok, "method 'onViewClicked'");
    clickOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_share_head = null;
    target.tv_share_name = null;
    target.iv_share_giftpic = null;
    target.tv_share_content = null;
    target.edit_content = null;
    target.layout_emoji = null;
    target.edit_emoji = null;
    target.mEmoticonsFuncView = null;
    target.magic_indicator = null;

    // Listeners are set to null so the views no longer hold the anonymous classes, each of which
    // keeps a reference to target.
    editEmojiView.setOnClickListener(null);
    editEmojiView = null;
    clickCancelView.setOnClickListener(null);
    clickCancelView = null;
    clickOkView.setOnClickListener(null);
    clickOkView = null;

    this.target = null;
  }
}
