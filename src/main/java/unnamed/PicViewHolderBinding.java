/*
 * Connects a NewBlindSquareAdapter.PicViewHolder's view fields to views in its layout, using
 * Butterknife's Finder. The constructor fills every field by id and type, and unbind nulls the
 * same fields and then forgets the target. No click listeners are attached here, so binding and
 * unbinding only assign fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.adapter.NewBlindSquareAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T lets this binding serve PicViewHolder or any subclass of it. The target is held until unbind
 * clears it.
 */
public class PicViewHolderBinding<T extends NewBlindSquareAdapter.PicViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding one with a
   * different view type, fails here rather than leaving a null field.
   */
  public PicViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The myScrollview, ll_marry_time and tv_marry_time views come first. Lookup order does not
    // matter, because each lookup stands alone.
    target.myScrollview = finder.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", ScrollView.class);
    target.ll_marry_time = finder.findRequiredViewAsType(source, R.id.ll_marry_time, "field 'll_marry_time'", LinearLayout.class);
    target.tv_marry_time = finder.findRequiredViewAsType(source, R.id.tv_marry_time, "field 'tv_marry_time'", TextView.class);
    // The views from iv_head through iv_left fill the upper block of the holder's layout.
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.ll_name = finder.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.tv_user_num = finder.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tv_user_num'", TextView.class);
    target.iv_checking = finder.findRequiredViewAsType(source, R.id.iv_checking, "field 'iv_checking'", ImageView.class);
    target.ll_update = finder.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    target.tv_hello = finder.findRequiredViewAsType(source, R.id.tv_hello, "field 'tv_hello'", TextView.class);
    target.tv_sub_desc = finder.findRequiredViewAsType(source, R.id.tv_sub_desc, "field 'tv_sub_desc'", TextView.class);
    target.iv_left = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    // The photo section keeps exactly three ImageView slots, iv1 to iv3, so a holder can never
    // draw more than three images there.
    target.ll_trend_title = finder.findRequiredViewAsType(source, R.id.ll_trend_title, "field 'll_trend_title'", LinearLayout.class);
    target.ll_photo_title = finder.findRequiredViewAsType(source, R.id.ll_photo_title, "field 'll_photo_title'", LinearLayout.class);
    target.ll_photo = finder.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.iv1 = finder.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = finder.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = finder.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    // flow_layout is looked up as a TagFlowLayout from the flowlayout library, not as a plain view
    // group.
    target.ll_header = finder.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tv_introduce = finder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_dream_label = finder.findRequiredViewAsType(source, R.id.tv_dream_label, "field 'tv_dream_label'", TextView.class);
    target.flow_layout = finder.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_title_photo = finder.findRequiredViewAsType(source, R.id.tv_title_photo, "field 'tv_title_photo'", TextView.class);
    target.tv_title_trend = finder.findRequiredViewAsType(source, R.id.tv_title_trend, "field 'tv_title_trend'", TextView.class);
    // The ll_trend views follow the same pattern as the photo section, with three fixed image
    // slots, iv_trend1 to iv_trend3.
    target.tv_trend_content = finder.findRequiredViewAsType(source, R.id.tv_trend_content, "field 'tv_trend_content'", TextView.class);
    target.ll_trend_photo = finder.findRequiredViewAsType(source, R.id.ll_trend_photo, "field 'll_trend_photo'", LinearLayout.class);
    target.iv_trend1 = finder.findRequiredViewAsType(source, R.id.iv_trend1, "field 'iv_trend1'", ImageView.class);
    target.iv_trend2 = finder.findRequiredViewAsType(source, R.id.iv_trend2, "field 'iv_trend2'", ImageView.class);
    target.iv_trend3 = finder.findRequiredViewAsType(source, R.id.iv_trend3, "field 'iv_trend3'", ImageView.class);
  }

  /**
   * Releases the view references so the holder stops pointing at its layout. The fields nulled
   * here must match those set in the constructor, field for field.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.myScrollview = null;
    target.ll_marry_time = null;
    target.tv_marry_time = null;
    target.iv_head = null;
    target.ll_name = null;
    target.tv_user_num = null;
    target.iv_checking = null;
    target.ll_update = null;
    target.tv_hello = null;
    target.tv_sub_desc = null;
    target.iv_left = null;
    target.ll_trend_title = null;
    target.ll_photo_title = null;
    target.ll_photo = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ll_header = null;
    target.tv_introduce = null;
    target.tv_dream_label = null;
    target.flow_layout = null;
    target.tv_name = null;
    target.tv_info = null;
    target.tv_title_photo = null;
    target.tv_title_trend = null;
    target.tv_trend_content = null;
    target.ll_trend_photo = null;
    target.iv_trend1 = null;
    target.iv_trend2 = null;
    target.iv_trend3 = null;

    // Clearing the target last is what makes the check above catch repeated calls.
    this.target = null;
  }
}
