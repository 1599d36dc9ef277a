/*
 * Hands Butter Knife's bind call for this screen to PublishMarriageSixBinding, passing the
 * activity, finder and source.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PublishMarriageSixBinding;

/**
 * Hands binding of this screen's views to PublishMarriageSixBinding.
 */
public final class PublishMarriageSixActivity_ViewBinder implements ViewBinder<PublishMarriageSixActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMarriageSixActivity target, Object source) {
    // The new binding is returned as the screen's Unbinder.
    return new PublishMarriageSixBinding<>(target, finder, source);
  }
}
