/*
 * Hands Butter Knife's bind call for this screen to PublishMarriageThrBinding, passing the
 * activity, finder and source.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PublishMarriageThrBinding;

/**
 * Hands binding of this screen's views to PublishMarriageThrBinding.
 */
public final class PublishMarriageThrActivity_ViewBinder implements ViewBinder<PublishMarriageThrActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMarriageThrActivity target, Object source) {
    // The new binding is returned as the screen's Unbinder.
    return new PublishMarriageThrBinding<>(target, finder, source);
  }
}
