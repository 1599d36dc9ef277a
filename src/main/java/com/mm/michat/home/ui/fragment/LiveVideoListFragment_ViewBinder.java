/*
 * Binds a LiveVideoListFragment's views by creating a LiveVideoListFragmentBinding, which is also
 * returned as the Unbinder; bind and createUnbinder give the same result.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LiveVideoListFragmentBinding;

@SuppressWarnings("unchecked")
public final class LiveVideoListFragment_ViewBinder
        implements ViewBinder<LiveVideoListFragment> {
    @Override
    public Unbinder bind(Finder finder , LiveVideoListFragment target , Object source) {
        return createUnbinder(finder , target , source);
    }

    public Unbinder createUnbinder(Finder finder , final LiveVideoListFragment target ,
                                Object source) {
        return new LiveVideoListFragmentBinding(target , finder , source);
    }
}
