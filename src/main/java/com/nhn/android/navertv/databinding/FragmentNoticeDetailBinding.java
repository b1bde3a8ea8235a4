/*
 * Declares the binding for the fragment_notice_detail layout. It holds final references to eleven
 * views and one bindable flag, hasEventWinnerList, whose getter reads a protected field that
 * subclasses write. The static inflate and bind factories all pass R.layout.fragment_notice_detail
 * to ViewDataBinding, and the forms without a component argument supply the default
 * DataBindingComponent. The setter is abstract, so the concrete subclass decides which views react
 * to the flag.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView contentImage;

  @NonNull
  public final TextView eventWinnerListViewMore;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View eventWinnerListViewMoreArrow;

  @NonNull
  public final TextView externalLinkTitle;

  @NonNull
  public final View externalLinkTitleArrow;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeDate;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View titleBottomLineSeparator;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  /**
   * Stays false until the setter runs; the subclass uses it to show or hide the winner-list link
   * and its arrow.
   */
  @Bindable
  protected boolean mHasEventWinnerList;

  /**
   * Stores the views resolved from the inflated hierarchy; the parameter order must match the
   * subclass's constructor call.
   */
  protected FragmentNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView contentImage, TextView eventWinnerListViewMore,
      View eventWinnerListViewMoreArrow, TextView externalLinkTitle, View externalLinkTitleArrow,
      TextView noticeContent, TextView noticeDate, TextView noticeTitle, ScrollView scrollView,
      View titleBottomLineSeparator, TitleWithBackView titleWithBackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.eventWinnerListViewMore = eventWinnerListViewMore;
    this.eventWinnerListViewMoreArrow = eventWinnerListViewMoreArrow;
    this.externalLinkTitle = externalLinkTitle;
    this.externalLinkTitleArrow = externalLinkTitleArrow;
    this.noticeContent = noticeContent;
    this.noticeDate = noticeDate;
    this.noticeTitle = noticeTitle;
    this.scrollView = scrollView;
    this.titleBottomLineSeparator = titleBottomLineSeparator;
    this.titleWithBackView = titleWithBackView;
  }

  public abstract void setHasEventWinnerList(boolean hasEventWinnerList);

  public boolean getHasEventWinnerList() {
    return mHasEventWinnerList;
  }

  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_notice_detail instead of inflating a new one.
   */
  public static FragmentNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice_detail, null, false, component);
  }

  @Deprecated
  public static FragmentNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout resolving to a FragmentNoticeDetailBinding subclass.
    return (FragmentNoticeDetailBinding)bind(component, view, R.layout.fragment_notice_detail);
  }
}
