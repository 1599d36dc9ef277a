/*
 * Creates the view binding for a CertificateListViewHolder. It passes the target holder, the
 * finder and the source to CertificateViewHolderBinding and returns that binding as the Unbinder.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CertificateViewHolderBinding;

public final class SearchActivity$CertificateListViewHolder_ViewBinder implements ViewBinder<SearchActivity.CertificateListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity.CertificateListViewHolder target, Object source) {
    return new CertificateViewHolderBinding<>(target, finder, source);
  }
}
