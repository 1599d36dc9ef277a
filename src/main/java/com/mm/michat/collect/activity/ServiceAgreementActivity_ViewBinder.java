/*
 * Butter Knife's ViewBinder for ServiceAgreementActivity; each bind builds a new
 * ServiceAgreementActivityBinding and returns it as the Unbinder.
 */
package com.mm.michat.collect.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ServiceAgreementActivityBinding;

/**
 * Hands binding of this screen's views to ServiceAgreementActivityBinding.
 */
public final class ServiceAgreementActivity_ViewBinder implements ViewBinder<ServiceAgreementActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceAgreementActivity target, Object source) {
    return new ServiceAgreementActivityBinding<>(target, finder, source);
  }
}
