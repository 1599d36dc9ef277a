/*
 * Gives ButterKnife the binder for LiveAdInfoViewHolder: bind wraps target, finder and source in
 * LiveAdInfoViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.collect.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LiveAdInfoViewBinding;

public final class LiveAdInfoViewHolder_ViewBinder implements ViewBinder<LiveAdInfoViewHolder> {
  @Override public Unbinder bind(Finder finder, LiveAdInfoViewHolder target, Object source) {
    return new LiveAdInfoViewBinding<>(target, finder, source);
  }
}
