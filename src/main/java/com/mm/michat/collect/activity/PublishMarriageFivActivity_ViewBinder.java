/*
 * Each bind call creates a new PublishMarriageFivActivityBinder over the target, finder and
 * source, returning it as the Unbinder that ButterKnife later uses to release the views.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PublishMarriageFivActivityBinder;

/**
 * Hands binding of this screen's views to PublishMarriageFivActivityBinder.
 */
public final class PublishMarriageFivActivity_ViewBinder implements ViewBinder<PublishMarriageFivActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMarriageFivActivity target, Object source) {
    return new PublishMarriageFivActivityBinder<>(target, finder, source);
  }
}
