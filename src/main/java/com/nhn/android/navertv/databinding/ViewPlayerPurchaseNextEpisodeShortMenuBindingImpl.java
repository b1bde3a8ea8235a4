/*
 * Binds the short menu for buying the next episode, whose one variable, isFree, controls whether
 * the price view shows its cash icon. Setting isFree stores the value, marks bit 0x1 and requests
 * a rebind. executeBindings applies it later, so the icon changes on the next binding pass and not
 * inside the setter. invalidateAll sets bit 0x2, and either bit makes executeBindings recompute
 * the visibility.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class ViewPlayerPurchaseNextEpisodeShortMenuBindingImpl extends ViewPlayerPurchaseNextEpisodeShortMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two children are found by id; slots 0 to 3 have no entry here, and mapBindings
        // fills them from the views' binding tags.
        sViewsWithIds.put(R.id.view_next_episode, 4);
        sViewsWithIds.put(R.id.purchase_next_episode, 5);
    }

    private long mDirtyFlags = -1;

    public ViewPlayerPurchaseNextEpisodeShortMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots: the root, three tagged views and the two ids above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private ViewPlayerPurchaseNextEpisodeShortMenuBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.nhn.android.navertv.ui.view.CashTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.episodeTitle.setTag(null);
        this.purchaseNextEpisodeLabel.setTag(null);
        this.purchaseNextEpisodePrice.setTag(null);
        this.viewAndPlayContainer.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 87 is the same id that setIsFree reports to notifyPropertyChanged, so only that id
        // reaches isFree. A null value fails the boolean unboxing with a NullPointerException, and
        // any other id returns false.
        if (87 == variableId) {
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
            // OR sets only bit 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFree = mIsFree;
        int isFreeCashIconVisibility = 0;

        // Example: right after construction the flags hold 0x2 and mIsFree is false, so this
        // branch picks VISIBLE; a later setIsFree(true) sets 0x1 and the next pass picks GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (isFree) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }

                // the cash icon is hidden for free episodes
                isFreeCashIconVisibility = (isFree) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is written only when a dirty bit was set, so a pass with nothing pending
            // leaves the price view untouched.
            this.purchaseNextEpisodePrice.setCashIconVisibility(isFreeCashIconVisibility);
        }
    }
}
