/*
 * Each bind call creates a new NewVipActivityBinder from the target, finder and source and returns
 * it as the Unbinder that ButterKnife later uses to release the views.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.NewVipActivityBinder;

/**
 * Hands binding of this screen's views to NewVipActivityBinder.
 */
public final class NewVipActivity_ViewBinder implements ViewBinder<NewVipActivity> {
  @Override
  public Unbinder bind(Finder finder, NewVipActivity target, Object source) {
    return new NewVipActivityBinder<>(target, finder, source);
  }
}
