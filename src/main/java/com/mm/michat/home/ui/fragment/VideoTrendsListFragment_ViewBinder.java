/*
 * Binds VideoTrendsListFragment's views by delegating to VideoTrendsListFragmentBinding, whose
 * instance is the Unbinder later released in onDestroyView.
 */
package com.mm.michat.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.VideoTrendsListFragmentBinding;

public final class VideoTrendsListFragment_ViewBinder implements ViewBinder<VideoTrendsListFragment> {
  @Override
  public Unbinder bind(Finder finder, VideoTrendsListFragment target, Object source) {
    return new VideoTrendsListFragmentBinding<>(target, finder, source);
  }

}
