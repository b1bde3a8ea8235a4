/*
 * Concrete binding for view_popup_player_control that finds its ten views once, at construction,
 * and declares no binding variables or expressions. The constructor maps the view tree into an
 * array, hands the entries to the abstract parent, then marks everything dirty so the first rebind
 * runs. executeBindings only clears that flag, because no value is ever written to a view.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nhn.android.navertv.R;

public class ViewPopupPlayerControlBindingImpl extends ViewPopupPlayerControlBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root, so the array needs 10 entries, the count passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popup_back_button, 1);
        sViewsWithIds.put(R.id.popup_close_button, 2);
        sViewsWithIds.put(R.id.play_pause_button_container, 3);
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.pause_button, 5);
        sViewsWithIds.put(R.id.rewind_container, 6);
        sViewsWithIds.put(R.id.rewind_button, 7);
        sViewsWithIds.put(R.id.forward_container, 8);
        sViewsWithIds.put(R.id.forward_button, 9);
    }

    /**
     * Starts at -1 with all bits set and is read or written only under this object's lock; any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ViewPopupPlayerControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewPopupPlayerControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds. For example, popup_back_button was put at 1, so
        // bindings[1] becomes popupBackButton, and bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 0, (android.view.View) bindings[9],
                (android.widget.FrameLayout) bindings[8], (android.view.View) bindings[5],
                (android.view.View) bindings[4], (android.widget.FrameLayout) bindings[3],
                (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[2],
                (android.view.View) bindings[7], (android.widget.FrameLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears any tag on the root view, then setRootTag records this binding on the root so the
        // view can be mapped back to it.
        rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and reports success for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable field is tracked and
        // there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
