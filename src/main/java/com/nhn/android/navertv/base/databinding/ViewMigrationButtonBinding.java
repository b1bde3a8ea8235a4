/*
 * Exposes the description and migration button TextViews of view_migration_button and supplies the
 * static ways to obtain a binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id, and bind looks up a binding for a view that
 * is already inflated. The overloads without a component substitute DataBindingUtil's default one.
 * Subclasses supply both TextViews through the constructor, which stores them in final fields.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

/**
 * Content of MigrationButton: the button and its description.
 */
public abstract class ViewMigrationButtonBinding extends ViewDataBinding {
    /**
     * This field is final and set once in the constructor, so a binding always refers to the views
     * it was created with.
     */
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.TextView migrationButton;

    protected ViewMigrationButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
        , android.widget.TextView migrationButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.migrationButton = migrationButton;
    }

    @NonNull
    public static ViewMigrationButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is consulted only for layout parameters, and the caller
        // must add the view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMigrationButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewMigrationButtonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMigrationButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMigrationButtonBinding>inflateInternal(inflater, R.layout.view_migration_button, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMigrationButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The two-argument form is the null-parent, non-attaching case of the four-argument form.
        return ViewDataBinding.<ViewMigrationButtonBinding>inflateInternal(inflater, R.layout.view_migration_button, null, false, component);
    }

    @Deprecated
    public static ViewMigrationButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMigrationButtonBinding)bind(component, view, R.layout.view_migration_button);
    }
}
