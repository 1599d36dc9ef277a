/*
 * Butter Knife's ViewBinder for NewVipFragment: each bind call returns a new NewVipFragmentBinder
 * built from the target, finder and source, which serves as the Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.NewVipFragmentBinder;

/**
 * Hands binding of this screen's views to NewVipFragmentBinder.
 */
public final class NewVipFragment_ViewBinder implements ViewBinder<NewVipFragment> {
  @Override
  public Unbinder bind(Finder finder, NewVipFragment target, Object source) {
    return new NewVipFragmentBinder<>(target, finder, source);
  }
}
