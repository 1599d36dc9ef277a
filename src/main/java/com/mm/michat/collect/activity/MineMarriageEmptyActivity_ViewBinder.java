/*
 * Each bind call creates a new MineMarriageEmptyActivityBinder over the target activity, the
 * finder and the source, returning it as the Unbinder ButterKnife later calls to release the
 * views.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MineMarriageEmptyActivityBinder;

/**
 * Hands binding of this screen's views to MineMarriageEmptyActivityBinder.
 */
public final class MineMarriageEmptyActivity_ViewBinder implements ViewBinder<MineMarriageEmptyActivity> {
  @Override
  public Unbinder bind(Finder finder, MineMarriageEmptyActivity target, Object source) {
    return new MineMarriageEmptyActivityBinder<>(target, finder, source);
  }
}
