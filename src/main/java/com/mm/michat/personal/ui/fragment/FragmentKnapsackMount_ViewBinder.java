/*
 * Ties FragmentKnapsackMount to ButterKnife's ViewBinder lookup; bind builds the mount fragment's
 * view binding and returns the Unbinder that later undoes it.
 */
package com.mm.michat.personal.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.FragmentKnapsackMountBinding;

/**
 * Hands binding of this fragment's views to FragmentKnapsackMountBinding.
 */
public final class FragmentKnapsackMount_ViewBinder implements ViewBinder<FragmentKnapsackMount> {
  @Override
  public Unbinder bind(Finder finder, FragmentKnapsackMount target, Object source) {
    return new FragmentKnapsackMountBinding<>(target, finder, source);
  }
}
