/*
 * Concrete binding for the collapsed text layout. Its inflation yields an array of root views, and
 * the first one serves as the binding root. All four views are found by tag, because no id map is
 * given. The collapsed flag drives three values in executeBindings: the button drawable, its
 * content description and a dimension applied with the text view. setCollapsed sets dirty bit 0x1,
 * invalidateAll sets 0x2, and a pass does its work whenever either bit is pending.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b0.j0;

import com.nhn.android.navertv.R;

public class ViewCollapsedTextBindingImpl extends ViewCollapsedTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, every bound view must be tagged in the layout, which gives the four
        // slots passed to mapBindings.
        sViewsWithIds = null;
    }

    public ViewCollapsedTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewCollapsedTextBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from argument order: icon is slot 0, text slot 1, collapsedButton
        // slot 2 and loadingPlaceHolder slot 3.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.collapsedButton.setTag(null);
        this.icon.setTag(null);
        this.loadingPlaceHolder.setTag(null);
        this.text.setTag(null);
        // Every root in the array is tagged, not just roots[0].
        setRootTag(roots);
        // Sets bit 0x2 so the first pass applies the state for collapsed false, even if
        // setCollapsed is never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is accepted, the id setCollapsed notifies. A null value or one that
        // is not a Boolean fails the unboxing cast.
        if (25 == variableId) {
            setCollapsed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        this.mCollapsed = collapsed;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 full rebind intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setCollapsed call during the pass
            // triggers a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable collapsedButtonAppCompatResourcesDrawableEndIconArrowExOpenEndIconArrowExClose = null;
        android.content.res.Resources collapsedButtonGetResourcesR0StringStateCloseRStringStateOpen = null;
        boolean collapsed = mCollapsed;
        android.content.res.Resources textGetResourcesR0DimenDimen_0RDimenDimen_5 = null;
        java.lang.String collapsedButtonGetResourcesR0StringStateCloseRStringStateOpen1 = null;
        float textGetResourcesR0DimenDimen_0RDimenDimen_5Float = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(collapsed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                    // The drawable is loaded through AppCompatResources with the button's context:
                    // collapsed true takes end_icon_arrow_ex_open, false takes
                    // end_icon_arrow_ex_close.
                    if (collapsed) {
                        // read R.drawable.end_icon_arrow_ex_open
                        collapsedButtonAppCompatResourcesDrawableEndIconArrowExOpenEndIconArrowExClose = androidx.appcompat.content.res.AppCompatResources.getDrawable(collapsedButton.getContext(), R.drawable.end_icon_arrow_ex_open);
                    } else {
                        // read R.drawable.end_icon_arrow_ex_close
                        collapsedButtonAppCompatResourcesDrawableEndIconArrowExOpenEndIconArrowExClose = androidx.appcompat.content.res.AppCompatResources.getDrawable(collapsedButton.getContext(), R.drawable.end_icon_arrow_ex_close);
                    }
                    // Both branches fetch the same Resources from the text view; only the
                    // dimension id picked below differs.
                    if (collapsed) {
                        // read R.dimen.dimen_0
                        textGetResourcesR0DimenDimen_0RDimenDimen_5 = text.getResources();
                    } else {
                        // read R.dimen.dimen_5
                        textGetResourcesR0DimenDimen_0RDimenDimen_5 = text.getResources();
                    }
                    // Both branches fetch the button's Resources; the string id chosen below
                    // decides the description.
                    if (collapsed) {
                        // read R.string.state_close
                        collapsedButtonGetResourcesR0StringStateCloseRStringStateOpen = collapsedButton.getResources();
                    } else {
                        // read R.string.state_open
                        collapsedButtonGetResourcesR0StringStateCloseRStringStateOpen = collapsedButton.getResources();
                    }


                    // read collapsed ? R.dimen.dimen_0 : R.dimen.dimen_5
                    textGetResourcesR0DimenDimen_0RDimenDimen_5Float = textGetResourcesR0DimenDimen_0RDimenDimen_5.getDimension(((collapsed) ? (com.nhn.android.navertv.R.dimen.dimen_0) : (com.nhn.android.navertv.R.dimen.dimen_5)));
                    // read collapsed ? R.string.state_close : R.string.state_open
                    collapsedButtonGetResourcesR0StringStateCloseRStringStateOpen1 = collapsedButtonGetResourcesR0StringStateCloseRStringStateOpen.getString(((collapsed) ? (com.nhn.android.navertv.R.string.state_close) : (com.nhn.android.navertv.R.string.state_open)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with collapsed true, the button gets end_icon_arrow_ex_open, the text gets
            // the dimension read from dimen_0, and the description comes from state_close. With
            // false, it is end_icon_arrow_ex_close, dimen_5 and state_open. The drawable and
            // dimension are passed to j0.b and j0.j together with their target view.
            j0.b(this.collapsedButton, collapsedButtonAppCompatResourcesDrawableEndIconArrowExOpenEndIconArrowExClose);
            j0.j(this.text, textGetResourcesR0DimenDimen_0RDimenDimen_5Float);
            // The content description is set only when getBuildSdkInt() reports 4 or more; the
            // drawable and dimension are applied regardless.
            if (getBuildSdkInt() >= 4) {
                this.collapsedButton.setContentDescription(collapsedButtonGetResourcesR0StringStateCloseRStringStateOpen1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
