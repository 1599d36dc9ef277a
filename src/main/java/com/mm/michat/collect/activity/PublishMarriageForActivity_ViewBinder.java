/*
 * Each bind call creates a new PublishMarriageForActivityBinder over the target, finder and
 * source, returning it as the Unbinder that ButterKnife later uses to release the views.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PublishMarriageForActivityBinder;

/**
 * Hands binding of this screen's views to PublishMarriageForActivityBinder.
 */
public final class PublishMarriageForActivity_ViewBinder implements ViewBinder<PublishMarriageForActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMarriageForActivity target, Object source) {
    return new PublishMarriageForActivityBinder<>(target, finder, source);
  }
}
