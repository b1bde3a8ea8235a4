/*
 * Declares the typed view fields and the two bindable values for the five-tab menu layout
 * R.layout.view_tabmenu, plus the static entry points that inflate or bind that layout. The
 * setters are abstract. ViewTabmenuBindingImpl stores each value, raises a property-change notice
 * and schedules a rebind, while the getters here only read the protected fields. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads, and those do the real work through ViewDataBinding.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.ui.view.TabMenuView;

public abstract class ViewTabmenuBinding extends ViewDataBinding {

    /**
     * Each of the five tabs (membership, movie, my, search, tv) has the same four views: a Lottie
     * icon, a ConstraintLayout container that receives clicks, a title TextView, and a plain View
     * for the unselected state. The Impl shows the icon and hides the unselected view for the
     * chosen tab, and does the reverse for the others.
     */
    @NonNull
    public final LottieAnimationView menuMembership;

    @NonNull
    public final ConstraintLayout menuMembershipContainer;

    @NonNull
    public final TextView menuMembershipTitle;

    @NonNull
    public final View menuMembershipUnselected;

    @NonNull
    public final LottieAnimationView menuMovie;

    @NonNull
    public final ConstraintLayout menuMovieContainer;

    @NonNull
    public final TextView menuMovieTitle;

    @NonNull
    public final View menuMovieUnselected;

    @NonNull
    public final LottieAnimationView menuMy;

    @NonNull
    public final ConstraintLayout menuMyContainer;

    @NonNull
    public final TextView menuMyTitle;

    @NonNull
    public final View menuMyUnselected;

    @NonNull
    public final LottieAnimationView menuSearch;

    @NonNull
    public final ConstraintLayout menuSearchContainer;

    @NonNull
    public final TextView menuSearchTitle;

    @NonNull
    public final View menuSearchUnselected;

    @NonNull
    public final LottieAnimationView menuTv;

    @NonNull
    public final ConstraintLayout menuTvContainer;

    @NonNull
    public final TextView menuTvTitle;

    @NonNull
    public final View menuTvUnselected;

    /**
     * Read when a tap happens, not during binding, so replacing it changes who receives
     * onMenuClick without redrawing any view; while it is null, taps do nothing.
     */
    @Bindable
    protected TabMenuView.OnMenuClickListener mOnMenuClickListener;

    /**
     * Compared by identity against each Menu constant; null, or a value equal to none of the five,
     * leaves every tab unselected.
     */
    @Bindable
    protected Menu mSelectedMenu;

    /**
     * The subclass has already resolved these views from its bindings array; this constructor only
     * keeps them.
     */
    protected ViewTabmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView menuMembership, ConstraintLayout menuMembershipContainer,
        TextView menuMembershipTitle, View menuMembershipUnselected,
        LottieAnimationView menuMovie, ConstraintLayout menuMovieContainer,
        TextView menuMovieTitle, View menuMovieUnselected,
        LottieAnimationView menuMy, ConstraintLayout menuMyContainer,
        TextView menuMyTitle, View menuMyUnselected,
        LottieAnimationView menuSearch, ConstraintLayout menuSearchContainer,
        TextView menuSearchTitle, View menuSearchUnselected,
        LottieAnimationView menuTv, ConstraintLayout menuTvContainer,
        TextView menuTvTitle, View menuTvUnselected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuMembership = menuMembership;
        this.menuMembershipContainer = menuMembershipContainer;
        this.menuMembershipTitle = menuMembershipTitle;
        this.menuMembershipUnselected = menuMembershipUnselected;
        this.menuMovie = menuMovie;
        this.menuMovieContainer = menuMovieContainer;
        this.menuMovieTitle = menuMovieTitle;
        this.menuMovieUnselected = menuMovieUnselected;
        this.menuMy = menuMy;
        this.menuMyContainer = menuMyContainer;
        this.menuMyTitle = menuMyTitle;
        this.menuMyUnselected = menuMyUnselected;
        this.menuSearch = menuSearch;
        this.menuSearchContainer = menuSearchContainer;
        this.menuSearchTitle = menuSearchTitle;
        this.menuSearchUnselected = menuSearchUnselected;
        this.menuTv = menuTv;
        this.menuTvContainer = menuTvContainer;
        this.menuTvTitle = menuTvTitle;
        this.menuTvUnselected = menuTvUnselected;
    }

    /**
     * Implemented in ViewTabmenuBindingImpl, which also notifies observers and schedules a rebind;
     * assigning the field directly would skip both steps.
     */
    public abstract void setOnMenuClickListener(@Nullable TabMenuView.OnMenuClickListener OnMenuClickListener);

    @Nullable
    public TabMenuView.OnMenuClickListener getOnMenuClickListener() {
        return mOnMenuClickListener;
    }

    public abstract void setSelectedMenu(@Nullable Menu SelectedMenu);

    @Nullable
    public Menu getSelectedMenu() {
        return mSelectedMenu;
    }

    @NonNull
    public static ViewTabmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    @NonNull
    public static ViewTabmenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewTabmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewTabmenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_tabmenu, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewTabmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewTabmenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_tabmenu, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from view_tabmenu instead of inflating a new one.
     */
    public static ViewTabmenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewTabmenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewTabmenuBinding)bind(bindingComponent, view, R.layout.view_tabmenu);
    }
}
