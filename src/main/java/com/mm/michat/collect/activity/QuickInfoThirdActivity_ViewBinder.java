/*
 * Butter Knife's ViewBinder for QuickInfoThirdActivity; each bind builds a new
 * QuickInfoThirdBinding, which serves as the returned Unbinder.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.QuickInfoThirdBinding;

/**
 * Hands binding of this screen's views to QuickInfoThirdBinding.
 */
public final class QuickInfoThirdActivity_ViewBinder implements ViewBinder<QuickInfoThirdActivity> {
  @Override
  public Unbinder bind(Finder finder, QuickInfoThirdActivity target, Object source) {
    return new QuickInfoThirdBinding<>(target, finder, source);
  }
}
