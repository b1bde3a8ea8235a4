/*
 * Concrete header binding that maps twelve slots and updates one view from a single variable. Slot
 * 0 is the header container root and slot 1 is the external link container, located by its binding
 * tag rather than by id, while slots 2 to 11 are found by id. Dirty bit 0x1 marks a change to
 * existExternalLink and 0x2 marks a full invalidation. executeBindings acts when either bit is
 * set, turning the flag into the link container's visibility.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.DeliveryInfoRegisterView;

public class LayoutEventProductHeaderBindingImpl extends LayoutEventProductHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this map because externalLinkContainer is located through its
        // binding tag, which is also why the constructor clears that tag.
        sViewsWithIds.put(R.id.event_poster_background, 2);
        sViewsWithIds.put(R.id.event_content_image, 3);
        sViewsWithIds.put(R.id.top_border_line, 4);
        sViewsWithIds.put(R.id.background_area, 5);
        sViewsWithIds.put(R.id.dimmed_background_area, 6);
        sViewsWithIds.put(R.id.external_link_title, 7);
        sViewsWithIds.put(R.id.external_link_content, 8);
        sViewsWithIds.put(R.id.external_link_view_more, 9);
        sViewsWithIds.put(R.id.delivery_info_register, 10);
        sViewsWithIds.put(R.id.event_result_notify_info_register, 11);
    }

    private long mDirtyFlags = -1;

    public LayoutEventProductHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 slots: the root, the tagged link container and the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    private LayoutEventProductHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // backgroundArea in slot 5 is passed first and the root in slot 0 goes eleventh.
        super(bindingComponent, root, 0, (View) bindings[5]
                , (DeliveryInfoRegisterView) bindings[10]
                , (View) bindings[6]
                , (SimpleDraweeView) bindings[3]
                , (View) bindings[2]
                , (DeliveryInfoRegisterView) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[4]
        );
        this.externalLinkContainer.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, kept separate from the 0x1 bit that
            // setExistExternalLink raises.
            mDirtyFlags = 0x2L;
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
        // 49 must equal the id used in notifyPropertyChanged below. The unboxing cast throws
        // NullPointerException if the variable is null, and any other id returns false.
        if (49 == variableId) {
            setExistExternalLink((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExistExternalLink(boolean ExistExternalLink) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // value.
        this.mExistExternalLink = ExistExternalLink;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about id 49 right away, but the view itself changes only when the
        // requested rebind runs.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the views are touched, so a setter call during this pass
            // raises a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean existExternalLink = mExistExternalLink;
        int externalLinkVisibility = 0;
        // 0x3 covers both the setter bit and the invalidate-all bit. For example, after
        // setExistExternalLink(true) the flags are 0x1, the test passes and the visibility becomes
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (existExternalLink) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the external link block is shown only when a link exists
            externalLinkVisibility = existExternalLink ? View.VISIBLE : View.GONE;
        }
        // When neither bit is set, the container's visibility is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            this.externalLinkContainer.setVisibility(externalLinkVisibility);
        }
    }
}
