/*
 * Hands Butter Knife's bind call for this screen to PublishMarriageGirlFivBinding, passing the
 * activity, finder and source as given.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PublishMarriageGirlFivBinding;

/**
 * Hands binding of this screen's views to PublishMarriageGirlFivBinding.
 */
public final class PublishMarriageGirlFivActivity_ViewBinder implements ViewBinder<PublishMarriageGirlFivActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMarriageGirlFivActivity target, Object source) {
    // The new binding is returned as the screen's Unbinder; this method does nothing else.
    return new PublishMarriageGirlFivBinding<>(target, finder, source);
  }
}
