/*
 * Butter Knife binder for MarriageSquareActivity: bind builds a MarriageSquareActivityBinder from
 * target, finder and source, and returns it as the Unbinder.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MarriageSquareActivityBinder;

public final class MarriageSquareActivity_ViewBinder implements ViewBinder<MarriageSquareActivity> {
  @Override
  public Unbinder bind(Finder finder, final MarriageSquareActivity target,
      Object source) {
    return new MarriageSquareActivityBinder<>(target, finder, source);
  }
}
