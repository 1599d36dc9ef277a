/*
 * Butter Knife's ViewBinder for RealPersonVerifyActivity; each bind returns a new
 * RealPersonVerifyBinding as the Unbinder the caller keeps.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.RealPersonVerifyBinding;

/**
 * Hands binding of this screen's views to RealPersonVerifyBinding.
 */
public final class RealPersonVerifyActivity_ViewBinder implements ViewBinder<RealPersonVerifyActivity> {
  @Override
  public Unbinder bind(Finder finder, RealPersonVerifyActivity target, Object source) {
    return new RealPersonVerifyBinding<>(target, finder, source);
  }
}
