/*
 * Exposes the four views of the fragment_membership layout as final fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload calls into ViewDataBinding
 * with R.layout.fragment_membership. The concrete subclass supplies the view references through
 * the protected constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;

public abstract class FragmentMembershipBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView cardHolder;
    @NonNull
    public final View homeLoadingContainer;
    @NonNull
    public final ConstraintLayout membershipRootContainer;
    @NonNull
    public final CommonSwipeRefreshLayout swipeRefresh;
    /**
     * The view arguments are positional and must arrive in field order. localFieldCount tells the
     * base how many observable fields this binding tracks; the membership subclass passes zero.
     */
    protected FragmentMembershipBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView cardHolder, View homeLoadingContainer, ConstraintLayout membershipRootContainer
            , CommonSwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.cardHolder = cardHolder;
        this.homeLoadingContainer = homeLoadingContainer;
        this.membershipRootContainer = membershipRootContainer;
        this.swipeRefresh = swipeRefresh;
    }
    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated tree comes back detached, and
        // the caller must add it to a container.
        return (FragmentMembershipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_membership, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent and attachToRoot false, the parent only resolves the root's layout
        // parameters and nothing is attached.
        return (FragmentMembershipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_membership, root, attachToRoot, bindingComponent);
    }
    public static FragmentMembershipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMembershipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from fragment_membership; the cast
        // relies on the view having come from that layout.
        return (FragmentMembershipBinding)bind(bindingComponent, view, R.layout.fragment_membership);
    }
}
