/*
 * Butter Knife entry point: bind builds a VideoRecordAndEidtActivity_ViewBinding for the target,
 * passing the finder and source it uses to look up the views.
 */
package com.faceunity.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Hands binding of this activity's views to VideoRecordAndEidtActivity_ViewBinding. */
public final class VideoRecordAndEidtActivity_ViewBinder implements ViewBinder<VideoRecordAndEidtActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoRecordAndEidtActivity target, Object source) {
    return new VideoRecordAndEidtActivity_ViewBinding<>(target, finder, source);
  }
}
