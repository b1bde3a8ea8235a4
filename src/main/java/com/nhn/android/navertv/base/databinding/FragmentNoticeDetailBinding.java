/*
 * Declares the typed view references and the one bindable flag for the notice detail layout, with
 * static factories that inflate or bind that layout through the data binding runtime. The
 * constructor only stores the views that the concrete binding located. The flag is changed through
 * the abstract setter, which FragmentNoticeDetailBindingImpl implements by marking the binding
 * dirty and requesting a rebind.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so inflate and bind return whichever concrete class the data binding runtime maps to
 * fragment_notice_detail, cast to this type.
 */
public abstract class FragmentNoticeDetailBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView contentImage;

    @NonNull
    public final TextView eventWinnerListViewMore;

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
     * Whether the winner-list link is shown; getHasEventWinnerList reads it and the subclass
     * setter writes it.
     */
    @Bindable
    protected boolean mHasEventWinnerList;

    /**
     * _localFieldCount goes straight to the base class, and every view argument is stored as given
     * in its final field.
     */
    protected FragmentNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView contentImage, TextView eventWinnerListViewMore, View eventWinnerListViewMoreArrow,
            TextView externalLinkTitle, View externalLinkTitleArrow, TextView noticeContent, TextView noticeDate,
            TextView noticeTitle, ScrollView scrollView, View titleBottomLineSeparator,
            TitleWithBackView titleWithBackView) {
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

    /**
     * Uses the default binding component; parent supplies layout parameters, and the view is added
     * to it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller supply the binding component; the result is cast, so a layout mapped to
     * another binding class fails with ClassCastException.
     */
    @Deprecated
    @NonNull
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNoticeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice_detail, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout parameters from
     * a parent.
     */
    @NonNull
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentNoticeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice_detail, null, false, component);
    }

    /**
     * Binds a view that already holds the fragment_notice_detail layout, using the default
     * component.
     */
    public static FragmentNoticeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNoticeDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_notice_detail);
    }
}
