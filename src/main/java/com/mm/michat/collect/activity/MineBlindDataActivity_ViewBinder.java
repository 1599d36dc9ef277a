/*
 * Lets ButterKnife bind MineBlindDataActivity: each bind call builds a new
 * MineBlindDataActivityBinder from target, finder and source and returns it as the Unbinder.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MineBlindDataActivityBinder;

public final class MineBlindDataActivity_ViewBinder implements ViewBinder<MineBlindDataActivity> {
  @Override
  public Unbinder bind(Finder finder, MineBlindDataActivity target, Object source) {
    return new MineBlindDataActivityBinder<>(target, finder, source);
  }
}
