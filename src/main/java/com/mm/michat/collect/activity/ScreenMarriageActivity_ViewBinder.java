/*
 * Butter Knife's ViewBinder for ScreenMarriageActivity; every bind call returns a new
 * ScreenMarriageActivityBinding as the caller's Unbinder.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ScreenMarriageActivityBinding;

public final class ScreenMarriageActivity_ViewBinder implements ViewBinder<ScreenMarriageActivity> {
  @Override
  public Unbinder bind(Finder finder, ScreenMarriageActivity target, Object source) {
    return new ScreenMarriageActivityBinding<>(target, finder, source);
  }
}
