/*
 * Binds the product item's six variables to its views. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views whose inputs changed. Five booleans drive the visibility of
 * constraint Groups and a separator, and the accessibility type is passed to
 * AccessibilityBindingAdapter for the root. Bit 0x40 stands for "everything" and is part of every
 * test mask, so invalidateAll followed by a rebind applies all values.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSearchProductItemBindingImpl extends LayoutSearchProductItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Slots 7 to 24 are views found by id alone. Slots 0 to 6 are the root, the separator and
        // the five Groups that take bound visibility, so they have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 7);
        sViewsWithIds.put(R.id.poster_badge, 8);
        sViewsWithIds.put(R.id.background_gradient, 9);
        sViewsWithIds.put(R.id.exclusive_badge, 10);
        sViewsWithIds.put(R.id.title_place_holder, 11);
        sViewsWithIds.put(R.id.adult_title_badge, 12);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 13);
        sViewsWithIds.put(R.id.poster_title, 14);
        sViewsWithIds.put(R.id.product_type_label, 15);
        sViewsWithIds.put(R.id.open_date_separator, 16);
        sViewsWithIds.put(R.id.open_date, 17);
        sViewsWithIds.put(R.id.membership_support_separator, 18);
        sViewsWithIds.put(R.id.membership_support, 19);
        sViewsWithIds.put(R.id.actors, 20);
        sViewsWithIds.put(R.id.first_lowest_price_label, 21);
        sViewsWithIds.put(R.id.first_lowest_price, 22);
        sViewsWithIds.put(R.id.second_lowest_price_label, 23);
        sViewsWithIds.put(R.id.second_lowest_price, 24);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView3;
    @NonNull
    private final Group mboundView4;
    @NonNull
    private final Group mboundView5;
    @NonNull
    private final Group mboundView6;

    public LayoutSearchProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // A size of 25 covers slots 0 to 24, which the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private LayoutSearchProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the fields in the parent constructor. For example, the separator
        // sits in slot 1 and exclusiveGroup in slot 2, while Groups 3 to 6 are kept privately
        // below.
        super(bindingComponent, root, 0
                , (TextView) bindings[20]
                , (ImageView) bindings[12]
                , (View) bindings[9]
                , (ImageView) bindings[13]
                , (View) bindings[10]
                , (Group) bindings[2]
                , (CashTextView) bindings[22]
                , (TextView) bindings[21]
                , (View) bindings[1]
                , (TextView) bindings[19]
                , (View) bindings[18]
                , (TextView) bindings[17]
                , (View) bindings[16]
                , (PosterBadgeView) bindings[8]
                , (SimpleDraweeView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (CashTextView) bindings[24]
                , (TextView) bindings[23]
                , (Placeholder) bindings[11]
        );
        // Clears the layout tags that mark these views as bound, before setRootTag stores the
        // binding on the root.
        this.exclusiveGroup.setTag(null);
        this.firstLowestPriceSeparator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts with only the 0x40 bit set, so the first executeBindings sets every bound
        // visibility and the accessibility type from the field defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because 0x40 already selects every
            // update.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((AccessibilityElementType) variable);
        } else if (BR.isExclusive == variableId) {
            setIsExclusive((Boolean) variable);
        } else if (BR.hasSecondLowestPrice == variableId) {
            setHasSecondLowestPrice((Boolean) variable);
        } else if (BR.supportMembership == variableId) {
            setSupportMembership((Boolean) variable);
        } else if (BR.hasFirstLowestPrice == variableId) {
            setHasFirstLowestPrice((Boolean) variable);
        } else if (BR.hasOpenDate == variableId) {
            setHasOpenDate((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized (this) {
            // Bit 0x1 is tested only in mask 0x41, so it redraws the accessibility type alone.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified at once, even though the views change only when the requested
        // rebind runs.
        notifyPropertyChanged(BR.accessibilityElementType);
        super.requestRebind();
    }

    @Override
    public void setHasFirstLowestPrice(boolean HasFirstLowestPrice) {
        this.mHasFirstLowestPrice = HasFirstLowestPrice;
        synchronized (this) {
            // Bit 0x10 falls in masks 0x50 and 0x54, so it updates both the first price group and
            // the separator.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasFirstLowestPrice);
        super.requestRebind();
    }

    @Override
    public void setHasOpenDate(boolean HasOpenDate) {
        this.mHasOpenDate = HasOpenDate;
        synchronized (this) {
            // Bit 0x20 selects mask 0x60, the open date group.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hasOpenDate);
        super.requestRebind();
    }

    @Override
    public void setHasSecondLowestPrice(boolean HasSecondLowestPrice) {
        this.mHasSecondLowestPrice = HasSecondLowestPrice;
        synchronized (this) {
            // Bit 0x4 falls in masks 0x44 and 0x54, so it updates both the second price group and
            // the separator.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasSecondLowestPrice);
        super.requestRebind();
    }

    @Override
    public void setIsExclusive(boolean IsExclusive) {
        this.mIsExclusive = IsExclusive;
        synchronized (this) {
            // Bit 0x2 selects mask 0x42, the exclusive group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExclusive);
        super.requestRebind();
    }

    @Override
    public void setSupportMembership(boolean SupportMembership) {
        this.mSupportMembership = SupportMembership;
        synchronized (this) {
            // Bit 0x8 selects mask 0x48, the membership group.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.supportMembership);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent receives a local field count of 0,
        // so no change callback ever applies here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, and the fields are read afterwards
        // outside it. A setter running meanwhile sets its bit again and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each visibility default of 0 stays unused unless its mask matches, because every
        // setVisibility call below is guarded by the same mask as its computation.
        AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        boolean isExclusive = mIsExclusive;
        boolean hasSecondLowestPrice = mHasSecondLowestPrice;
        boolean supportMembership = mSupportMembership;
        boolean hasFirstLowestPrice = mHasFirstLowestPrice;
        boolean hasOpenDate = mHasOpenDate;
        int visibilityIsExclusive = 0;
        int visibilityHasSecondLowestPrice = 0;
        int visibilitySupportMembership = 0;
        int visibilityHasOpenDate = 0;
        int visibilityHasFirstLowestPrice1 = 0;
        int visibilityFirstLowestPriceSeparator = 0;

        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (isExclusive) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // isExclusive true gives View.VISIBLE and false gives View.GONE, so the exclusive
            // group is removed from layout rather than left as blank space.
            visibilityIsExclusive = isExclusive ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (hasSecondLowestPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            visibilityHasSecondLowestPrice = hasSecondLowestPrice ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (supportMembership) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            visibilitySupportMembership = supportMembership ? View.VISIBLE : View.GONE;
        }
        // Mask 0x54 reacts to either price flag or a full rebind, while the nested 0x50 block
        // recomputes the first price group only when its own flag is dirty.
        if ((dirtyFlags & 0x54L) != 0) {
            if ((dirtyFlags & 0x54L) != 0) {
                if (hasFirstLowestPrice) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if ((dirtyFlags & 0x50L) != 0) {
                    if (hasFirstLowestPrice) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                visibilityHasFirstLowestPrice1 = hasFirstLowestPrice ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (hasOpenDate) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            visibilityHasOpenDate = hasOpenDate ? View.VISIBLE : View.GONE;
        }
        // This stays false unless the first price exists. For example, first true and second true
        // gives VISIBLE, while first false and second true gives GONE.
        boolean hasFirstAndSecondLowestPrice = false;

        if ((dirtyFlags & 0x40000L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (hasSecondLowestPrice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // the separator between the prices is shown only when both lowest prices exist
            if (hasFirstLowestPrice) {
                hasFirstAndSecondLowestPrice = hasSecondLowestPrice;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (hasFirstAndSecondLowestPrice) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            visibilityFirstLowestPriceSeparator = hasFirstAndSecondLowestPrice ? View.VISIBLE : View.GONE;
        }
        // Each view is updated only when its mask matched above. So a single setter call, such as
        // setHasOpenDate with bit 0x20, changes only mboundView4.
        if ((dirtyFlags & 0x42L) != 0) {
            this.exclusiveGroup.setVisibility(visibilityIsExclusive);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.firstLowestPriceSeparator.setVisibility(visibilityFirstLowestPriceSeparator);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Runs on the root ConstraintLayout, and a null type is passed through unchanged.
            AccessibilityBindingAdapter.setElementType(this.mboundView0, accessibilityElementType);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // mboundView3 follows supportMembership, mboundView4 follows hasOpenDate, mboundView5
            // follows hasFirstLowestPrice and mboundView6 follows hasSecondLowestPrice.
            this.mboundView3.setVisibility(visibilitySupportMembership);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView4.setVisibility(visibilityHasOpenDate);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView5.setVisibility(visibilityHasFirstLowestPrice1);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView6.setVisibility(visibilityHasSecondLowestPrice);
        }
    }

    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings, before invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
