/*
 * Defines the typed binding for the program information layout. Twelve final fields hold the
 * layout's views, four protected fields hold the bound variables, and static bind and inflate
 * methods create an instance through ViewDataBinding. A caller gets a binding from one of those
 * factories and then passes values through the abstract setters, which a concrete subclass
 * implements.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentProgramInformationBinding extends ViewDataBinding {
    @NonNull
    public final View centerVerticalLineSeparator;
    @NonNull
    public final TextView copyRight;
    @NonNull
    public final TextView currentVersion;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final View newVersionBottomLineSeparator;
    @NonNull
    public final TextView newVersionButton;
    @NonNull
    public final TextView openSourceLicenseInfo;
    @NonNull
    public final View openSourceLicenseInfoBottomLineSeparator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView termsButton;
    @NonNull
    public final View termsButtonBottomLineSeparator;
    @NonNull
    public final TitleWithBackView titleView;
    @Bindable
    protected boolean mNeedUpdate;
    @Bindable
    protected String mNewVersion;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @Bindable
    protected String mTitle;

    /**
     * localFieldCount tells the base class how many observable fields to track. The other
     * arguments come in the same alphabetical order as the fields and are stored unchanged.
     */
    protected FragmentProgramInformationBinding(Object bindingComponent, View root, int localFieldCount, View centerVerticalLineSeparator, TextView copyRight, TextView currentVersion, AppCompatImageView logo, View newVersionBottomLineSeparator, TextView newVersionButton, TextView openSourceLicenseInfo, View openSourceLicenseInfoBottomLineSeparator, ConstraintLayout rootLayout, TextView termsButton, View termsButtonBottomLineSeparator, TitleWithBackView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.centerVerticalLineSeparator = centerVerticalLineSeparator;
        this.copyRight = copyRight;
        this.currentVersion = currentVersion;
        this.logo = logo;
        this.newVersionBottomLineSeparator = newVersionBottomLineSeparator;
        this.newVersionButton = newVersionButton;
        this.openSourceLicenseInfo = openSourceLicenseInfo;
        this.openSourceLicenseInfoBottomLineSeparator = openSourceLicenseInfoBottomLineSeparator;
        this.rootLayout = rootLayout;
        this.termsButton = termsButton;
        this.termsButtonBottomLineSeparator = termsButtonBottomLineSeparator;
        this.titleView = titleView;
    }

    /**
     * Binds a view that is already inflated, using DataBindingUtil's default component, by
     * delegating to the two-argument overload.
     */
    public static FragmentProgramInformationBinding bind(@NonNull View view) {
        return FragmentProgramInformationBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProgramInformationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout to bind the view as, and the result is
        // cast to this type.
        return (FragmentProgramInformationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_program_information);
    }

    @NonNull
    public static FragmentProgramInformationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the two-argument overload, which passes a null parent and false for
        // attachToParent, so the caller must add the returned root to a container itself.
        return FragmentProgramInformationBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProgramInformationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, the parent only supplies layout parameters; when it is
        // true, the root is added to the parent during inflation.
        return FragmentProgramInformationBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProgramInformationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentProgramInformationBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_program_information, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentProgramInformationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (FragmentProgramInformationBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_program_information, null, false, bindingComponent);
    }

    /**
     * Getters return the stored field as it is, so before any setter call they yield false or
     * null.
     */
    public boolean getNeedUpdate() {
        return this.mNeedUpdate;
    }

    @Nullable
    public String getNewVersion() {
        return this.mNewVersion;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Because the getters read the protected fields, each implementation must assign the matching
     * field, or reads will not show the new value.
     */
    public abstract void setNeedUpdate(boolean needUpdate);

    public abstract void setNewVersion(@Nullable String newVersion);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setTitle(@Nullable String title);
}
