/*
 * Keeps a content-detail title block in step with one bindable flag, showPoster. setShowPoster
 * stores the flag, sets dirty bit 0x1 and schedules a rebind, and executeBindings later snapshots
 * and clears the bits and applies them to the views. Bit 0x10 marks a full rebind. The poster's
 * visibility and the placeholder's top margin follow either bit, while the short-info RecyclerView
 * only gets its item animator on a full rebind.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;

public class ViewContentsDetailTitleInfoBindingImpl extends ViewContentsDetailTitleInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings collects five views from the inflated roots into an array, and the private
     * constructor casts each slot to its field type, so slot order must match the layout's binding
     * indices.
     */
    public ViewContentsDetailTitleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewContentsDetailTitleInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (ImageView) bindings[1]
            , (SimpleDraweeView) bindings[0]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (Placeholder) bindings[3]
            );
        this.captionOrDubbing.setTag(null);
        this.contentsPoster.setTag(null);
        this.contentsTitle.setTag(null);
        this.shortInfoRecyclerView.setTag(null);
        this.subInfoGuideTopMargin.setTag(null);
        setRootTag(roots);
        // Sets the full-rebind bit so the first executeBindings applies every view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than ORing is enough because 0x10 lies in every mask
                // executeBindings tests (0x11 and 0x10).
                mDirtyFlags = 0x10L;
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
        // Routes a variable id to its typed setter and returns false for other ids; a null value
        // for id 200 throws when unboxed to boolean, and a wrong type throws ClassCastException.
        boolean variableSet = true;
        if (119 == variableId) {
            setMediaType((MediaType) variable);
        }
        else if (135 == variableId) {
            setOpenDate((String) variable);
        }
        else if (158 == variableId) {
            setRatingValue((String) variable);
        }
        else if (200 == variableId) {
            setShowPoster((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaType(@Nullable MediaType MediaType) {
        this.mMediaType = MediaType;
    }
    @Override
    public void setOpenDate(@Nullable String OpenDate) {
        this.mOpenDate = OpenDate;
    }
    @Override
    public void setRatingValue(@Nullable String RatingValue) {
        this.mRatingValue = RatingValue;
    }
    @Override
    public void setShowPoster(boolean ShowPoster) {
        // Marks bit 0x1 and reports property 200, the id setVariable routes here; the views only
        // change later in executeBindings.
        this.mShowPoster = ShowPoster;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float bottomSpacing = 0f;
        int contentsPosterVisibility = 0;
        // Snapshot and clear happen together under the lock, so a bit set on another thread lands
        // either in this pass or in mDirtyFlags for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mShowPoster = this.mShowPoster;

        // Example: setShowPoster(false) alone leaves the flags at 0x1, so this reads the plain
        // bottom-spacing dimension and makes the poster GONE, and the 0x10 branch below is
        // skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                    // the title keeps a larger bottom spacing while the poster is shown
                    bottomSpacing = mShowPoster ? subInfoGuideTopMargin.getResources().getDimension(R.dimen.contents_detail_title_bottom_spacing_when_showing_poster) : subInfoGuideTopMargin.getResources().getDimension(R.dimen.contents_detail_title_bottom_spacing);
                    contentsPosterVisibility = ((mShowPoster) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.contentsPoster.setVisibility(contentsPosterVisibility);
            CommonBindingAdapter.setTopMargin(this.subInfoGuideTopMargin, bottomSpacing);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // setShowPoster never sets 0x10, so this null item animator is applied only after
            // construction or a call to invalidateAll.
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.shortInfoRecyclerView, (RecyclerView.ItemAnimator) null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
