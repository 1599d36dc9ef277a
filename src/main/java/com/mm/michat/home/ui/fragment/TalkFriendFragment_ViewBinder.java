/*
 * Implements ButterKnife's ViewBinder for TalkFriendFragment by returning a
 * TalkFriendFragmentUnbinder built from the given target, finder and source.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TalkFriendFragmentUnbinder;

public final class TalkFriendFragment_ViewBinder implements ViewBinder<TalkFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, TalkFriendFragment target, Object source) {
    return new TalkFriendFragmentUnbinder<>(target, finder, source);
  }
}
