/*
 * Implements ButterKnife's ViewBinder for HeadPhoPreviewActivity. bind casts the target, and
 * bindActivity returns a HeadPhoPreviewActivityUnbinder built from that target, the finder and the
 * source.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HeadPhoPreviewActivityUnbinder;

public final class HeadPhoPreviewActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindActivity(finder, (HeadPhoPreviewActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, final HeadPhoPreviewActivity target,
      Object source) {
    return new HeadPhoPreviewActivityUnbinder<>(target, finder, source);
  }
}
