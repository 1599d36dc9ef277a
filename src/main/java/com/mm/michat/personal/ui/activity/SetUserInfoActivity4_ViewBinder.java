/*
 * Binds SetUserInfoActivity4 by passing its activity, finder and source to
 * SetUserInfoActivity4Binding, whose instance serves as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SetUserInfoActivity4Binding;

public final class SetUserInfoActivity4_ViewBinder implements ViewBinder<SetUserInfoActivity4> {
  @Override
  public Unbinder bind(Finder finder, SetUserInfoActivity4 target, Object source) {
    return new SetUserInfoActivity4Binding<>(target, finder, source);
  }
}
