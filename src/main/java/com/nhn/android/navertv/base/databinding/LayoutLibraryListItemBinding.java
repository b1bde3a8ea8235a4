/*
 * Describes the library list item: typed references to its fourteen named views plus five bindable
 * inputs, which are the accessibility element type, download mode, edit mode, a click listener and
 * a MyContent item. Callers obtain an instance from the static inflate or bind factories, which
 * pass R.layout.layout_library_list_item to ViewDataBinding and cast the result. Values are then
 * pushed through the abstract setters; the subclass stores each one in the matching protected
 * field and schedules a rebind, and the getters read those fields back. The view references are
 * fixed when the object is constructed.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.listener.LibraryItemClickListener;
import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.ui.view.CircularDownloadButton;
import com.nhn.android.navertv.base.ui.view.PosterView;
import com.nhn.android.navertv.base.ui.view.TagView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutLibraryListItemBinding extends ViewDataBinding {

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final AppCompatImageView deleteCheckButton;

    @NonNull
    public final View delimiter;

    @NonNull
    public final CircularDownloadButton downloadButton;

    @NonNull
    public final TextView downloadedStorageType;

    @NonNull
    public final View downloadedStorageTypeDelimiter;

    @NonNull
    public final ConstraintLayout libraryListItem;

    @NonNull
    public final TextView openDate;

    @NonNull
    public final PosterView posterView;

    @NonNull
    public final TagView productTypeLabel;

    @NonNull
    public final SimpleDraweeView ratedRIcon;

    @NonNull
    public final TextView runningTime;

    @NonNull
    public final TextView serviceEndDate;

    @NonNull
    public final TextView title;

    /**
     * The five bindable fields are written by the subclass setters, which also set a dirty bit and
     * request a rebind; assigning a field directly skips both, so the views would not change.
     */
    @Bindable
    protected AccessibilityElementType mAccessibilityElementType;

    /**
     * Defaults to false, so until setDownloadMode is called the download button binding receives
     * false.
     */
    @Bindable
    protected boolean mDownloadMode;

    /**
     * Defaults to false, and in the subclass false hides the delete check button.
     */
    @Bindable
    protected boolean mEditMode;

    @Bindable
    protected LibraryItemClickListener mListener;

    /**
     * May stay null; the subclass then treats the item as neither selected nor wrapped.
     */
    @Bindable
    protected MyContent mMyContent;

    /**
     * Receives views already located in the inflated tree; the parameter order must match the
     * order in which the subclass passes its binding slots.
     */
    protected LayoutLibraryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomSeparator, AppCompatImageView deleteCheckButton, View delimiter,
        CircularDownloadButton downloadButton, TextView downloadedStorageType,
        View downloadedStorageTypeDelimiter, ConstraintLayout libraryListItem, TextView openDate,
        PosterView posterView, TagView productTypeLabel, SimpleDraweeView ratedRIcon,
        TextView runningTime, TextView serviceEndDate, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.deleteCheckButton = deleteCheckButton;
        this.delimiter = delimiter;
        this.downloadButton = downloadButton;
        this.downloadedStorageType = downloadedStorageType;
        this.downloadedStorageTypeDelimiter = downloadedStorageTypeDelimiter;
        this.libraryListItem = libraryListItem;
        this.openDate = openDate;
        this.posterView = posterView;
        this.productTypeLabel = productTypeLabel;
        this.ratedRIcon = ratedRIcon;
        this.runningTime = runningTime;
        this.serviceEndDate = serviceEndDate;
        this.title = title;
    }

    /**
     * Implemented by the subclass, which stores the value, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType);

    @Nullable
    public AccessibilityElementType getAccessibilityElementType() {
        return mAccessibilityElementType;
    }

    public abstract void setDownloadMode(boolean downloadMode);

    /**
     * Returns the stored primitive, false before any setter call.
     */
    public boolean getDownloadMode() {
        return mDownloadMode;
    }

    public abstract void setEditMode(boolean editMode);

    public boolean getEditMode() {
        return mEditMode;
    }

    /**
     * In the subclass the listener reaches both the download button and the item click handler.
     */
    public abstract void setListener(@Nullable LibraryItemClickListener listener);

    @Nullable
    public LibraryItemClickListener getListener() {
        return mListener;
    }

    public abstract void setMyContent(@Nullable MyContent myContent);

    @Nullable
    public MyContent getMyContent() {
        return mMyContent;
    }

    /**
     * Default-component inflate; with attachToRoot true the new hierarchy is added to root.
     */
    @NonNull
    public static LayoutLibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((LayoutLibraryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_library_list_item, root, attachToRoot, component));
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static LayoutLibraryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLibraryListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ((LayoutLibraryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_library_list_item, null, false, component));
    }

    /**
     * Wraps a view already inflated from layout_library_list_item instead of creating a new one.
     */
    public static LayoutLibraryListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLibraryListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLibraryListItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_library_list_item);
    }
}
