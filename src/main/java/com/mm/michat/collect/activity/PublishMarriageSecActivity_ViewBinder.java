/*
 * Hands Butter Knife's bind call for this screen to PublishMarriageSecBinding, passing the
 * activity, finder and source.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PublishMarriageSecBinding;

/**
 * Hands binding of this screen's views to PublishMarriageSecBinding.
 */
public final class PublishMarriageSecActivity_ViewBinder implements ViewBinder<PublishMarriageSecActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMarriageSecActivity target, Object source) {
    // The new binding is returned as the screen's Unbinder.
    return new PublishMarriageSecBinding<>(target, finder, source);
  }
}
