/*
 * Binds the episode detail screen's ConstraintLayout root to three variables: a play type, a
 * purchased flag and an item decoration for the episode navigation list. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose inputs changed. The purchase
 * button shows only for the PREVIEW play type, the purchased view only when purchased with the
 * CONTENTS play type, and the two separator lines follow the purchased flag alone. invalidateAll
 * sets the bit that forces every view to be written, and the constructor calls it so the first
 * pass is complete.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.model.ComposeContentsData;

public class FragmentEpisodeDetailBindingImpl extends FragmentEpisodeDetailBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that carry no binding expression to their slot in the bindings
        // array. Slots 7 to 23 come from this table, while slot 0 (the root) and slots 1 to 6 are
        // found by mapBindings from the binding tags on those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episode_detail_loading_container, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.sticky_header_nested_scroll, 9);
        sViewsWithIds.put(R.id.player_fragment_container_view, 10);
        sViewsWithIds.put(R.id.episode_navigation_bottom_separator, 11);
        sViewsWithIds.put(R.id.fast_scroller, 12);
        sViewsWithIds.put(R.id.episode_detail_container, 13);
        sViewsWithIds.put(R.id.detail_info_top_container, 14);
        sViewsWithIds.put(R.id.episode_title, 15);
        sViewsWithIds.put(R.id.episode_title_separator, 16);
        sViewsWithIds.put(R.id.episode_name, 17);
        sViewsWithIds.put(R.id.episode_broadcast_date, 18);
        sViewsWithIds.put(R.id.synopsis, 19);
        sViewsWithIds.put(R.id.contents_coupon_view, 20);
        sViewsWithIds.put(R.id.contents_notice_view, 21);
        sViewsWithIds.put(R.id.contents_price_info_view, 22);
        sViewsWithIds.put(R.id.invertible_header_view, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 24-slot array, indices 0 to 23, which the private
     * constructor unpacks.
     */
    public FragmentEpisodeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands each slot to the abstract base in the order of its view parameters. The 0 is the
        // count of observable local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.ui.view.ContentsCouponView) bindings[20]
            , (com.nhn.android.navertv.ui.view.ContentsNoticeView) bindings[21]
            , (com.nhn.android.navertv.ui.view.ContentsDetailProductPriceInfoView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            , (com.nhn.android.navertv.ui.view.EpisodeNavigationRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (com.nhn.android.navertv.ui.view.FastScrollerView) bindings[12]
            , (com.nhn.android.navertv.ui.view.InvertibleHeaderView) bindings[23]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (com.nhn.android.navertv.ui.view.ContentsPurchaseButtonView) bindings[3]
            , (com.nhn.android.navertv.ui.view.ContentsPurchasedView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (com.nhn.android.navertv.ui.view.StickyHeaderNestedScrollView) bindings[9]
            , (com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout) bindings[8]
            , (com.nhn.android.navertv.ui.view.CollapsedTextView) bindings[19]
            );
        // Clears the binding tags on the views that have expressions, since mapBindings has
        // already used them to place those views in the array.
        this.episodeDetailInfoContainer.setTag(null);
        this.episodeNavigationRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseAndDownloadView.setTag(null);
        this.purchasedView.setTag(null);
        this.purchasedViewBottomLine.setTag(null);
        this.purchasedViewTopLine.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // This runs after the field initializer has set every flag bit. It replaces them with the
        // single full-refresh bit, so the first executeBindings writes all views.
        invalidateAll();
    }

    /**
     * Bit 0x8 means full refresh. Every update mask in executeBindings includes it, so this one
     * bit redoes all views, including the fixed setup guarded by 0x8 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits from setters still waiting for their
        // scheduled pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; each id matches the one that setter passes to
     * notifyPropertyChanged. Unknown ids return false and change nothing. A null passed for the
     * purchased-flag id fails on unboxing with a NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (139 == variableId) {
            setPlayType((com.nhn.android.navertv.ui.model.ComposeContentsData.PlayType) variable);
        }
        else if (101 == variableId) {
            setIsPurchased((boolean) variable);
        }
        else if (75 == variableId) {
            setHorizontalSpacingDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value and sets bit 0x1 under the lock so a concurrent snapshot in executeBindings
     * cannot lose it. It then notifies listeners and schedules a rebind. The other two setters
     * follow the same steps with bits 0x2 and 0x4.
     */
    @Override
    public void setPlayType(@Nullable com.nhn.android.navertv.ui.model.ComposeContentsData.PlayType PlayType) {
        this.mPlayType = PlayType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setHorizontalSpacingDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration HorizontalSpacingDecoration) {
        this.mHorizontalSpacingDecoration = HorizontalSpacingDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the pending bits together means a setter called while views are
        // being updated sets fresh bits and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot. A field set just after it is still covered by
        // the next pass its own setter schedules.
        ComposeContentsData.PlayType playType = mPlayType;
        boolean isPurchased = mIsPurchased;
        RecyclerView.ItemDecoration horizontalSpacingDecoration = mHorizontalSpacingDecoration;
        boolean isPlayTypePreview = false;
        boolean isPurchasedAndPlayTypeContents = false;
        int playTypePreviewBooleanToViewGone = 0;
        int isPurchasedBooleanToViewGone = 0;
        int isPurchasedAndPlayTypeContentsBooleanToViewGone = 0;

        // Mask 0x9 is a play type change or a full refresh. A null play type leaves
        // isPlayTypePreview false, so the purchase button becomes GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                if (playType != null) {
                    // read playType == PREVIEW
                    isPlayTypePreview = (playType) == (ComposeContentsData.PlayType.PREVIEW);
                }
            // Bits 0x10 and above only record, in this local copy, which branch was taken; they
            // are not written back to mDirtyFlags.
            if((dirtyFlags & 0x9L) != 0) {
                if(isPlayTypePreview) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if(isPlayTypePreview) {
                    // read playType == PREVIEW ? VISIBLE : GONE
                    playTypePreviewBooleanToViewGone = View.VISIBLE;
            }
            else {
                    // read playType == PREVIEW ? VISIBLE : GONE
                    playTypePreviewBooleanToViewGone = View.GONE;
            }
        }
        // Mask 0xb covers a change to either the play type or the purchased flag, because the
        // purchased view depends on both. For example, setPlayType alone (bit 0x1) still
        // recomputes the purchased view.
        if ((dirtyFlags & 0xbL) != 0) {
                if((dirtyFlags & 0xbL) != 0) {
                    if(isPurchased) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Mask 0xa narrows to the purchased flag, which alone drives the separator lines.
                if((dirtyFlags & 0xaL) != 0) {
                    if(isPurchased) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            if((dirtyFlags & 0xaL) != 0) {
                    // read isPurchased ? VISIBLE : GONE
                    isPurchasedBooleanToViewGone = isPurchased ? View.VISIBLE : View.GONE;
            }
        }
        // 0x80 is set above while isPurchased is true
        if ((dirtyFlags & 0x80L) != 0) {
            // The == comparison needs no null check, because a null play type simply compares
            // false.
            isPurchasedAndPlayTypeContents = (playType) == (ComposeContentsData.PlayType.CONTENTS);
        }
        // Example: purchased with CONTENTS gives VISIBLE. Purchased with PREVIEW, or not purchased
        // with any play type, gives GONE.
        if ((dirtyFlags & 0xbL) != 0) {
                // read isPurchased ? playType == CONTENTS : false
                isPurchasedAndPlayTypeContents = isPurchased ? isPurchasedAndPlayTypeContents : false;
            if((dirtyFlags & 0xbL) != 0) {
                if(isPurchasedAndPlayTypeContents) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                isPurchasedAndPlayTypeContentsBooleanToViewGone = isPurchasedAndPlayTypeContents ? View.VISIBLE : View.GONE;
        }
        // Only invalidateAll sets 0x8, so these fixed settings are applied on the first pass and
        // after a full refresh, not on a lone setter call.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.episodeNavigationRecyclerView, null);
            AccessibilityBindingAdapter.setElementType(this.purchaseAndDownloadView, AccessibilityElementType.BUTTON);
        }
        // Mask 0xc: a new decoration or a full refresh passes the current value to the adapter as
        // it is.
        if ((dirtyFlags & 0xcL) != 0) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.episodeNavigationRecyclerView, horizontalSpacingDecoration);
        }
        // Example: setPlayType(PREVIEW) with nothing else pending gives flags 0x1. Only this write
        // and the purchased view write below run, and the separator lines and decoration are left
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.purchaseAndDownloadView.setVisibility(playTypePreviewBooleanToViewGone);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.purchasedView.setVisibility(isPurchasedAndPlayTypeContentsBooleanToViewGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.purchasedViewBottomLine.setVisibility(isPurchasedBooleanToViewGone);
            this.purchasedViewTopLine.setVisibility(isPurchasedBooleanToViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
