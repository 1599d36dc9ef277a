/*
 * Binds FollowerFragment's annotated views by handing the target, finder and source to a
 * FragmentBinding, which is returned as the Unbinder.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.FragmentBinding;

public final class FollowerFragment_ViewBinder implements ViewBinder<FollowerFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowerFragment target, Object source) {
    return new FragmentBinding<>(target, finder, source);
  }
}
