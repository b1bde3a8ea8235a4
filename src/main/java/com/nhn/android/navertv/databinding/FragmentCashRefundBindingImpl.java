/*
 * Fills the cash refund screen: from a RefundInfo it sets the PG and point price texts and shows
 * or hides those rows, and from the refundable flag it enables the purchase cancel button. Each of
 * the two setters sets one dirty bit and requests a rebind. executeBindings snapshots the bits,
 * using the 0x6 mask for everything read from RefundInfo and the 0x5 mask for the button, so
 * changing one input leaves the other's views untouched. The constructor ends with invalidateAll,
 * which makes the first pass write every bound view.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.R;

public class FragmentCashRefundBindingImpl extends FragmentCashRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions go in slots 7 to 16; slots 0 to 6 are the tagged root,
        // the inner container and five bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 7);
        sViewsWithIds.put(R.id.top_container, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.title_separator, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.cash_amount, 12);
        sViewsWithIds.put(R.id.purchase_date, 13);
        sViewsWithIds.put(R.id.purchase_date_separator_line, 14);
        sViewsWithIds.put(R.id.refund_title, 15);
        sViewsWithIds.put(R.id.has_point_title_separator_line, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout containerLayout;

    public FragmentCashRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots in total: the 7 tagged views plus the 10 id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCashRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the super constructor's parameter order; for example,
        // slot 12 is cashAmount and slot 6 is purchaseCancelButton.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (View) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (View) bindings[10]
            , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Only views that take expressions have tags cleared; the id-only views in slots 7 to 16
        // are not touched.
        this.payPointPrice.setTag(null);
        this.payPointTitle.setTag(null);
        this.pgPrice.setTag(null);
        this.pgTitle.setTag(null);
        this.purchaseCancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both the 0x6 and 0x5 masks, so the first pass runs both blocks.
                mDirtyFlags = 0x4L;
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
        if (167 == variableId) {
            // Unboxing a null Boolean here throws NullPointerException.
            setRefundable((java.lang.Boolean) variable);
        }
        else if (166 == variableId) {
            setRefundInfo((com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefundInfo(@Nullable com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfo RefundInfo) {
        this.mRefundInfo = RefundInfo;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so the cancel button's enabled state is not
            // rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setRefundable(boolean Refundable) {
        this.mRefundable = Refundable;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask, so the refund texts and visibilities stay as they
            // were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so setters called during this pass queue a new pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refundable = mRefundable;
        com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfo refundInfo = mRefundInfo;

        // These defaults apply when refundInfo is null: both texts stay null and both booleans
        // stay false, so both price rows become GONE.
        int refundInfoNPayPointPaidViewVISIBLEViewGONE = 0;
        java.lang.String refundInfoNPayPaidPriceText = null;
        java.lang.String refundInfoPgPaidText = null;
        java.lang.String refundInfoPgPaidPriceText = null;
        boolean refundInfoPgPaid = false;
        boolean refundInfoNPayPointPaid = false;
        int refundInfoPgPaidViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // All five values are read from the same RefundInfo instance in one pass.
                if (refundInfo != null) {
                    // read refundInfo.pgPaidText
                    refundInfoPgPaidText = refundInfo.getPgPaidText();
                    // read refundInfo.nPayPointPaid
                    refundInfoNPayPointPaid = refundInfo.isNPayPointPaid();
                    // read refundInfo.pgPaidPriceText
                    refundInfoPgPaidPriceText = refundInfo.getPgPaidPriceText();
                    // read refundInfo.nPayPaidPriceText
                    refundInfoNPayPaidPriceText = refundInfo.getNPayPaidPriceText();
                    // read refundInfo.pgPaid
                    refundInfoPgPaid = refundInfo.isPgPaid();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(refundInfoNPayPointPaid) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(refundInfoPgPaid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                    // Example: isNPayPointPaid false and isPgPaid true give GONE for payPointTitle
                    // and payPointPrice, and VISIBLE for pgTitle and pgPrice.
                    refundInfoNPayPointPaidViewVISIBLEViewGONE = ((refundInfoNPayPointPaid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    refundInfoPgPaidViewVISIBLEViewGONE = ((refundInfoPgPaid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The title and price of each row share one visibility value, so a row is shown or
            // hidden as a pair.
            TextViewBindingAdapter.setText(this.payPointPrice, refundInfoNPayPaidPriceText);
            this.payPointPrice.setVisibility(refundInfoNPayPointPaidViewVISIBLEViewGONE);
            this.payPointTitle.setVisibility(refundInfoNPayPointPaidViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.pgPrice, refundInfoPgPaidPriceText);
            this.pgPrice.setVisibility(refundInfoPgPaidViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.pgTitle, refundInfoPgPaidText);
            this.pgTitle.setVisibility(refundInfoPgPaidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on refundable changes or invalidate-all; with the default false, the button
            // stays disabled.
            this.purchaseCancelButton.setEnabled(refundable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refundable
        flag 1 (0x2L): refundInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): refundInfo.nPayPointPaid ? View.VISIBLE : View.GONE
        flag 4 (0x10L): refundInfo.nPayPointPaid ? View.VISIBLE : View.GONE
        flag 5 (0x20L): refundInfo.pgPaid ? View.VISIBLE : View.GONE
        flag 6 (0x40L): refundInfo.pgPaid ? View.VISIBLE : View.GONE
    flag mapping end*/
}
