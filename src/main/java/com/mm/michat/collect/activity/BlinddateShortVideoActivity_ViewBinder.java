/*
 * Butter Knife's binder for BlinddateShortVideoActivity. bind builds a
 * BlinddateShortVideoActivityBinder from the target, finder and source and returns it as the
 * Unbinder that later releases the bindings.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.BlinddateShortVideoActivityBinder;

/** Hands binding of this activity's views to BlinddateShortVideoActivityBinder. */
public final class BlinddateShortVideoActivity_ViewBinder implements ViewBinder<BlinddateShortVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, BlinddateShortVideoActivity target, Object source) {
    return new BlinddateShortVideoActivityBinder<>(target, finder, source);
  }
}
