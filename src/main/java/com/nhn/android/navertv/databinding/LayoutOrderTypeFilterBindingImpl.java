/*
 * Binds a row of five order-type text views so that tapping one reports a fixed
 * CategoryFilter.OrderType to an OnCategoryFilterClickListener, and marks the current filter's
 * order type as selected. The setters store variables and set bits in mDirtyFlags under the object
 * lock, then request a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose inputs changed. Clicks reach _internalCallbackOnClick through five wrapper
 * listeners built in the constructor, each tagged with its own source id. The listener field is
 * read at click time, not at bind time.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;

public class LayoutOrderTypeFilterBindingImpl extends LayoutOrderTypeFilterBinding  implements com.nhn.android.navertv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The five click wrappers are created once in the constructor and are never reassigned. The id
     * each one carries is the sourceId that _internalCallbackOnClick switches on, so the number in
     * the field name is not the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public LayoutOrderTypeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per bound view. sViewsWithIds is null, so
        // only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOrderTypeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the view order in the base constructor. Slot 0 is the
        // container, 1 is new, 2 is release, 3 is score, 4 is sale and 5 is price.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These calls clear the view tags that mapBindings used to locate each view, which leaves
        // the tags free for other use.
        this.categoryFilterContainer.setTag(null);
        this.orderTypeNew.setTag(null);
        this.orderTypePrice.setTag(null);
        this.orderTypeRelease.setTag(null);
        this.orderTypeSale.setTag(null);
        this.orderTypeScore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 5);
        // Each id set here selects one case in _internalCallbackOnClick. Id 1 gives NEW, 2 gives
        // RELEASE, 3 gives SCORE, 4 gives SALE and 5 gives LOW_PRICE.
        mCallback25 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 2);
        // This call replaces the all-ones initial value of mDirtyFlags with 0x10, so the first
        // executeBindings runs both the one-time listener block and the selection block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set only here. The block in executeBindings that wires click
                // listeners and accessibility types runs only after a full invalidation.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is done under the same lock that setters and executeBindings use, so it
            // sees a consistent flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false, so a caller can tell that this binding does not
        // declare that variable.
        boolean variableSet = true;
        if (129 == variableId) {
            setOnCategoryFilterClickListener((com.nhn.android.navertv.listener.OnCategoryFilterClickListener) variable);
        }
        else if (22 == variableId) {
            setCategoryUiModel((com.nhn.android.navertv.network.client.model.category.CategoryUiModel) variable);
        }
        else if (19 == variableId) {
            setCategoryFilter((CategoryFilter) variable);
        }
        else if (119 == variableId) {
            setMediaType((com.nhn.android.navertv.constants.MediaType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCategoryFilterClickListener(@Nullable com.nhn.android.navertv.listener.OnCategoryFilterClickListener OnCategoryFilterClickListener) {
        // Bit 0x1 is not tested in executeBindings. A new listener takes effect on the next click,
        // because _internalCallbackOnClick reads the field at that moment.
        this.mOnCategoryFilterClickListener = OnCategoryFilterClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setCategoryUiModel(@Nullable CategoryUiModel CategoryUiModel) {
        // The value is only stored: no dirty bit is set and no rebind is requested, because
        // executeBindings never reads mCategoryUiModel.
        this.mCategoryUiModel = CategoryUiModel;
    }
    @Override
    public void setCategoryFilter(@Nullable CategoryFilter CategoryFilter) {
        this.mCategoryFilter = CategoryFilter;
        synchronized(this) {
            // Bit 0x4 matches the 0x14 mask in executeBindings. For example, flags 0x4 run only
            // the selection block and leave the click listeners untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setMediaType(@Nullable com.nhn.android.navertv.constants.MediaType MediaType) {
        // Like setCategoryUiModel, this only stores the value, because executeBindings never reads
        // mMediaType.
        this.mMediaType = MediaType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // com.nhn.android.navertv.constants.CategoryFilter.OrderType.RELEASE
        com.nhn.android.navertv.constants.CategoryFilter.OrderType categoryFilterOrderTypeRELEASE = com.nhn.android.navertv.constants.CategoryFilter.OrderType.RELEASE;
        // com.nhn.android.navertv.constants.CategoryFilter.OrderType.NEW
        com.nhn.android.navertv.constants.CategoryFilter.OrderType categoryFilterOrderTypeNEW = com.nhn.android.navertv.constants.CategoryFilter.OrderType.NEW;
        // com.nhn.android.navertv.constants.CategoryFilter.OrderType.SALE
        com.nhn.android.navertv.constants.CategoryFilter.OrderType categoryFilterOrderTypeSALE = com.nhn.android.navertv.constants.CategoryFilter.OrderType.SALE;
        // com.nhn.android.navertv.constants.CategoryFilter.OrderType.LOW_PRICE
        com.nhn.android.navertv.constants.CategoryFilter.OrderType categoryFilterOrderTypeLOWPRICE = com.nhn.android.navertv.constants.CategoryFilter.OrderType.LOW_PRICE;
        // com.nhn.android.navertv.constants.CategoryFilter.OrderType.SCORE
        com.nhn.android.navertv.constants.CategoryFilter.OrderType categoryFilterOrderTypeSCORE = com.nhn.android.navertv.constants.CategoryFilter.OrderType.SCORE;
        // mOnCategoryFilterClickListener
        com.nhn.android.navertv.listener.OnCategoryFilterClickListener mOnCategoryFilterClickListener = this.mOnCategoryFilterClickListener;
        // mOnCategoryFilterClickListener != null
        boolean mOnCategoryFilterClickListenerJavaLangObjectNull = false;

        // Example: a tap on orderTypePrice fires mCallback27, whose id is 5, so the listener gets
        // onOrderTypeClick(LOW_PRICE). With a null listener, every case does nothing.
        switch(sourceId) {
            case 1: {
                // mOnCategoryFilterClickListener != null
                mOnCategoryFilterClickListenerJavaLangObjectNull = (mOnCategoryFilterClickListener) != (null);
                // mOnCategoryFilterClickListener != null
                if (mOnCategoryFilterClickListenerJavaLangObjectNull) {
                    mOnCategoryFilterClickListener.onOrderTypeClick(categoryFilterOrderTypeNEW);
                }
                break;
            }
            case 2: {
                // mOnCategoryFilterClickListener != null
                mOnCategoryFilterClickListenerJavaLangObjectNull = (mOnCategoryFilterClickListener) != (null);
                // mOnCategoryFilterClickListener != null
                if (mOnCategoryFilterClickListenerJavaLangObjectNull) {
                    mOnCategoryFilterClickListener.onOrderTypeClick(categoryFilterOrderTypeRELEASE);
                }
                break;
            }
            case 3: {
                // mOnCategoryFilterClickListener != null
                mOnCategoryFilterClickListenerJavaLangObjectNull = (mOnCategoryFilterClickListener) != (null);
                // mOnCategoryFilterClickListener != null
                if (mOnCategoryFilterClickListenerJavaLangObjectNull) {
                    mOnCategoryFilterClickListener.onOrderTypeClick(categoryFilterOrderTypeSCORE);
                }
                break;
            }
            case 4: {
                // mOnCategoryFilterClickListener != null
                mOnCategoryFilterClickListenerJavaLangObjectNull = (mOnCategoryFilterClickListener) != (null);
                // mOnCategoryFilterClickListener != null
                if (mOnCategoryFilterClickListenerJavaLangObjectNull) {
                    mOnCategoryFilterClickListener.onOrderTypeClick(categoryFilterOrderTypeSALE);
                }
                break;
            }
            case 5: {
                // mOnCategoryFilterClickListener != null
                mOnCategoryFilterClickListenerJavaLangObjectNull = (mOnCategoryFilterClickListener) != (null);
                // mOnCategoryFilterClickListener != null
                if (mOnCategoryFilterClickListenerJavaLangObjectNull) {
                    mOnCategoryFilterClickListener.onOrderTypeClick(categoryFilterOrderTypeLOWPRICE);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so any setter call made during
            // binding sets fresh bits and schedules a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // CategoryFilter.getOrderType()
        com.nhn.android.navertv.constants.CategoryFilter.OrderType categoryFilterOrderType = null;
        // CategoryFilter
        CategoryFilter mCategoryFilter = this.mCategoryFilter;

        // The mask 0x14 combines the categoryFilter bit 0x4 and the full-invalidation bit 0x10.
        // The order type is read only when one of those bits is set.
        if ((dirtyFlags & 0x14L) != 0) {

                // A null filter leaves categoryFilterOrderType null, and that null is still passed
                // to setSelectedSearchOrderBy for all five views.
                if (mCategoryFilter != null) {
                    // read CategoryFilter.getOrderType()
                    categoryFilterOrderType = mCategoryFilter.getOrderType();
                }
        }
        // This block is reached only through invalidateAll, so the listeners and BUTTON element
        // types are normally applied once, at construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.orderTypeNew.setOnClickListener(mCallback23);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypeNew, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
            this.orderTypePrice.setOnClickListener(mCallback27);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypePrice, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
            this.orderTypeRelease.setOnClickListener(mCallback24);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypeRelease, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
            this.orderTypeSale.setOnClickListener(mCallback26);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypeSale, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
            this.orderTypeScore.setOnClickListener(mCallback25);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.orderTypeScore, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
        }
        // Every order-type view receives the same current order type, so each one can decide for
        // itself whether it is the selected choice.
        if ((dirtyFlags & 0x14L) != 0) {

            com.nhn.android.navertv.ui.databinder.CategoryBindingAdapter.setSelectedSearchOrderBy(this.orderTypeNew, categoryFilterOrderType);
            com.nhn.android.navertv.ui.databinder.CategoryBindingAdapter.setSelectedSearchOrderBy(this.orderTypePrice, categoryFilterOrderType);
            com.nhn.android.navertv.ui.databinder.CategoryBindingAdapter.setSelectedSearchOrderBy(this.orderTypeRelease, categoryFilterOrderType);
            com.nhn.android.navertv.ui.databinder.CategoryBindingAdapter.setSelectedSearchOrderBy(this.orderTypeSale, categoryFilterOrderType);
            com.nhn.android.navertv.ui.databinder.CategoryBindingAdapter.setSelectedSearchOrderBy(this.orderTypeScore, categoryFilterOrderType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCategoryFilterClickListener
        flag 2 (0x4L): categoryFilter
        flag 4 (0x10L): null
    flag mapping end*/
}
