/*
 * Binds SetUserInfoActivity3 by passing the activity, finder and source to
 * SetUserInfoActivity3Binding, whose instance is returned as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SetUserInfoActivity3Binding;

/**
 * Hands binding of this screen's views to SetUserInfoActivity3Binding.
 */
public final class SetUserInfoActivity3_ViewBinder implements ViewBinder<SetUserInfoActivity3> {
  @Override
  public Unbinder bind(Finder finder, SetUserInfoActivity3 target, Object source) {
    return new SetUserInfoActivity3Binding<>(target, finder, source);
  }
}
