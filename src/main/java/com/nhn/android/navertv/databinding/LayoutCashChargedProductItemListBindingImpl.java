/*
 * Implements the charged-cash row binding and keeps the included usage-guide binding in step with
 * it. A long of dirty bits records what changed: 0x1 for the guide, 0x2 for isPaid, 0x4 for
 * opacity, 0x8 for the status, 0x10 for last row and 0x20 for everything. The setters OR in their
 * bit and request a rebind. executeBindings takes a snapshot of the bits, derives visibilities,
 * margins and alpha, applies only the groups whose bits are set, and then runs the guide's own
 * bindings. Invalidation, pending checks and the lifecycle owner are all forwarded to the guide.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.cash.CashInventoryStatus;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;

public class LayoutCashChargedProductItemListBindingImpl extends LayoutCashChargedProductItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 11 binding slots; the root in slot 0 includes the usage-guide layout, whose
        // binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"view_cash_charging_usage_guide"}
            , new int[] {8}
            , new int[] {R.layout.view_cash_charging_usage_guide});
        // The container and the refund button have ids but no expressions, so they are mapped by
        // id into slots 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charged_cash_paid_info_container, 9);
        sViewsWithIds.put(R.id.cash_refund_button, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCashChargedProductItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCashChargedProductItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the base class watch one local field, the guide binding, as field 0; slots 1
        // to 7 come from the layout's own markers.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (com.nhn.android.navertv.databinding.ViewCashChargingUsageGuideBinding) bindings[8]
            , (com.nhn.android.navertv.ui.view.ChargedCashRefundButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomSeparatorLine.setTag(null);
        // Registers the guide binding as a child so that its changes reach onFieldChange here.
        setContainedBinding(this.cashChargingUsageGuide);
        this.cashStatus.setTag(null);
        this.chargedCash.setTag(null);
        this.chargedCashDate.setTag(null);
        this.chargedCashTitle.setTag(null);
        this.expirationDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paidPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 forces every group in executeBindings to be recomputed on the next pass.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the guide as well, so a full refresh of the row also redraws the included
        // layout.
        cashChargingUsageGuide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending if the guide has unapplied changes, even after its own
        // bits are clear.
        if (cashChargingUsageGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The ids match those each setter sends to notifyPropertyChanged; an unknown id
            // returns false, and a null value for the boolean or float ids throws
            // NullPointerException when it is unboxed.
            if (97 == variableId) {
                setIsPaid((boolean) variable);
            }
            else if (134 == variableId) {
                setOpacity((float) variable);
            }
            else if (16 == variableId) {
                setCashInventoryStatus((com.nhn.android.navertv.network.client.model.cash.CashInventoryStatus) variable);
            }
            else if (92 == variableId) {
                setIsLastRow((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCashInventoryStatus(@Nullable com.nhn.android.navertv.network.client.model.cash.CashInventoryStatus CashInventoryStatus) {
        // Stores the value, marks bit 0x8, notifies observers and then schedules the rebind that
        // will read the stored field.
        this.mCashInventoryStatus = CashInventoryStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsLastRow(boolean IsLastRow) {
        this.mIsLastRow = IsLastRow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setIsPaid(boolean IsPaid) {
        this.mIsPaid = IsPaid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setOpacity(float Opacity) {
        this.mOpacity = Opacity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cashChargingUsageGuide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the guide binding registered in the constructor.
                return onChangeCashChargingUsageGuide((com.nhn.android.navertv.databinding.ViewCashChargingUsageGuideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCashChargingUsageGuide(ViewCashChargingUsageGuideBinding cashChargingUsageGuide, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x1 so the row reruns its bindings, which finishes by executing
                    // the guide's bindings.
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them in one locked step, so changes made during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPaid = mIsPaid;
        float opacity = mOpacity;
        com.nhn.android.navertv.network.client.model.cash.CashInventoryStatus cashInventoryStatus = mCashInventoryStatus;
        float bottomSeparatorLineHorizontalMargin = 0f;
        boolean isLastRow = mIsLastRow;
        boolean isCashInventoryStatusCANCEL = false;
        int paidPriceVisibility = 0;
        int cashStatusVisibility = 0;
        int cancelledExpirationDateVisibility = 0;
        int expirationDateVisibility = 0;

        // 0x2a covers isPaid, the status and a full refresh, which are the inputs to the
        // expiration date's visibility; 0x40 is raised only when isPaid is false.
        if ((dirtyFlags & 0x2aL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                if(isPaid) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(isPaid) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // Example: after setIsPaid(true) the bits are 0x2, so this block runs, paidPrice
            // becomes VISIBLE and cashStatus becomes GONE.
            if((dirtyFlags & 0x22L) != 0) {
                // read isPaid ? View.VISIBLE : View.GONE
                paidPriceVisibility = (isPaid) ? View.VISIBLE : View.GONE;
                // read isPaid ? View.GONE : View.VISIBLE
                cashStatusVisibility = (isPaid) ? View.GONE : View.VISIBLE;
            }
        }
        if((dirtyFlags & 0x30L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(isLastRow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        // read isLastRow ? @dimen/dimen_0 : @dimen/charged_list_horizontal_edge_spacing
            bottomSeparatorLineHorizontalMargin = bottomSeparatorLine.getResources().getDimension((isLastRow) ? R.dimen.dimen_0 : R.dimen.charged_list_horizontal_edge_spacing);
        }
        // Runs only when 0x40 was set above, meaning the row is unpaid; the inventory status is
        // compared by reference with the CANCEL constant.
        if((dirtyFlags & 0x40L) != 0) {

            if(cashInventoryStatus == CashInventoryStatus.CANCEL) {
                    isCashInventoryStatusCANCEL = true;
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(isCashInventoryStatusCANCEL) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read CashInventoryStatus.CANCEL ? View.GONE : View.VISIBLE
            cancelledExpirationDateVisibility = (isCashInventoryStatusCANCEL) ? View.GONE : View.VISIBLE;
        }
        if((dirtyFlags & 0x2aL) != 0) {
            // Example: a paid row gets GONE; an unpaid row with status CANCEL gets GONE; an unpaid
            // row with any other status, including null, gets VISIBLE.
            expirationDateVisibility = (isPaid) ? View.GONE : cancelledExpirationDateVisibility;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            CommonBindingAdapter.setStartMargin(this.bottomSeparatorLine, bottomSeparatorLineHorizontalMargin);
            CommonBindingAdapter.setEndMargin(this.bottomSeparatorLine, bottomSeparatorLineHorizontalMargin);
            // The usage guide is shown only on the last row of the list.
            this.cashChargingUsageGuide.setShow(isLastRow);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.cashStatus.setVisibility(cashStatusVisibility);
            this.paidPrice.setVisibility(paidPriceVisibility);
        }
        // Alpha is applied only when opacity or a full refresh is pending and the build SDK is at
        // least 11.
        if ((dirtyFlags & 0x24L) != 0 && getBuildSdkInt() >= 11) {
            this.chargedCash.setAlpha(opacity);
            this.chargedCashDate.setAlpha(opacity);
            this.chargedCashTitle.setAlpha(opacity);
            this.expirationDate.setAlpha(opacity);
            this.paidPrice.setAlpha(opacity);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.expirationDate.setVisibility(expirationDateVisibility);
        }
        // Runs last, after setShow above, so the guide applies its new state within the same pass.
        executeBindingsOn(cashChargingUsageGuide);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
