/*
 * Gives typed access to the two views of the rating-item layout: a description text and a star
 * icon. The views are held as public final fields that the concrete subclass fills in. The static
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the deprecated overloads. Those overloads ask ViewDataBinding to inflate or bind the rating-item
 * layout resource and cast the result to this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class LayoutContentsDetailTitleShortInfoRatingItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoDescription;
    @NonNull
    public final View ratingStarIcon;

    /**
     * Only subclasses call this; they pass views already found in the inflated hierarchy, and
     * ViewDataBinding receives the count of observable fields to track.
     */
    protected LayoutContentsDetailTitleShortInfoRatingItemBinding(Object bindingComponent, View root, int localFieldCount, TextView infoDescription, View ratingStarIcon) {
        super(bindingComponent, root, localFieldCount);
        this.infoDescription = infoDescription;
        this.ratingStarIcon = ratingStarIcon;
    }

    @NonNull
    public static LayoutContentsDetailTitleShortInfoRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutContentsDetailTitleShortInfoRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout resource named here produces a binding of this
        // type; pointing it at another layout would fail at the cast.
        return (LayoutContentsDetailTitleShortInfoRatingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_contents_detail_title_short_info_rating_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutContentsDetailTitleShortInfoRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutContentsDetailTitleShortInfoRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attachment make the inflated root come back detached, with
        // no parent layout parameters applied.
        return (LayoutContentsDetailTitleShortInfoRatingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_contents_detail_title_short_info_rating_item, (ViewGroup) null, false, component);
    }

    public static LayoutContentsDetailTitleShortInfoRatingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutContentsDetailTitleShortInfoRatingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's inherited static bind with the same layout id, so the given view
        // must be the root of that layout.
        return (LayoutContentsDetailTitleShortInfoRatingItemBinding) bind(component, view, R.layout.layout_contents_detail_title_short_info_rating_item);
    }
}
