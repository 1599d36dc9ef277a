/*
 * Ties FragmentKnapsackGift to ButterKnife's ViewBinder lookup; bind creates the fragment's view
 * binding, and the returned Unbinder is what later undoes it.
 */
package com.mm.michat.personal.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.FragmentKnapsackGiftBinding;

/**
 * Hands binding of this fragment's views to FragmentKnapsackGiftBinding.
 */
public final class FragmentKnapsackGift_ViewBinder implements ViewBinder<FragmentKnapsackGift> {
  @Override
  public Unbinder bind(Finder finder, FragmentKnapsackGift target, Object source) {
    return new FragmentKnapsackGiftBinding<>(target, finder, source);
  }
}
