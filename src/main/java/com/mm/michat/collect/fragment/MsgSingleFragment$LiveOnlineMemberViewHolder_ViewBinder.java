/*
 * Butter Knife's ViewBinder for MsgSingleFragment's own row type: each bind call wraps the row
 * holder, finder and source in a new LiveOnlineMemberViewHolderBinder, which is returned as the
 * Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LiveOnlineMemberViewHolderBinder;

/**
 * Hands binding of one member row to LiveOnlineMemberViewHolderBinder.
 */
public final class MsgSingleFragment$LiveOnlineMemberViewHolder_ViewBinder implements ViewBinder<MsgSingleFragment.LiveOnlineMemberViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MsgSingleFragment.LiveOnlineMemberViewHolder target, Object source) {
    return new LiveOnlineMemberViewHolderBinder<>(target, finder, source);
  }
}
