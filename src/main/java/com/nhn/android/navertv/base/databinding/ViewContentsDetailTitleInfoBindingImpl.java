/*
 * Binds the title-info layout's five views, found by tag into a five-slot array, to the showPoster
 * flag, and keeps ratingValue, openDate and mediaType only as stored values. Setters record change
 * bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and pushes only the affected values into the views. Bit 0x1
 * marks a showPoster change and 0x10 marks a full refresh, which the constructor sets through
 * invalidateAll so that the first pass applies every binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewContentsDetailTitleInfoBindingImpl extends ViewContentsDetailTitleInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewContentsDetailTitleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 5 sizes the bindings array, one slot per view; with no included layouts and no
        // id map, each view is located by its binding tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewContentsDetailTitleInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0] /* 0 */, 0
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Placeholder) bindings[3]
            );
        // Clears the lookup tags so the views no longer carry them once they are held in the
        // parent's fields.
        this.captionOrDubbingBadge.setTag(null);
        this.contentsPoster.setTag(null);
        this.contentsTitle.setTag(null);
        this.shortInfoRecyclerView.setTag(null);
        this.subInfoGuideTopMargin.setTag(null);
        setRootTag(roots);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces it with the
        // single full-refresh bit 0x10, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 full-refresh bit, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The boolean cast unboxes, so a null value for showPoster throws NullPointerException;
        // ids this layout does not declare return false.
        if (BR.showPoster == variableId) {
            setShowPoster((boolean) variable);
        }
        else if (BR.ratingValue == variableId) {
            setRatingValue((String) variable);
        }
        else if (BR.openDate == variableId) {
            setOpenDate((String) variable);
        }
        else if (BR.mediaType == variableId) {
            setMediaType((MediaType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPoster(boolean ShowPoster) {
        // Stores the value before setting bit 0x1 so the pending pass reads it;
        // notifyPropertyChanged informs observers and requestRebind schedules executeBindings.
        this.mShowPoster = ShowPoster;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showPoster);
        super.requestRebind();
    }
    /**
     * Only stores the value: no expression in executeBindings reads it, so it sets no dirty bit
     * and requests no rebind; setOpenDate and setMediaType behave the same way.
     */
    @Override
    public void setRatingValue(@Nullable String RatingValue) {
        this.mRatingValue = RatingValue;
    }
    @Override
    public void setOpenDate(@Nullable String OpenDate) {
        this.mOpenDate = OpenDate;
    }
    @Override
    public void setMediaType(@Nullable MediaType MediaType) {
        this.mMediaType = MediaType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and zeroes the field under the lock, so a setter running during
            // this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; it is applied only when bit 0x1 or 0x10 is set.
        boolean showPoster = mShowPoster;
        float androidxDatabindingViewDataBindingSafeUnboxSubInfoGuideTopMarginShowPosterGetResourcesGetDimensionContentsDetailTitleBottomSpacingWhenShowingPoster = 0f;
        int contentsPosterVISIBLEContentsPosterGONE = 0;

        // Mask 0x11 matches a showPoster change or a full refresh. For example,
        // setShowPoster(true) leaves dirtyFlags at 0x1, so the poster becomes VISIBLE and the
        // margin uses the showing-poster spacing, while the 0x10 block below is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            // record which branch each conditional expression took
            if((dirtyFlags & 0x11L) != 0) {
                if(showPoster) {
                        // These branch bits are set only in the local copy and are dropped when
                        // the method returns.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read showPoster ? @dimen/contents_detail_title_bottom_spacing_when_showing_poster : @dimen/contents_detail_title_bottom_spacing
                androidxDatabindingViewDataBindingSafeUnboxSubInfoGuideTopMarginShowPosterGetResourcesGetDimensionContentsDetailTitleBottomSpacingWhenShowingPoster = ((showPoster) ? (subInfoGuideTopMargin.getResources().getDimension(R.dimen.contents_detail_title_bottom_spacing_when_showing_poster)) : (subInfoGuideTopMargin.getResources().getDimension(R.dimen.contents_detail_title_bottom_spacing)));
                // read showPoster ? VISIBLE : GONE
                contentsPosterVISIBLEContentsPosterGONE = ((showPoster) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.contentsPoster.setVisibility(contentsPosterVISIBLEContentsPosterGONE);
                // Both dimensions are read from the Placeholder's resources and passed as the
                // pixel floats that getDimension returns.
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setTopMargin(this.subInfoGuideTopMargin, androidxDatabindingViewDataBindingSafeUnboxSubInfoGuideTopMarginShowPosterGetResourcesGetDimensionContentsDetailTitleBottomSpacingWhenShowingPoster);
        }
        // Only a full refresh clears the RecyclerView's item animator, so this happens on the
        // first bind and after invalidateAll, not on each showPoster change.
        if ((dirtyFlags & 0x10L) != 0) {
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.shortInfoRecyclerView, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
