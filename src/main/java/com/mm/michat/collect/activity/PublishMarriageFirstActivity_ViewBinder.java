/*
 * Each bind call creates a new PublishMarriageFirstActivityBinder over the target, finder and
 * source, returning it as the Unbinder that ButterKnife later uses to release the views.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PublishMarriageFirstActivityBinder;

/**
 * Hands binding of this screen's views to PublishMarriageFirstActivityBinder.
 */
public final class PublishMarriageFirstActivity_ViewBinder implements ViewBinder<PublishMarriageFirstActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMarriageFirstActivity target, Object source) {
    return new PublishMarriageFirstActivityBinder<>(target, finder, source);
  }
}
