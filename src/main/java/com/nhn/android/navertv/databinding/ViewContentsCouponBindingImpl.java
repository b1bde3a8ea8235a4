/*
 * Keeps a coupon view's two containers in step with one boolean: when the download coupon has been
 * received, the received-coupon container is shown and the usage-coupon container is hidden, and
 * the reverse otherwise. Setting the boolean, directly or through setVariable, sets a dirty bit
 * and asks for a rebind. executeBindings later reads and clears the bits under the object lock and
 * applies both visibilities. The constructor maps the inflated views into an eight-slot array and
 * ends with invalidateAll, so the first bind always applies the visibilities.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewContentsCouponBindingImpl extends ViewContentsCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of the views that no binding writes to their slots 2 to 7. Slots 0
        // and 1 are not listed; the constructor reads them as the two ConstraintLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.received_download_coupon_icon, 2);
        sViewsWithIds.put(R.id.received_download_coupon_title, 3);
        sViewsWithIds.put(R.id.received_download_coupon_usage_end_date, 4);
        sViewsWithIds.put(R.id.received_download_coupon_use_to_description, 5);
        sViewsWithIds.put(R.id.usage_coupon_icon, 6);
        sViewsWithIds.put(R.id.usage_coupon, 7);
    }

    public ViewContentsCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills an array of 8 slots, which must be larger than the highest index read
        // below (7), or the slot lookups in the private constructor would fall outside the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewContentsCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each slot is cast to its view type and passed in the order the parent constructor's
        // parameters expect, so slot numbers and argument positions are not the same sequence.
        super(bindingComponent, roots[0], 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            );
        this.receivedDownloadCouponContainer.setTag(null);
        this.usageCouponContainer.setTag(null);
        setRootTag(roots);
        // invalidateAll comes last, after every view field is assigned, because the rebind it
        // requests writes to both container fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, yet executeBindings tests the mask 0x3, so this alone
                // recomputes both visibilities. With the field still false, that gives received
                // container GONE and usage container VISIBLE.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so a fresh instance, whose flags start as all ones,
            // reports pending even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 85 is accepted, and its value is unboxed to boolean, so a null value
        // fails there. Any other id returns false and nothing changes.
        if (85 == variableId) {
            setIsDownloadCouponReceived((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDownloadCouponReceived(boolean IsDownloadCouponReceived) {
        // The field is written before the lock is taken. executeBindings reads the field when it
        // runs, so only the last value set before a rebind is applied.
        this.mIsDownloadCouponReceived = IsDownloadCouponReceived;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsDownloadCouponReceived = mIsDownloadCouponReceived;
        int ViewDataBindingBeanGetReceivedDownloadCouponContainerasIntIsDownloadCouponReceivedViewVISIBLEViewGONE = 0;
        int ViewDataBindingBeanGetUsageCouponContainerasIntIsDownloadCouponReceivedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (IsDownloadCouponReceived) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
                            // Example: true gives usage container GONE and received container
                            // VISIBLE, and false gives the reverse, so exactly one of the two
                            // containers is visible after each bind.
                            ViewDataBindingBeanGetUsageCouponContainerasIntIsDownloadCouponReceivedViewGONEViewVISIBLE = IsDownloadCouponReceived ? View.GONE : View.VISIBLE;
                            ViewDataBindingBeanGetReceivedDownloadCouponContainerasIntIsDownloadCouponReceivedViewVISIBLEViewGONE = IsDownloadCouponReceived ? View.VISIBLE : View.GONE;
        }
        // Uses the same 0x3 mask, so visibilities are only written when the boolean was set or the
        // binding was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.receivedDownloadCouponContainer.setVisibility(ViewDataBindingBeanGetReceivedDownloadCouponContainerasIntIsDownloadCouponReceivedViewVISIBLEViewGONE);
            this.usageCouponContainer.setVisibility(ViewDataBindingBeanGetUsageCouponContainerasIntIsDownloadCouponReceivedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
