/*
 * Gives typed access to a watch history row and holds one bindable variable, the row's
 * ContentType. The views are a close button, a download progress bar, a title, a subtitle, a
 * thumbnail image and the row's own container. Subclasses implement the setter so that a change
 * schedules a rebind, and the getter returns the value last set. The static factories inflate the
 * layout or bind an existing view through ViewDataBinding and this layout's id. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.ContentType;

public abstract class LayoutWatchHistoryItemBinding extends ViewDataBinding {

    /**
     * Set only through setContentType; null until a value is given.
     */
    @Bindable
    protected ContentType mContentType;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final TextView posterTitle;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final SimpleDraweeView watchHistoryImage;

    /**
     * The row's outer container, exposed so the row as a whole can be configured from outside.
     */
    @NonNull
    public final ConstraintLayout watchHistoryItem;

    protected LayoutWatchHistoryItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView closeButton, ProgressBar downloadProgressBar,
            TextView posterTitle, TextView subtitle, SimpleDraweeView watchHistoryImage,
            ConstraintLayout watchHistoryItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.downloadProgressBar = downloadProgressBar;
        this.posterTitle = posterTitle;
        this.subtitle = subtitle;
        this.watchHistoryImage = watchHistoryImage;
        this.watchHistoryItem = watchHistoryItem;
    }

    /**
     * Implementations must store the value and schedule a rebind so that the views reflect the new
     * type.
     */
    public abstract void setContentType(@Nullable ContentType contentType);

    @Nullable
    public ContentType getContentType() {
        // Returns the stored value directly, which may be null before anything is set.
        return mContentType;
    }

    @NonNull
    public static LayoutWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<LayoutWatchHistoryItemBinding>inflateInternal(inflater, R.layout.layout_watch_history_item, null, false, component);
    }

    public static LayoutWatchHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWatchHistoryItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Resolves the binding for an existing view through this layout's id and narrows the
        // result.
        return (LayoutWatchHistoryItemBinding)bind(component, view, R.layout.layout_watch_history_item);
    }

    @NonNull
    public static LayoutWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout parameters; the view is added to it only when
        // attachToRoot is true.
        return (LayoutWatchHistoryItemBinding)inflateInternal(inflater,R.layout.layout_watch_history_item, root, attachToRoot, component);
    }
}
