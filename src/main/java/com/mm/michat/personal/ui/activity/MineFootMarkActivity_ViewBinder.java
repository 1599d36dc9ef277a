/*
 * Implements ButterKnife's ViewBinder for MineFootMarkActivity. bind casts the target, and
 * bindActivity returns a MineFootMarkActivityUnbinder built from that target, the finder and the
 * source.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MineFootMarkActivityUnbinder;

public final class MineFootMarkActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindActivity(finder, (MineFootMarkActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, final MineFootMarkActivity target,
      Object source) {
    return new MineFootMarkActivityUnbinder<>(target, finder, source);
  }
}
