/*
 * Declares the library series screen binding: references to ten bound views, two bindable
 * variables (load status and package media type) with getters, abstract setters, and static
 * factories over R.layout.fragment_library_series. The factories mirror one another: those without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which inflate or bind the layout and cast the result to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NetworkErrorView;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentLibrarySeriesBinding extends ViewDataBinding {

    /**
     * Both fields start null and are written by the subclass's setters; the getters return them
     * unchanged.
     */
    @Bindable
    protected MyDataLoadStatus mMyDataLoadStatus;
    @Bindable
    protected MediaType mPackageMediaType;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView librarySeriesRecyclerView;
    /**
     * loadingView and titleSeparator are typed as plain View, so only View methods are available
     * on them through this class.
     */
    @NonNull
    public final View loadingView;
    @NonNull
    public final NetworkErrorView networkErrorView;
    @NonNull
    public final AppCompatTextView sortButton;
    /**
     * On this screen sortHeader is a ConstraintLayout, not an included binding as on the library
     * screen.
     */
    @NonNull
    public final ConstraintLayout sortHeader;
    @NonNull
    public final CommonSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final View titleSeparator;
    @NonNull
    public final TitleWithBackView titleView;

    /**
     * Arguments are assigned to fields in the order given, so a subclass must pass each view in
     * the matching position.
     */
    protected FragmentLibrarySeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView editButton, EmptyView emptyView, RecyclerView librarySeriesRecyclerView,
        View loadingView, NetworkErrorView networkErrorView, AppCompatTextView sortButton,
        ConstraintLayout sortHeader, CommonSwipeRefreshLayout swipeRefresh, View titleSeparator,
        TitleWithBackView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.emptyView = emptyView;
        this.librarySeriesRecyclerView = librarySeriesRecyclerView;
        this.loadingView = loadingView;
        this.networkErrorView = networkErrorView;
        this.sortButton = sortButton;
        this.sortHeader = sortHeader;
        this.swipeRefresh = swipeRefresh;
        this.titleSeparator = titleSeparator;
        this.titleView = titleView;
    }

    /**
     * Null is allowed here. In the implementation a null status equals none of the constants, so
     * no status branch is taken.
     */
    public abstract void setMyDataLoadStatus(
        @Nullable MyDataLoadStatus myDataLoadStatus);

    @Nullable
    public MyDataLoadStatus getMyDataLoadStatus() {
        return mMyDataLoadStatus;
    }

    /**
     * Null is allowed; a null media type is treated the same as any value other than BROADCASTING.
     */
    public abstract void setPackageMediaType(@Nullable MediaType packageMediaType);

    @Nullable
    public MediaType getPackageMediaType() {
        return mPackageMediaType;
    }

    @NonNull
    public static FragmentLibrarySeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLibrarySeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_library_series, and its binding is cast to this type.
        return (FragmentLibrarySeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_series, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLibrarySeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLibrarySeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentLibrarySeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_series, null, false, component);
    }

    /**
     * Wraps an existing view of this layout rather than inflating a new tree.
     */
    public static FragmentLibrarySeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLibrarySeriesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_library_series.
        return (FragmentLibrarySeriesBinding)bind(component, view, R.layout.fragment_library_series);
    }
}
