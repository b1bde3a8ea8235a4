/*
 * Keeps the episode price's cash icon in step with the isFree and isPurchased inputs. The icon is
 * shown only when the episode is neither free nor purchased. Each setter stores its value, ORs its
 * bit into mDirtyFlags (0x1 for isPurchased, 0x2 for isFree) and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and applies the result. The
 * constructor's invalidateAll sets 0x4 so that the first pass also sets the icon.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class LayoutEpisodeSeriesItemBindingImpl extends LayoutEpisodeSeriesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the five id-only views to slots 2 to 6. Slot 0 is the root container and slot 1 is
        // the price view, which has a binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_check, 2);
        sViewsWithIds.put(R.id.episode_name, 3);
        sViewsWithIds.put(R.id.episode_broadcast_date, 4);
        sViewsWithIds.put(R.id.episode_synopsis, 5);
        sViewsWithIds.put(R.id.episode_thumbnail, 6);
    }

    /**
     * Bitmask of inputs not yet applied. It starts at -1, and the constructor's invalidateAll
     * replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutEpisodeSeriesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutEpisodeSeriesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order. For example, slot 1 goes
        // to episodePrice and slot 0 goes to episodeContainer.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (com.nhn.android.navertv.ui.view.CashTextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        // Removes the tags that mapBindings used to find the two bound views.
        this.episodeContainer.setTag(null);
        this.episodePrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings is 0x7, which includes 0x4, so assigning 0x4 reruns
            // the single binding.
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
        // Returns false for any other id. A null value with either id fails when it is unboxed to
        // boolean.
        if (101 == variableId) {
            setIsPurchased((boolean) variable);
        }
        else if (87 == variableId) {
            setIsFree((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            // Any one of the three bits passes the 0x7 checks, so changing either input recomputes
            // the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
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
            // Clearing the flags while holding the lock means a setter that runs during the pass
            // marks a new change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Integer1 = false;
        boolean isPurchased = false;
        boolean isFree = false;
        int Integer2 = 0;

        // Both inputs are read because the icon visibility depends on both, even when only one of
        // them changed.
        isPurchased = this.mIsPurchased;
        isFree = this.mIsFree;


        if ((dirtyFlags & 0x7L) != 0) {
            // Equal to isFree || isPurchased. For example, isFree true and isPurchased false gives
            // true, which leads to View.GONE below.
            Integer1 = isFree ? true : isPurchased;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // the cash icon is hidden for free or already purchased episodes
            Integer2 = (Integer1) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The only view update in this class. With isFree false and isPurchased false, the
            // value here is View.VISIBLE.
            this.episodePrice.setCashIconVisibility(Integer2);
        }
    }
}
