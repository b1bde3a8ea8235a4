/*
 * Exposes the four views of the fragment_my_cash layout as final fields and offers static
 * factories that inflate that layout or bind to a view that is already inflated. Overloads without
 * a component argument use DataBindingUtil's default component and delegate to those that pass
 * R.layout.fragment_my_cash to ViewDataBinding. The concrete subclass supplies the views through
 * the protected constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.TitleWithBackView;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

public abstract class FragmentMyCashBinding extends ViewDataBinding {
    @NonNull
    public final ChainTabLayout tabLayout;
    @NonNull
    public final TitleWithBackView titleWithBackView;
    @NonNull
    public final View topSeparatorLine;
    @NonNull
    public final FixedViewPager viewPager;
    /**
     * The view arguments are positional and fill the fields in order. localFieldCount tells the
     * base how many observable fields are tracked; this layout's subclass passes zero.
     */
    protected FragmentMyCashBinding(Object bindingComponent, View root, int localFieldCount
            , ChainTabLayout tabLayout, TitleWithBackView titleWithBackView, View topSeparatorLine
            , FixedViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleWithBackView = titleWithBackView;
        this.topSeparatorLine = topSeparatorLine;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentMyCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated tree comes back detached, and
        // the caller must add it to a container.
        return (FragmentMyCashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_cash, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMyCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent and attachToRoot false, the parent only resolves the root's layout
        // parameters and nothing is attached.
        return (FragmentMyCashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_cash, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyCashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from fragment_my_cash; the cast relies
        // on the view having come from that layout.
        return (FragmentMyCashBinding)bind(bindingComponent, view, R.layout.fragment_my_cash);
    }
}
