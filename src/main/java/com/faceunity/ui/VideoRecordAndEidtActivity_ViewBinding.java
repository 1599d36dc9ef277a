/*
 * Wires the activity's views to its fields and routes clicks from two buttons to the activity's
 * onViewClicked method. The constructor looks up each view by resource id and fails if one is
 * missing from the layout. It keeps the two clickable views in its own fields so that unbind can
 * detach their listeners. unbind reverses everything and may run only once per binding.
 */
package com.faceunity.ui;

import android.opengl.GLSurfaceView;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.faceunity.nama.ui.CameraFocus;
import com.faceunity.nama.ui.RecordBtn;
import com.faceunity.nama.ui.VerticalSeekBar;
import com.mm.michat.R;

public class VideoRecordAndEidtActivity_ViewBinding<T extends VideoRecordAndEidtActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, so a null value means the bindings
   * are already gone.
   */
  protected T target;

  /**
   * Held apart from the target's field so that unbind can still reach the view to remove its click
   * listener.
   */
  private View fuBaseBackView;

  private View fuBaseCameraChangeView;

  public VideoRecordAndEidtActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mGlSurfaceView = finder.findRequiredViewAsType(source, R.id.fu_base_gl_surface, "field 'mGlSurfaceView'", GLSurfaceView.class);
    target.clRoot = finder.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.fuBaseTopBackground = finder.findRequiredViewAsType(source, R.id.fu_base_top_background, "field 'fuBaseTopBackground'", ImageView.class);
    // One lookup serves both the field cast and the listener, which is why the description names
    // both the field and the method.
    View view = finder.findRequiredView(source, R.id.fu_base_back, "field 'fuBaseBack' and method 'onViewClicked'");
    target.fuBaseBack = finder.castView(view, R.id.fu_base_back, "field 'fuBaseBack'", ImageButton.class);
    fuBaseBackView = view;
    // Both buttons call the same onViewClicked with the clicked view, so that method has to tell
    // them apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    view = finder.findRequiredView(source, R.id.fu_base_camera_change, "field 'fuBaseCameraChange' and method 'onViewClicked'");
    target.fuBaseCameraChange = finder.castView(view, R.id.fu_base_camera_change, "field 'fuBaseCameraChange'", ImageButton.class);
    fuBaseCameraChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    target.photographFocus = finder.findRequiredViewAsType(source, R.id.photograph_focus, "field 'photographFocus'", CameraFocus.class);
    target.photographLightSeek = finder.findRequiredViewAsType(source, R.id.photograph_light_seek, "field 'photographLightSeek'", VerticalSeekBar.class);
    target.photographLightLayout = finder.findRequiredViewAsType(source, R.id.photograph_light_layout, "field 'photographLightLayout'", LinearLayout.class);
    target.beautyControlView = finder.findRequiredViewAsType(source, R.id.beauty_control_view, "field 'beautyControlView'", MyBeautyControlView.class);
    target.mTakePicBtn = finder.findRequiredViewAsType(source, R.id.fu_base_take_pic, "field 'mTakePicBtn'", RecordBtn.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGlSurfaceView = null;
    target.clRoot = null;
    target.fuBaseTopBackground = null;
    target.fuBaseBack = null;
    target.fuBaseCameraChange = null;
    target.photographFocus = null;
    target.photographLightSeek = null;
    target.photographLightLayout = null;
    target.beautyControlView = null;
    target.mTakePicBtn = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer call into the activity.
    fuBaseBackView.setOnClickListener(null);
    fuBaseBackView = null;
    fuBaseCameraChangeView.setOnClickListener(null);
    fuBaseCameraChangeView = null;

    this.target = null;
  }
}
