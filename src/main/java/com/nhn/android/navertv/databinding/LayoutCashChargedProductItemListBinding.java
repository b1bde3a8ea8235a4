/*
 * Describes one row of a charged-cash product list. It holds typed references to the row's views
 * and to the binding of an included usage-guide layout. Four bindable values steer how the row
 * looks: an inventory status, whether the row is last, whether it is paid, and an opacity. The
 * concrete subclass implements the setters so that each one stores its value, marks its own dirty
 * bit, notifies observers and schedules a rebind. The getters return the stored field directly and
 * trigger no work. The static bind and inflate overloads create the binding for this layout,
 * defaulting to DataBindingUtil's binding component.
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
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.cash.CashInventoryStatus;
import com.nhn.android.navertv.ui.view.ChargedCashRefundButton;

public abstract class LayoutCashChargedProductItemListBinding extends ViewDataBinding {

    @NonNull
    public final View bottomSeparatorLine;
    /**
     * This is the binding object of the included usage-guide layout, not a view; its root view
     * sits inside this row, and it is rebound along with the row.
     */
    @NonNull
    public final ViewCashChargingUsageGuideBinding cashChargingUsageGuide;
    @NonNull
    public final ChargedCashRefundButton cashRefundButton;
    @NonNull
    public final TextView cashStatus;
    @NonNull
    public final TextView chargedCash;
    @NonNull
    public final TextView chargedCashDate;
    /**
     * The paid-info container and the refund button receive no bound values here; they are exposed
     * only so that callers can reach them.
     */
    @NonNull
    public final ConstraintLayout chargedCashPaidInfoContainer;
    @NonNull
    public final TextView chargedCashTitle;
    @NonNull
    public final TextView expirationDate;
    @NonNull
    public final TextView paidPrice;
    /**
     * Holds the inventory status that decides whether the expiration date is hidden for a
     * cancelled item; it is null until a value is set.
     */
    @Bindable
    protected CashInventoryStatus mCashInventoryStatus;
    /**
     * Decides the separator margins and whether the usage guide is shown.
     */
    @Bindable
    protected boolean mIsLastRow;
    /**
     * Switches between showing the paid price and showing the cash status.
     */
    @Bindable
    protected boolean mIsPaid;
    /**
     * Alpha that is applied to the row's text views during a rebind.
     */
    @Bindable
    protected float mOpacity;

    /**
     * _localFieldCount counts the observed child objects; the subclass passes 1 for the included
     * guide binding.
     */
    protected LayoutCashChargedProductItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomSeparatorLine
        , ViewCashChargingUsageGuideBinding cashChargingUsageGuide
        , ChargedCashRefundButton cashRefundButton
        , TextView cashStatus
        , TextView chargedCash
        , TextView chargedCashDate
        , ConstraintLayout chargedCashPaidInfoContainer
        , TextView chargedCashTitle
        , TextView expirationDate
        , TextView paidPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparatorLine = bottomSeparatorLine;
        this.cashChargingUsageGuide = cashChargingUsageGuide;
        this.cashRefundButton = cashRefundButton;
        this.cashStatus = cashStatus;
        this.chargedCash = chargedCash;
        this.chargedCashDate = chargedCashDate;
        this.chargedCashPaidInfoContainer = chargedCashPaidInfoContainer;
        this.chargedCashTitle = chargedCashTitle;
        this.expirationDate = expirationDate;
        this.paidPrice = paidPrice;
    }

    /**
     * Implementations must store the value in mCashInventoryStatus and schedule a rebind; storing
     * the field without doing so would leave the views stale.
     */
    public abstract void setCashInventoryStatus(@Nullable CashInventoryStatus CashInventoryStatus);
    @Nullable
    public CashInventoryStatus getCashInventoryStatus() {
        // Returns the last value stored, whether or not it has been bound to the views yet.
        return mCashInventoryStatus;
    }

    public abstract void setIsLastRow(boolean IsLastRow);
    public boolean getIsLastRow() {
        return mIsLastRow;
    }

    public abstract void setIsPaid(boolean IsPaid);
    public boolean getIsPaid() {
        return mIsPaid;
    }

    /**
     * The float is applied as a view alpha, so values from 0 to 1 cover fully transparent to
     * opaque.
     */
    public abstract void setOpacity(float Opacity);
    public float getOpacity() {
        return mOpacity;
    }

    /**
     * Binds an existing view of this layout, using the default binding component.
     */
    public static LayoutCashChargedProductItemListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCashChargedProductItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCashChargedProductItemListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutCashChargedProductItemListBinding)bind(bindingComponent, view, R.layout.layout_cash_charged_product_item_list);
    }
    @Deprecated
    @NonNull
    public static LayoutCashChargedProductItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The attachToRoot value decides whether the new row is added to root or only measured
        // against it.
        return (LayoutCashChargedProductItemListBinding)inflateInternal(inflater, R.layout.layout_cash_charged_product_item_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCashChargedProductItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCashChargedProductItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned row is detached until the caller adds it.
        return (LayoutCashChargedProductItemListBinding)inflateInternal(inflater, R.layout.layout_cash_charged_product_item_list, null, false, bindingComponent);
    }
}
