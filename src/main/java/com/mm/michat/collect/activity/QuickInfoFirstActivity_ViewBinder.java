/*
 * Hands Butter Knife's bind call for this screen to QuickInfoFirstBinding, passing the activity,
 * finder and source.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.QuickInfoFirstBinding;

/**
 * Hands binding of this screen's views to QuickInfoFirstBinding.
 */
public final class QuickInfoFirstActivity_ViewBinder implements ViewBinder<QuickInfoFirstActivity> {
  @Override
  public Unbinder bind(Finder finder, QuickInfoFirstActivity target, Object source) {
    // The new binding is returned as the screen's Unbinder.
    return new QuickInfoFirstBinding<>(target, finder, source);
  }
}
