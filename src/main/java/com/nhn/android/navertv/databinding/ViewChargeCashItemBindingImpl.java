/*
 * Concrete binding for the cash item. It locates the ten views of view_charge_cash_item, passes
 * them to the base constructor and drives their visibility from the bound CashProductUiModel.
 * setCashProductUiModel (directly or through setVariable) stores the model, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the flags under the lock. When either bit is set (mask 0x3), it reads isManual() once and
 * applies one of two complementary visibility sets.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.cash.CashProductUiModel;

public class ViewChargeCashItemBindingImpl extends ViewChargeCashItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Views with ids fill slots 6 to 10. Slots 0 to 5 hold the root and the five views that
        // are found by tag instead, for an array size of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.manual_currency_price_prefix_bracket, 7);
        sViewsWithIds.put(R.id.manual_currency_price, 8);
        sViewsWithIds.put(R.id.manual_currency_price_postfix_bracket, 9);
        sViewsWithIds.put(R.id.charging_button, 10);
    }

    public ViewChargeCashItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewChargeCashItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example,
        // bottomSeparatorLine comes from slot 5 and chargingButton from slot 10.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (com.nhn.android.navertv.ui.view.BackKeyEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tag-located views in slots 0 to 5 have their tags cleared once they are in the
        // array.
        this.bottomSeparatorLine.setTag(null);
        this.manualCashEditText.setTag(null);
        this.manualCashLabel.setTag(null);
        this.manualCurrencyPriceContainer.setTag(null);
        this.mboundView0 =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies visibility even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, the same id the setter notifies. Any other id returns
        // false and leaves the model unchanged, and a value of another type fails the cast.
        if (17 == variableId) {
            setCashProductUiModel((CashProductUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCashProductUiModel(@Nullable CashProductUiModel CashProductUiModel) {
        this.mCashProductUiModel = CashProductUiModel;
        synchronized(this) {
            // Bit 0x1 marks the model dirty. It is ORed in, so an earlier pending 0x2 full rebind
            // survives.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the property are notified before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setter call during this pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.network.client.model.cash.CashProductUiModel cashProductUiModel = mCashProductUiModel;
        boolean cashProductUiModelIsManual1 = false;
        int cashProductUiModelIsManualViewGONECashProductUiModelIsManualViewVISIBLE = 0;
        int cashProductUiModelIsManualViewVISIBLE = 0;

        // This block runs on either bit: 0x1 after a setter call, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null model leaves isManual at false, so it is shown like a non-manual
                    // item.
                    if (cashProductUiModel != null) {
                        // read cashProductUiModel.isManual()
                        cashProductUiModelIsManual1 = cashProductUiModel.isManual();
                    }
            if((dirtyFlags & 0x3L) != 0) {
                if(cashProductUiModelIsManual1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read cashProductUiModel.isManual() ? View.GONE : View.VISIBLE
                cashProductUiModelIsManualViewGONECashProductUiModelIsManualViewVISIBLE = ((cashProductUiModelIsManual1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read cashProductUiModel.isManual() ? View.VISIBLE : View.GONE
                cashProductUiModelIsManualViewVISIBLE = ((cashProductUiModelIsManual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isManual() true makes bottomSeparatorLine and text GONE, while
        // manualCashEditText, manualCashLabel and manualCurrencyPriceContainer become VISIBLE.
        // False or a null model gives the reverse. chargingButton, icon and the bracket views are
        // never changed here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomSeparatorLine.setVisibility(cashProductUiModelIsManualViewGONECashProductUiModelIsManualViewVISIBLE);
            this.manualCashEditText.setVisibility(cashProductUiModelIsManualViewVISIBLE);
            this.manualCashLabel.setVisibility(cashProductUiModelIsManualViewVISIBLE);
            this.manualCurrencyPriceContainer.setVisibility(cashProductUiModelIsManualViewVISIBLE);
            this.text.setVisibility(cashProductUiModelIsManualViewGONECashProductUiModelIsManualViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
