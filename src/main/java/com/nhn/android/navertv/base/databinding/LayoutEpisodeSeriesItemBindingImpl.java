/*
 * Computes one output, the cash icon visibility of episodePrice, from three bound booleans. The
 * icon is hidden when the episode is free, purchased, or an SVOD-only product without available
 * rights, and shown otherwise. Bits 0x1, 0x2 and 0x4 of mDirtyFlags stand for isPurchased, isFree
 * and isSvodOnlyProductWithoutAvailableRights, and 0x8 marks a full rebind. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings then takes the bits, and because
 * every step uses mask 0xf, any change recomputes the visibility.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEpisodeSeriesItemBindingImpl extends LayoutEpisodeSeriesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry ids only. Each value is the bindings slot the constructor casts from.
        sViewsWithIds.put(R.id.select_check, 2);
        sViewsWithIds.put(R.id.episode_name, 3);
        sViewsWithIds.put(R.id.episode_broadcast_date, 4);
        sViewsWithIds.put(R.id.episode_synopsis, 5);
        sViewsWithIds.put(R.id.episode_thumbnail, 6);
    }
    /**
     * Starts with all bits set, so a bind is pending until the constructor's invalidateAll narrows
     * the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutEpisodeSeriesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the container, 1 the price view, and 2 to 6 the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutEpisodeSeriesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Only the container and the price view are bound, so only their tags are cleared.
        this.episodeContainer.setTag(null);
        this.episodePrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The boolean ids are unboxed, so a null or non-Boolean value throws. An unknown id
        // returns false.
        if (BR.isPurchased == variableId) {
            setIsPurchased((boolean) variable);
        }
        else if (BR.isFree == variableId) {
            setIsFree((boolean) variable);
        }
        else if (BR.isSvodOnlyProductWithoutAvailableRights == variableId) {
            setIsSvodOnlyProductWithoutAvailableRights((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPurchased(boolean IsPurchased) {
        // Only the field and a dirty bit change here. The price view is updated when the requested
        // rebind runs executeBindings.
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPurchased);
        super.requestRebind();
    }
    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFree);
        super.requestRebind();
    }
    @Override
    public void setIsSvodOnlyProductWithoutAvailableRights(boolean IsSvodOnlyProductWithoutAvailableRights) {
        this.mIsSvodOnlyProductWithoutAvailableRights = IsSvodOnlyProductWithoutAvailableRights;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSvodOnlyProductWithoutAvailableRights);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so field changes
        // never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during the bind
        // sets new bits and schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPurchased = mIsPurchased;
        boolean isFree = mIsFree;
        boolean isSvodOnlyProductWithoutAvailableRights = mIsSvodOnlyProductWithoutAvailableRights;
        boolean freeOrPurchased = false;
        // The default 0 is View.VISIBLE, and it is kept whenever the icon should show.
        int episodePriceTextVisibilityItems = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if(isFree) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // read isFree ? true : isPurchased
            freeOrPurchased = ((isFree) ? (true) : (isPurchased));
            if(freeOrPurchased) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Example: isFree false, isPurchased false and isSvodOnlyProductWithoutAvailableRights
        // true give freeOrPurchased false but hideCashIcon true, so the icon is GONE. With all
        // three false the visibility stays 0 and the icon shows.
        if ((dirtyFlags & 0xfL) != 0) {
            // the cash icon is hidden for free, purchased or SVOD-only episodes
            boolean hideCashIcon = ((freeOrPurchased) ? (true) : (isSvodOnlyProductWithoutAvailableRights));
            if(hideCashIcon) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if (hideCashIcon) {
                episodePriceTextVisibilityItems = View.GONE;
            }
        }

        // The mask includes 0x8, so the first bind after construction always sets the visibility,
        // even while every variable is still false.
        if ((dirtyFlags & 0xfL) != 0) {
                this.episodePrice.setCashIconVisibility(episodePriceTextVisibilityItems);
        }
    }
}
