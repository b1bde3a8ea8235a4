/*
 * Binds the purchase-cancel screen's views to four variables: a purchase currency, a refundable
 * flag, a purchased product and refund info. Each setter stores its value, ORs its own bit into
 * mDirtyFlags (currency 0x1, refundable 0x2, product 0x4, refund info 0x8) and schedules a rebind.
 * invalidateAll sets 0x10, and every mask tested in executeBindings includes 0x10, so it forces a
 * full pass. executeBindings takes and clears the pending bits under the lock, derives texts and
 * visibilities only for the groups whose bits changed, then writes them to the views. The higher
 * bits it ORs into its local copy record which side of a condition was taken, and two of them
 * (0x4000, 0x80) gate later reads in the same pass.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class FragmentPurchaseCancelBindingImpl extends FragmentPurchaseCancelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps the layout ids of views that have an id but no bound expression to their slots, 14
        // to 27, in the bindings array. Slots 0 to 13 are filled by mapBindings through other
        // means, which is why the constructor asks for 28 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 14);
        sViewsWithIds.put(R.id.top_container, 15);
        sViewsWithIds.put(R.id.title_view, 16);
        sViewsWithIds.put(R.id.title_separator, 17);
        sViewsWithIds.put(R.id.close_button, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.purchase_date_separator_line, 20);
        sViewsWithIds.put(R.id.total_product_price_title, 21);
        sViewsWithIds.put(R.id.coupon_discount_title, 22);
        sViewsWithIds.put(R.id.total_payment_price_title, 23);
        sViewsWithIds.put(R.id.total_payment_price_separator_line, 24);
        sViewsWithIds.put(R.id.refund_title, 25);
        sViewsWithIds.put(R.id.refund_title_separator_line, 26);
        sViewsWithIds.put(R.id.has_point_title_separator_line, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This view and mboundView0 are not passed to the superclass constructor, so they are kept
     * here only to clear their tags.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentPurchaseCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 28 slots, which the private
        // constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives 26 views by slot index, in the order of its constructor's
        // parameters rather than slot order; for example, the close button comes first but sits in
        // slot 18.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[17]
            , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags of the views mapBindings located by tag, so no view keeps its layout tag
        // after binding.
        this.couponDiscountPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.purchaseCancelButton.setTag(null);
        this.purchaseDate.setTag(null);
        this.refundCashPrice.setTag(null);
        this.refundCashTitle.setTag(null);
        this.refundNpayPrice.setTag(null);
        this.refundNpayPriceTitle.setTag(null);
        this.refundPgPrice.setTag(null);
        this.refundPgPriceTitle.setTag(null);
        this.title.setTag(null);
        this.totalPaymentPrice.setTag(null);
        this.totalProductPrice.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Makes the first executeBindings fill every view, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x10 alone is
                // enough because it is part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so any bit still set means a rebind is owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, and unknown ids return false without changing
        // anything. A value of the wrong type throws ClassCastException, and a null for id 167
        // throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (152 == variableId) {
            setPurchaseCurrency((com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency) variable);
        }
        else if (167 == variableId) {
            setRefundable((boolean) variable);
        }
        else if (125 == variableId) {
            setMyPurchaseProduct((com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct) variable);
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
    public void setPurchaseCurrency(@Nullable com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency PurchaseCurrency) {
        // Storing the field does not touch the views; they change only when the scheduled
        // executeBindings runs.
        this.mPurchaseCurrency = PurchaseCurrency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setRefundable(boolean Refundable) {
        // Bit 0x2 only drives the cancel button's enabled state.
        this.mRefundable = Refundable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setMyPurchaseProduct(@Nullable com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct MyPurchaseProduct) {
        // Bit 0x4 refreshes the purchase date, title and product price.
        this.mMyPurchaseProduct = MyPurchaseProduct;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setRefundInfo(@Nullable com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfo RefundInfo) {
        // Bit 0x8 is in both the 0x19 and the 0x18 masks, so a new RefundInfo refreshes the
        // coupon, refund, NPay and PG fields.
        this.mRefundInfo = RefundInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so field-change callbacks never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isRefundSONCASH = false;
        boolean purchasePGRefundVisible = false;
        java.lang.String refundInfoTotalRefundPriceText = null;
        boolean refundPriceKRW = false;
        java.lang.String refundInfoNPayPaidPriceText = null;
        java.lang.String refundInfoPgPaidText = null;
        java.lang.String refundInfoPgPaidPriceText = null;
        int purchasePointVisible = 0;
        java.lang.String myPurchaseProductPriceTextByCurrencyFormat = null;
        java.lang.String myPurchaseProductPurchaseDateTime = null;
        boolean refundInfoFreePaid = false;
        boolean isRefundPurchasePointPaid = false;
        java.lang.String myPurchaseProductPurchaseHistoryContentTitle = null;
        com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency purchaseCurrency = mPurchaseCurrency;
        java.lang.String refundInfoCouponDiscountPriceText = null;
        boolean refundable = mRefundable;
        com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct myPurchaseProduct = mMyPurchaseProduct;
        com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfo refundInfo = mRefundInfo;
        int refundCashVisible = 0;
        int refundPGVisible = 0;

        // Runs when the currency, the refund info or a full rebind is pending. The SONCASH test
        // compares references, so a null currency gives false and hides the cash rows.
        if ((dirtyFlags & 0x19L) != 0) {



                // read purchaseCurrency == PurchaseCurrency.SONCASH
                isRefundSONCASH = (purchaseCurrency) == (com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency.SONCASH);
            // Bits 0x1000 and 0x800 are only recorded; nothing later in this method reads them.
            if((dirtyFlags & 0x11L) != 0) {
                if(isRefundSONCASH) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read isRefundSONCASH ? View.VISIBLE : View.GONE
                refundCashVisible = isRefundSONCASH ? android.view.View.VISIBLE : android.view.View.GONE;
            // With refundInfo null, the texts stay null and isFreePaid stays false. The NPay
            // decision then falls to isNPayPointPaid, which also stays false, so the NPay row is
            // hidden.
            if (refundInfo != null) {
                // read refundInfo.isFreePaid()
                refundInfoFreePaid = refundInfo.isFreePaid();
                // read refundInfo.getTotalRefundPriceText(purchaseCurrency)
                refundInfoTotalRefundPriceText = refundInfo.getTotalRefundPriceText(purchaseCurrency);
                // read refundInfo.getCouponDiscountPriceText(purchaseCurrency)
                refundInfoCouponDiscountPriceText = refundInfo.getCouponDiscountPriceText(purchaseCurrency);
            }
            // Bit 0x4000 marks the free-paid case and is the only way into the KRW check below.
            if((dirtyFlags & 0x19L) != 0) {
                if(refundInfoFreePaid) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Runs only for refund info or full rebinds, because the NPay and PG texts do not take the
        // currency.
        if ((dirtyFlags & 0x18L) != 0) {
            if (refundInfo != null) {
                // read refundInfo.getNPayPaidPriceText()
                refundInfoNPayPaidPriceText = refundInfo.getNPayPaidPriceText();
                // read refundInfo.isPgPaid()
                purchasePGRefundVisible = refundInfo.isPgPaid();
                // read refundInfo.getPgPaidText()
                refundInfoPgPaidText = refundInfo.getPgPaidText();
                // read refundInfo.getPgPaidPriceText()
                refundInfoPgPaidPriceText = refundInfo.getPgPaidPriceText();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(purchasePGRefundVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read purchasePGRefundVisible ? View.VISIBLE : View.GONE
                refundPGVisible = purchasePGRefundVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null product leaves the date, title and price texts null, which blanks those views.
        if ((dirtyFlags & 0x14L) != 0) {
            if (myPurchaseProduct != null) {
                // read myPurchaseProduct.getPurchaseDateTime()
                myPurchaseProductPurchaseDateTime = myPurchaseProduct.getPurchaseDateTime();
                // read myPurchaseProduct.getPurchaseHistoryContentTitle()
                myPurchaseProductPurchaseHistoryContentTitle = myPurchaseProduct.getPurchaseHistoryContentTitle();
                // read myPurchaseProduct.getPriceTextByCurrencyFormat()
                myPurchaseProductPriceTextByCurrencyFormat = myPurchaseProduct.getPriceTextByCurrencyFormat();
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Reached only when refund info reports free-paid. A null currency leaves
            // refundPriceKRW false.
            if (purchaseCurrency != null) {
                // read purchaseCurrency == PurchaseCurrency.KRW
                refundPriceKRW = (purchaseCurrency) == (com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency.KRW);
            }
        }
        // For example, free-paid with KRW gives true, while free-paid with SONCASH, or not
        // free-paid at all, gives false.
        if ((dirtyFlags & 0x19L) != 0) {


                // read refundInfoFreePaid ? refundPriceKRW : false
                refundPriceKRW = refundInfoFreePaid ? refundPriceKRW : false;
            if((dirtyFlags & 0x19L) != 0) {
                if(refundPriceKRW) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x80 is set only when refundPriceKRW is false, so NPay point status is read only
        // when the KRW free-paid case has not already decided the visibility.
        if ((dirtyFlags & 0x80L) != 0) {
            if (refundInfo != null) {
                // read refundInfo.isNPayPointPaid()
                isRefundPurchasePointPaid = refundInfo.isNPayPointPaid();
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(isRefundPurchasePointPaid) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isRefundPurchasePointPaid ? View.VISIBLE : View.GONE
                purchasePointVisible = isRefundPurchasePointPaid ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Combines both paths. KRW free-paid forces VISIBLE; otherwise the NPay-point result
        // stands. For example, not free-paid with isNPayPointPaid false gives GONE.
        if ((dirtyFlags & 0x19L) != 0) {
                // read refundPriceKRW ? View.VISIBLE : purchasePointVisible
                purchasePointVisible = refundPriceKRW ? android.view.View.VISIBLE : purchasePointVisible;
        }

        // View writes are grouped by the same masks as the computations, so a change to refundable
        // alone (0x2) touches only the cancel button.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponDiscountPrice, refundInfoCouponDiscountPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundCashPrice, refundInfoTotalRefundPriceText);
            this.refundNpayPrice.setVisibility(purchasePointVisible);
            this.refundNpayPriceTitle.setVisibility(purchasePointVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPaymentPrice, refundInfoTotalRefundPriceText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Only the enabled state follows refundable; the button's visibility is not bound.
            this.purchaseCancelButton.setEnabled(refundable);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDate, myPurchaseProductPurchaseDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, myPurchaseProductPurchaseHistoryContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalProductPrice, myPurchaseProductPriceTextByCurrencyFormat);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The cash price and its title share one visibility and are shown only for SONCASH.
            this.refundCashPrice.setVisibility(refundCashVisible);
            this.refundCashTitle.setVisibility(refundCashVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The NPay price text is set in this group, while its visibility is decided in the
            // 0x19 group. The PG price and its title share the isPgPaid visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundNpayPrice, refundInfoNPayPaidPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundPgPrice, refundInfoPgPaidPriceText);
            this.refundPgPrice.setVisibility(refundPGVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundPgPriceTitle, refundInfoPgPaidText);
            this.refundPgPriceTitle.setVisibility(refundPGVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
