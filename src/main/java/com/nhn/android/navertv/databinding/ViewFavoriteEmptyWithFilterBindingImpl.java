/*
 * Binds an empty-favorites view that embeds a filter sub-layout, and passes a click listener and a
 * favorite meta type down to that included binding. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears the flags under the
 * lock, pushes only the changed values into the included binding, and then runs that binding's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the
 * included binding as well, so the two levels stay in step.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.k;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.FavoriteMetaType;

public class ViewFavoriteEmptyWithFilterBindingImpl extends ViewFavoriteEmptyWithFilterBinding {

    @h0
    private static final ViewDataBinding.j_2 sIncludes;
    @h0
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table has four slots to match mapBindings' count; slot 0 (the root) includes
        // layout_favorite_filter, and that layout's binding lands in slot 1.
        sIncludes = new ViewDataBinding.j_2(4);
        sIncludes.a(0, new String[]{"layout_favorite_filter"}, new int[]{1}, new int[]{R.layout.layout_favorite_filter});
        // Views that have ids but no expressions get fixed slots 2 and 3, which the constructor
        // casts to the image and the message view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_image, 2);
        sViewsWithIds.put(R.id.empty_message, 3);
    }

    @g0
    private final ConstraintLayout mboundView0;

    public ViewFavoriteEmptyWithFilterBindingImpl(@h0 k bindingComponent, @g0 View root) {
        // mapBindings fills a four-element array according to the static tables, and the private
        // constructor unpacks it by index, so those indices must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFavoriteEmptyWithFilterBindingImpl(k bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes the included filter binding observed field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.nhn.android.navertv.databinding.LayoutFavoriteFilterBinding) bindings[1]
            );
        // Registers the included binding as contained in this one, so its rebinding is driven from
        // here.
        setContainedBinding(this.layoutEmptyFavoriteFilter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough for a full refresh, because both masks
                // in executeBindings (0xa and 0xc) include 0x8.
                mDirtyFlags = 0x8L;
        }
        layoutEmptyFavoriteFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        if (layoutEmptyFavoriteFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @h0 Object variable)  {
        boolean variableSet = true;
        // The ids 54 and 52 match the ids passed to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (54 == variableId) {
            setFilterClickListener((android.view.View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setFavoriteMetaType((com.nhn.android.navertv.constants.FavoriteMetaType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        @Override
        public void setFilterClickListener(@h0 android.view.View.OnClickListener FilterClickListener) {
            // The field is written before the flag, so the next executeBindings reads the new
            // listener.
            this.mFilterClickListener = FilterClickListener;
            synchronized(this) {
                // Bit 0x2 falls inside mask 0xa, which selects the listener branch.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(54);
            super.requestRebind();
        }
        @Override
        public void setFavoriteMetaType(@h0 FavoriteMetaType FavoriteMetaType) {
            this.mFavoriteMetaType = FavoriteMetaType;
            synchronized(this) {
                // Bit 0x4 falls inside mask 0xc, which selects the meta type branch.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
    @Override
    public void setLifecycleOwner(@h0 androidx.lifecycle.r lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to follow lifecycle-aware data.
        layoutEmptyFavoriteFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyFavoriteFilter((com.nhn.android.navertv.databinding.LayoutFavoriteFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyFavoriteFilter(LayoutFavoriteFilterBinding LayoutEmptyFavoriteFilter, int fieldId) {
        // Only fieldId 0 sets flag 0x1, and that flag is in neither mask, so it marks the binding
        // pending and only the call to executeBindingsOn acts on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that races afterward sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // filterClickListener
        android.view.View.OnClickListener filterClickListener = mFilterClickListener;
        // favoriteMetaType
        FavoriteMetaType favoriteMetaType = mFavoriteMetaType;

        // Example: after only setFilterClickListener the flags are 0x2; 0x2 & 0xa is non-zero, so
        // the listener is pushed, while 0x2 & 0xc is 0, so the meta type is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutEmptyFavoriteFilter.setFilterClickListener(filterClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutEmptyFavoriteFilter.setFavoriteMetaType(favoriteMetaType);
        }
        // Runs after both values are pushed, so the included binding binds with current values.
        executeBindingsOn(layoutEmptyFavoriteFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmptyFavoriteFilter
        flag 1 (0x2L): filterClickListener
        flag 2 (0x4L): favoriteMetaType
        flag 3 (0x8L): null
    flag mapping end*/
}
