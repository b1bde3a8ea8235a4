/*
 * Concrete binding for layout_home_recommend_product_item that finds its views and has no
 * variables or expressions to update. The public constructor lets mapBindings collect twelve view
 * slots, and the private one casts them into the parent's fields. invalidateAll then sets one
 * dirty bit, which executeBindings simply clears.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class LayoutHomeRecommendProductItemBindingImpl extends LayoutHomeRecommendProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Each listed view id maps to its slot in the bindings
        // array. Slot 0 is left for the root, which becomes productContainer.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_view, 1);
        sViewsWithIds.put(R.id.poster_image_container, 2);
        sViewsWithIds.put(R.id.poster_image, 3);
        sViewsWithIds.put(R.id.badge_container, 4);
        sViewsWithIds.put(R.id.badge_text, 5);
        sViewsWithIds.put(R.id.badge_price_cut_icon, 6);
        sViewsWithIds.put(R.id.badge_discount_icon, 7);
        sViewsWithIds.put(R.id.text_background, 8);
        sViewsWithIds.put(R.id.product_name_container, 9);
        sViewsWithIds.put(R.id.product_flag, 10);
        sViewsWithIds.put(R.id.product_name, 11);
    }

    public LayoutHomeRecommendProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutHomeRecommendProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent constructor's parameter order. The 0 means no observable
        // fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Only the root has its tag cleared; every other view was located through its id entry.
        this.productContainer.setTag(null);
        // Stores this binding on the root, so a later bind(view) on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout has no bound expressions; only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
