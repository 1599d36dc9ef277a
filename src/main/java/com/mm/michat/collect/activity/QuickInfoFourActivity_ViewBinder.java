/*
 * Butter Knife's ViewBinder for QuickInfoFourActivity; each bind call creates a new
 * QuickInfoFourBinding, and the caller keeps that object as the Unbinder for releasing the views
 * later.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.QuickInfoFourBinding;

/**
 * Hands binding of this screen's views to QuickInfoFourBinding.
 */
public final class QuickInfoFourActivity_ViewBinder implements ViewBinder<QuickInfoFourActivity> {
  @Override
  public Unbinder bind(Finder finder, QuickInfoFourActivity target, Object source) {
    return new QuickInfoFourBinding<>(target, finder, source);
  }
}
