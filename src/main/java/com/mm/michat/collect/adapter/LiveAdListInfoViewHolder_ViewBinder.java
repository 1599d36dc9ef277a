/*
 * Gives ButterKnife the binder for LiveAdListInfoViewHolder: bind wraps target, finder and source
 * in LiveAdListInfoViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.collect.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LiveAdListInfoViewBinding;

public final class LiveAdListInfoViewHolder_ViewBinder implements ViewBinder<LiveAdListInfoViewHolder> {
  @Override public Unbinder bind(Finder finder, LiveAdListInfoViewHolder target, Object source) {
    return new LiveAdListInfoViewBinding<>(target, finder, source);
  }
}
