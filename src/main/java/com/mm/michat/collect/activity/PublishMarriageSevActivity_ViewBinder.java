/*
 * Hands Butter Knife's bind call for this screen to PublishMarriageSevBinding, passing the
 * activity, finder and source.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PublishMarriageSevBinding;

/**
 * Hands binding of this screen's views to PublishMarriageSevBinding.
 */
public final class PublishMarriageSevActivity_ViewBinder implements ViewBinder<PublishMarriageSevActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMarriageSevActivity target, Object source) {
    // The new binding is returned as the screen's Unbinder.
    return new PublishMarriageSevBinding<>(target, finder, source);
  }
}
