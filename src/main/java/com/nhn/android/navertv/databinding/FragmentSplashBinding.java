/*
 * Holds typed references to the two views of the splash layout, a Space and a LottieAnimationView,
 * together with the static inflate and bind methods that create them. No bindable variable is
 * declared, so a binding obtained here only exposes views.
 */
package com.nhn.android.navertv.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;

public abstract class FragmentSplashBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Space fakeStatusBar;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView splashLogo;
    protected FragmentSplashBinding(Object bindingComponent, android.view.View view, int fieldCount, android.widget.Space fakeStatusBar ,com.airbnb.lottie.LottieAnimationView splashLogo) {
        super(bindingComponent, view, fieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.splashLogo = splashLogo;
    }
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null when none is
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_splash and casts the binding that ViewDataBinding returns for it.
        return ((FragmentSplashBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ((FragmentSplashBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, null, false, component));
    }
    public static FragmentSplashBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSplashBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding build the binding for a view that was already
        // inflated.
        return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
    }
}
