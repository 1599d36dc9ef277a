/*
 * Butter Knife's ViewBinder for QuickInfoSecondActivity; every bind call returns a new
 * QuickInfoSecondBinding, which serves as the Unbinder the caller keeps.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.QuickInfoSecondBinding;

/**
 * Hands binding of this screen's views to QuickInfoSecondBinding.
 */
public final class QuickInfoSecondActivity_ViewBinder implements ViewBinder<QuickInfoSecondActivity> {
  @Override
  public Unbinder bind(Finder finder, QuickInfoSecondActivity target, Object source) {
    return new QuickInfoSecondBinding<>(target, finder, source);
  }
}
