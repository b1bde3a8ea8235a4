/*
 * Declares the views and bindable state for the product price information layout. Four boolean
 * flags hold the display state. A subclass implements their setters, and the getters here only
 * read the stored fields. The constructor takes twenty-four views, including text views,
 * constraint Barriers, a Group and a container, and stores each in a public final field. The
 * inflate and bind overloads route to inflateInternal or the base bind with
 * R.layout.view_contents_detail_product_price_info. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewContentsDetailProductPriceInfoBinding extends ViewDataBinding {

    /**
     * All four flags start false until a setter runs, so the first pass binds with false for any
     * flag the caller has not set.
     */
    @Bindable
    protected boolean mIsAdditional;
    @Bindable
    protected boolean mIsCollapsed;
    @Bindable
    protected boolean mIsOfflineModel;
    @Bindable
    protected boolean mIsSeasonContents;
    @NonNull
    public final View collapsedButton;
    /**
     * A constraint Barrier takes its position from the views it references, so its field is useful
     * for reading its position, not for showing content.
     */
    @NonNull
    public final Barrier fileInfoBarrier;
    @NonNull
    public final TextView fileInfoDescription;
    /**
     * A constraint Group applies visibility and elevation changes to all the views it references
     * at once.
     */
    @NonNull
    public final Group fileInfoGroup;
    @NonNull
    public final TextView fileInfoTitle;
    @NonNull
    public final Barrier productInfoBarrier;
    @NonNull
    public final TextView productInfoDescription;
    @NonNull
    public final TextView productInfoTitle;
    @NonNull
    public final TextView productInfoTitleText;
    @NonNull
    public final TextView refundPolicy;
    @NonNull
    public final TextView refundPolicyTitle;
    @NonNull
    public final TextView regulatoryGuide;
    /**
     * The only ConstraintLayout held here. It contains regulatoryGuide and regulatoryGuideIcon in
     * the layout tree.
     */
    @NonNull
    public final ConstraintLayout regulatoryGuideContainer;
    @NonNull
    public final View regulatoryGuideIcon;
    @NonNull
    public final Barrier supportDeviceBarrier;
    @NonNull
    public final TextView supportDeviceTitle;
    @NonNull
    public final TextView supportDevicesDescription;
    @NonNull
    public final Barrier titleBarrier;
    @NonNull
    public final Barrier usablePeriodBarrier;
    @NonNull
    public final TextView usablePeriodDescription;
    @NonNull
    public final TextView usablePeriodTitle;
    @NonNull
    public final TextView usageDescription;
    @NonNull
    public final TextView usageInfo;
    @NonNull
    public final Barrier usageInfoBarrier;

    /**
     * Arguments follow the field declarations in alphabetical order. A subclass must pass the
     * views in this exact order, or a view lands in the wrong field.
     */
    protected ViewContentsDetailProductPriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View collapsedButton, Barrier fileInfoBarrier, TextView fileInfoDescription, Group fileInfoGroup, TextView fileInfoTitle, Barrier productInfoBarrier, TextView productInfoDescription, TextView productInfoTitle, TextView productInfoTitleText, TextView refundPolicy, TextView refundPolicyTitle, TextView regulatoryGuide, ConstraintLayout regulatoryGuideContainer, View regulatoryGuideIcon, Barrier supportDeviceBarrier, TextView supportDeviceTitle, TextView supportDevicesDescription, Barrier titleBarrier, Barrier usablePeriodBarrier, TextView usablePeriodDescription, TextView usablePeriodTitle, TextView usageDescription, TextView usageInfo, Barrier usageInfoBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsedButton = collapsedButton;
        this.fileInfoBarrier = fileInfoBarrier;
        this.fileInfoDescription = fileInfoDescription;
        this.fileInfoGroup = fileInfoGroup;
        this.fileInfoTitle = fileInfoTitle;
        this.productInfoBarrier = productInfoBarrier;
        this.productInfoDescription = productInfoDescription;
        this.productInfoTitle = productInfoTitle;
        this.productInfoTitleText = productInfoTitleText;
        this.refundPolicy = refundPolicy;
        this.refundPolicyTitle = refundPolicyTitle;
        this.regulatoryGuide = regulatoryGuide;
        this.regulatoryGuideContainer = regulatoryGuideContainer;
        this.regulatoryGuideIcon = regulatoryGuideIcon;
        this.supportDeviceBarrier = supportDeviceBarrier;
        this.supportDeviceTitle = supportDeviceTitle;
        this.supportDevicesDescription = supportDevicesDescription;
        this.titleBarrier = titleBarrier;
        this.usablePeriodBarrier = usablePeriodBarrier;
        this.usablePeriodDescription = usablePeriodDescription;
        this.usablePeriodTitle = usablePeriodTitle;
        this.usageDescription = usageDescription;
        this.usageInfo = usageInfo;
        this.usageInfoBarrier = usageInfoBarrier;
    }

    /**
     * The setter is abstract, so storing mIsAdditional and scheduling a rebind happen in the
     * subclass. The getter only returns the stored field.
     */
    public abstract void setIsAdditional(boolean IsAdditional);
    public boolean getIsAdditional() {
        return mIsAdditional;
    }

    /**
     * Same split as setIsAdditional: the subclass writes mIsCollapsed, and this getter only reads
     * it.
     */
    public abstract void setIsCollapsed(boolean IsCollapsed);
    public boolean getIsCollapsed() {
        return mIsCollapsed;
    }

    public abstract void setIsOfflineModel(boolean IsOfflineModel);
    public boolean getIsOfflineModel() {
        return mIsOfflineModel;
    }

    public abstract void setIsSeasonContents(boolean IsSeasonContents);
    public boolean getIsSeasonContents() {
        return mIsSeasonContents;
    }

    /**
     * A null root gives no layout parameters. With attachToRoot true, the root view is added to
     * root.
     */
    @NonNull
    public static ViewContentsDetailProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContentsDetailProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewContentsDetailProductPriceInfoBinding)inflateInternal(inflater, R.layout.view_contents_detail_product_price_info, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ViewContentsDetailProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContentsDetailProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewContentsDetailProductPriceInfoBinding)inflateInternal(inflater, R.layout.view_contents_detail_product_price_info, null, false, component);
    }

    /**
     * The cast fails unless the view was inflated from view_contents_detail_product_price_info.
     */
    public static ViewContentsDetailProductPriceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewContentsDetailProductPriceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewContentsDetailProductPriceInfoBinding)bind(component, view, R.layout.view_contents_detail_product_price_info);
    }
}
