/*
 * Supplies the view binder for MyKnapsack, whose bind calls createUnbinder and gets back a
 * KnapsackUnbinder made from the target, finder and source.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.KnapsackUnbinder;

public final class MyKnapsack_ViewBinder implements ViewBinder<MyKnapsack> {
  @Override
  public Unbinder bind(Finder finder, MyKnapsack target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyKnapsack target, Object source) {
    return new KnapsackUnbinder<>(target, finder, source);
  }
}
