/*
 * Holds the twenty views of the fragment_my layout as final fields, plus a bindable MyViewModel
 * reference. It also provides static factories that inflate that layout or bind to an existing
 * view. The overloads without a component argument take DataBindingUtil's default component and
 * delegate to the ones that pass R.layout.fragment_my to ViewDataBinding. getMyViewModel reads the
 * protected field back and returns null until a model is stored; the setter is left abstract for
 * the concrete binding.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.ui.viewmodel.my.MyViewModel;

public abstract class FragmentMyBinding extends ViewDataBinding {
    @Bindable
    protected MyViewModel mMyViewModel;
    @Nullable
    public MyViewModel getMyViewModel() {
        return mMyViewModel;
    }
    /**
     * Abstract so the concrete binding can mark its dirty flags and request a rebind when the
     * model changes. Callers should go through this setter rather than the field, or the views
     * will not update.
     */
    public abstract void setMyViewModel(@Nullable MyViewModel MyViewModel);
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final MediaRouteButton castButton;
    @NonNull
    public final TextView chargeCashPoint;
    @NonNull
    public final AppCompatImageView chargeCashPointIcon;
    @NonNull
    public final TextView hasCashBalance;
    @NonNull
    public final TextView loginName;
    @NonNull
    public final View membershipIcon;
    @NonNull
    public final TextView membershipRightDescription;
    @NonNull
    public final Group membershipRightVisibilityGroup;
    @NonNull
    public final CoordinatorLayout myCoordinatorLayout;
    @NonNull
    public final ConstraintLayout myHeaderContainer;
    @NonNull
    public final FrameLayout myRootContainer;
    @NonNull
    public final ChainTabLayout myTabLayout;
    @NonNull
    public final FixedViewPager myViewPager;
    @NonNull
    public final AppCompatImageView settingButton;
    @NonNull
    public final CommonSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final CollapsingToolbarLayout toolbarCollapseToolbar;
    @NonNull
    public final TextView viewMembership;
    @NonNull
    public final AppCompatImageView viewMembershipIcon;
    @NonNull
    public final RecyclerView watchHistoryRecyclerView;

    /**
     * The twenty view arguments are positional and fill the fields in the same order. Swapping two
     * arguments of the same type, such as two of the TextViews, would still compile but would
     * attach the wrong view to a field.
     */
    protected FragmentMyBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appbar, MediaRouteButton castButton, TextView chargeCashPoint
            , AppCompatImageView chargeCashPointIcon, TextView hasCashBalance, TextView loginName
            , View membershipIcon, TextView membershipRightDescription, Group membershipRightVisibilityGroup
            , CoordinatorLayout myCoordinatorLayout, ConstraintLayout myHeaderContainer, FrameLayout myRootContainer
            , ChainTabLayout myTabLayout, FixedViewPager myViewPager, AppCompatImageView settingButton
            , CommonSwipeRefreshLayout swipeRefresh, CollapsingToolbarLayout toolbarCollapseToolbar, TextView viewMembership
            , AppCompatImageView viewMembershipIcon, RecyclerView watchHistoryRecyclerView) {
        // localFieldCount is the number of observable fields the base tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.castButton = castButton;
        this.chargeCashPoint = chargeCashPoint;
        this.chargeCashPointIcon = chargeCashPointIcon;
        this.hasCashBalance = hasCashBalance;
        this.loginName = loginName;
        this.membershipIcon = membershipIcon;
        this.membershipRightDescription = membershipRightDescription;
        this.membershipRightVisibilityGroup = membershipRightVisibilityGroup;
        this.myCoordinatorLayout = myCoordinatorLayout;
        this.myHeaderContainer = myHeaderContainer;
        this.myRootContainer = myRootContainer;
        this.myTabLayout = myTabLayout;
        this.myViewPager = myViewPager;
        this.settingButton = settingButton;
        this.swipeRefresh = swipeRefresh;
        this.toolbarCollapseToolbar = toolbarCollapseToolbar;
        this.viewMembership = viewMembership;
        this.viewMembershipIcon = viewMembershipIcon;
        this.watchHistoryRecyclerView = watchHistoryRecyclerView;
    }
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated tree comes back detached, and
        // the caller must add it to a container.
        return (FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent and attachToRoot false, the parent only resolves the root's layout
        // parameters and nothing is attached.
        return (FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from fragment_my; the cast relies on the
        // view having come from that layout.
        return (FragmentMyBinding)bind(bindingComponent, view, R.layout.fragment_my);
    }
}
