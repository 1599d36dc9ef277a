/*
 * Butter Knife's ViewBinder for MsgSingleFragment: each bind call creates a new
 * MsgSingleFragmentBinder over the target, finder and source and returns it as the Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MsgSingleFragmentBinder;

/**
 * Hands binding of this fragment's views to MsgSingleFragmentBinder.
 */
public final class MsgSingleFragment_ViewBinder implements ViewBinder<MsgSingleFragment> {
  @Override
  public Unbinder bind(Finder finder, MsgSingleFragment target, Object source) {
    return new MsgSingleFragmentBinder<>(target, finder, source);
  }
}
