/*
 * Binds MyselfUserInfoforXianqinActivity through MyselfUserInfoActivityBinder: every bind call
 * builds a new binder from target, finder and source and returns it as the Unbinder.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MyselfUserInfoActivityBinder;

public final class MyselfUserInfoforXianqinActivity_ViewBinder implements ViewBinder<MyselfUserInfoforXianqinActivity> {
  @Override
  public Unbinder bind(Finder finder, MyselfUserInfoforXianqinActivity target, Object source) {
    return new MyselfUserInfoActivityBinder<>(target, finder, source);
  }
}
