/*
 * Butter Knife's ViewBinder for PersonalFragmentXiangqin: each bind call builds a
 * PersonalFragmentXiangqinBinding over the target, finder and source and returns it as the
 * Unbinder.
 */
package com.mm.michat.collect.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PersonalFragmentXiangqinBinding;

public final class PersonalFragmentXiangqin_ViewBinder implements ViewBinder<PersonalFragmentXiangqin> {
  @Override
  public Unbinder bind(Finder finder, PersonalFragmentXiangqin target, Object source) {
    return new PersonalFragmentXiangqinBinding<>(target, finder, source);
  }
}
