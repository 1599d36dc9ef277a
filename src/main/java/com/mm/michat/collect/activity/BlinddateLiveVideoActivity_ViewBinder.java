/*
 * Butter Knife's binder for BlinddateLiveVideoActivity. bind builds a
 * BlinddateLiveVideoActivityBinder from the target, finder and source and returns it as the
 * Unbinder that later releases the bindings.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.BlinddateLiveVideoActivityBinder;

/** Hands binding of this activity's views to BlinddateLiveVideoActivityBinder. */
public final class BlinddateLiveVideoActivity_ViewBinder implements ViewBinder<BlinddateLiveVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, BlinddateLiveVideoActivity target, Object source) {
    return new BlinddateLiveVideoActivityBinder<>(target, finder, source);
  }
}
