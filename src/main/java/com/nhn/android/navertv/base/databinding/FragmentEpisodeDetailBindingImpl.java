/*
 * Connects seven variables of an episode-detail screen to the gone-margin, visibility, item
 * decoration and accessibility role of its views. Each setter stores its value, marks one dirty
 * bit and asks for a rebind. executeBindings then takes and clears the bits under a lock. It works
 * out each visibility from the current values and writes only to the views whose inputs are marked
 * dirty. The constructor resolves the 28 view slots through mapBindings, clears the view tags and
 * schedules a first full pass through invalidateAll.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEpisodeDetailBindingImpl extends FragmentEpisodeDetailBinding {

    /**
     * No layouts are registered in the include table. The loading container in slot 8 is instead
     * wrapped by hand in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the bindings array, so slots 8 to 27 are filled by id.
     * Slots 0 to 7 are the views that mapBindings finds through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.episode_detail_loading_container, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.sticky_header_nested_scroll, 10);
        sViewsWithIds.put(R.id.player_fragment_container_view, 11);
        sViewsWithIds.put(R.id.migration_button, 12);
        sViewsWithIds.put(R.id.episode_navigation_bottom_separator, 13);
        sViewsWithIds.put(R.id.fast_scroller, 14);
        sViewsWithIds.put(R.id.episode_detail_container, 15);
        sViewsWithIds.put(R.id.detail_info_top_container, 16);
        sViewsWithIds.put(R.id.episode_title, 17);
        sViewsWithIds.put(R.id.episode_title_separator, 18);
        sViewsWithIds.put(R.id.episode_name, 19);
        sViewsWithIds.put(R.id.episode_broadcast_date, 20);
        sViewsWithIds.put(R.id.synopsis, 21);
        sViewsWithIds.put(R.id.membership_promotion_view, 22);
        sViewsWithIds.put(R.id.contents_coupon_view, 23);
        sViewsWithIds.put(R.id.contents_notice_view, 24);
        sViewsWithIds.put(R.id.contents_price_info_view, 25);
        sViewsWithIds.put(R.id.invertible_header_view, 26);
        sViewsWithIds.put(R.id.child_fragment_container, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 28-element array, one element for
     * each slot from 0 to 27. The private constructor then turns those slots into fields.
     */
    public FragmentEpisodeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slots to the superclass in the order its constructor takes them, with 0 local
     * observable fields. Slot 8 is wrapped with LayoutEpisodeDetailLoadingBinding.bind when that
     * view exists and becomes null otherwise.
     */
    private FragmentEpisodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (com.nhn.android.navertv.base.ui.view.ContentsCouponView) bindings[23]
            , (com.nhn.android.navertv.base.ui.view.ContentsNoticeView) bindings[24]
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailProductPriceInfoView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[8] != null) ? com.nhn.android.navertv.base.databinding.LayoutEpisodeDetailLoadingBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            , (com.nhn.android.navertv.base.ui.view.EpisodeNavigationRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (com.nhn.android.navertv.base.ui.view.FastScrollerView) bindings[14]
            , (com.nhn.android.navertv.base.ui.view.InvertibleHeaderView) bindings[26]
            , (com.nhn.android.navertv.base.ui.view.ContentsMembershipPromotionView) bindings[22]
            , (com.nhn.android.navertv.base.ui.view.MigrationButton) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (com.nhn.android.navertv.base.ui.view.ContentsPurchaseButtonView) bindings[4]
            , (com.nhn.android.navertv.base.ui.view.ContentsPurchasedView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (com.nhn.android.navertv.base.ui.view.StickyHeaderNestedScrollView) bindings[10]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[9]
            , (com.nhn.android.navertv.base.ui.view.CollapsedTextView) bindings[21]
            );
        // The views found by tag (slots 0 to 7) have their tags cleared once they are mapped.
        // setRootTag then attaches this binding to the root, and invalidateAll schedules the first
        // full bind.
        this.availableVouchersDifferentCautionView.setTag(null);
        this.episodeDetailInfoContainer.setTag(null);
        this.episodeNavigationRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseAndDownloadView.setTag(null);
        this.purchasedView.setTag(null);
        this.purchasedViewBottomLine.setTag(null);
        this.purchasedViewTopLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x80 alone rather than OR-ing it in. Every mask that
     * executeBindings tests (0x81, 0x8a, 0x94, 0xb0, 0xb4, 0xc0, 0x80) includes 0x80, so this
     * single bit makes every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call or invalidateAll until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to the matching setter and returns false, storing nothing, for any other id.
     * For the five boolean ids the cast unboxes the argument, so passing null for one of them
     * throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isValid == variableId) {
            setIsValid((boolean) variable);
        }
        else if (BR.hasTvodRights == variableId) {
            setHasTvodRights((boolean) variable);
        }
        else if (BR.playType == variableId) {
            setPlayType((com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType) variable);
        }
        else if (BR.hasDifferentAvailableVoucher == variableId) {
            setHasDifferentAvailableVoucher((boolean) variable);
        }
        else if (BR.showAsSvod == variableId) {
            setShowAsSvod((boolean) variable);
        }
        else if (BR.isPurchased == variableId) {
            setIsPurchased((boolean) variable);
        }
        else if (BR.horizontalSpacingDecoration == variableId) {
            setHorizontalSpacingDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its own bit under the lock, notify
     * listeners of the property, then request a rebind. The bits are 0x1 isValid, 0x2
     * hasTvodRights, 0x4 playType, 0x8 hasDifferentAvailableVoucher, 0x10 showAsSvod, 0x20
     * isPurchased and 0x40 horizontalSpacingDecoration.
     */
    @Override
    public void setIsValid(boolean IsValid) {
        this.mIsValid = IsValid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isValid);
        super.requestRebind();
    }
    @Override
    public void setHasTvodRights(boolean HasTvodRights) {
        this.mHasTvodRights = HasTvodRights;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasTvodRights);
        super.requestRebind();
    }
    @Override
    public void setPlayType(@Nullable com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType PlayType) {
        this.mPlayType = PlayType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playType);
        super.requestRebind();
    }
    @Override
    public void setHasDifferentAvailableVoucher(boolean HasDifferentAvailableVoucher) {
        this.mHasDifferentAvailableVoucher = HasDifferentAvailableVoucher;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasDifferentAvailableVoucher);
        super.requestRebind();
    }
    @Override
    public void setShowAsSvod(boolean ShowAsSvod) {
        this.mShowAsSvod = ShowAsSvod;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showAsSvod);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isPurchased);
        super.requestRebind();
    }
    @Override
    public void setHorizontalSpacingDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration HorizontalSpacingDecoration) {
        this.mHorizontalSpacingDecoration = HorizontalSpacingDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.horizontalSpacingDecoration);
        super.requestRebind();
    }

    /**
     * With zero local observable fields there is nothing to observe, so nothing arrives here.
     * Rebinds come only from the setters and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and reset inside the lock, so a setter that runs during this pass marks
     * its bit for the next pass instead of losing it. The variables are read into locals once, and
     * every later decision uses those snapshots.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isValid = mIsValid;
        boolean hasTvodRights = mHasTvodRights;
        com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType playType = mPlayType;
        boolean hasDifferentAvailableVoucher = mHasDifferentAvailableVoucher;
        boolean showAsSvod = mShowAsSvod;
        boolean isPurchased = mIsPurchased;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration horizontalSpacingDecoration = mHorizontalSpacingDecoration;
        // Every visibility local is assigned before it is written to a view, because each one is
        // computed under the same mask that later applies it.
        float floatDimenInternalDimenDimen0float0 = 0.0f;
        int cautionViewVisibility = 0;
        int purchaseAndDownloadViewVisibility = 0;
        int purchasedLineVisibility = 0;
        int purchasedContentsVisibility = 0;
        int purchasedViewVisibility = 0;
        // Starts true and is cleared by the checks further down unless the purchase bit 0x80000 is
        // set and playType is CONTENTS.
        boolean isPurchasedContents = true;

        // the extra dirty flag bits record which branch of each conditional expression is taken
        if ((dirtyFlags & 0x81L) != 0) {
                // For example, isValid true gives the recycler view a gone-margin-top of dimen_0,
                // and false gives default_title_bar_height. Both values are read from that view's
                // resources.
                if(isValid) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }

                // read isValid ? @dimen/dimen_0 : @dimen/default_title_bar_height
                floatDimenInternalDimenDimen0float0 = ((isValid) ? (this.episodeNavigationRecyclerView.getResources().getDimension(R.dimen.dimen_0)) : (this.episodeNavigationRecyclerView.getResources().getDimension(R.dimen.default_title_bar_height)));
        }
        // Bit 0x20000 records that hasDifferentAvailableVoucher is true. Together with the two
        // later blocks, the caution view is VISIBLE only for voucher true and hasTvodRights false.
        // Voucher true with rights true gives GONE, and voucher false gives GONE whatever the
        // rights are.
        if ((dirtyFlags & 0x8aL) != 0) {
                if(hasDifferentAvailableVoucher) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
        }
        // When showAsSvod is false, this sets 0x4000 for the separator lines, 0x100000 for the
        // purchase-and-download view and 0x4000000 for the purchased view, each only if that
        // view's mask is dirty. Those three bits unlock the later calculations. When showAsSvod is
        // true, all three views are forced to GONE further down.
        if ((dirtyFlags & 0xb4L) != 0) {
                if ((dirtyFlags & 0xb0L) != 0) {
                        if(showAsSvod) {
                                dirtyFlags |= 0x8000L;
                        } else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                if ((dirtyFlags & 0x94L) != 0) {
                        if(showAsSvod) {
                                dirtyFlags |= 0x200000L;
                        } else {
                                dirtyFlags |= 0x100000L;
                        }
                }
                if ((dirtyFlags & 0xb4L) != 0) {
                        if(showAsSvod) {
                                dirtyFlags |= 0x8000000L;
                        } else {
                                dirtyFlags |= 0x4000000L;
                        }
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                if(hasTvodRights) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }

                // read hasTvodRights ? View.GONE : View.VISIBLE
                cautionViewVisibility = ((hasTvodRights) ? (View.GONE) : (View.VISIBLE));
        }
        // Reached only when showAsSvod is false and mask 0x94 is dirty. The view is VISIBLE
        // exactly when playType is PREVIEW.
        if ((dirtyFlags & 0x100000L) != 0) {
                boolean isPreview = playType == com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType.PREVIEW;
                if(isPreview) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }

                // read playType == ComposeContentsData.PlayType.PREVIEW ? View.VISIBLE : View.GONE
                purchaseAndDownloadViewVisibility = ((isPreview) ? (View.VISIBLE) : (View.GONE));
        }
        // isPurchased true records 0x80000 for the purchased view's check below. Under 0x4000,
        // both separator lines become VISIBLE exactly when isPurchased is true.
        if ((dirtyFlags & 0x4004000L) != 0) {
                if ((dirtyFlags & 0x4000000L) != 0) {
                        if(isPurchased) {
                                dirtyFlags |= 0x80000L;
                        } else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                        if(isPurchased) {
                                dirtyFlags |= 0x2000000L;
                        } else {
                                dirtyFlags |= 0x1000000L;
                        }

                        // read isPurchased ? View.VISIBLE : View.GONE
                        purchasedLineVisibility = ((isPurchased) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0xb0L) != 0) {
                // read showAsSvod ? View.GONE : isPurchased ? View.VISIBLE : View.GONE
                if(showAsSvod) {
                        purchasedLineVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x8aL) != 0) {
                // read hasDifferentAvailableVoucher ? hasTvodRights ? View.GONE : View.VISIBLE : View.GONE
                if(!hasDifferentAvailableVoucher) {
                        cautionViewVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x94L) != 0) {
                // read showAsSvod ? View.GONE : playType == ComposeContentsData.PlayType.PREVIEW ? View.VISIBLE : View.GONE
                if(showAsSvod) {
                        purchaseAndDownloadViewVisibility = View.GONE;
                }
        }
        // 0x80000 is set only when showAsSvod is false, isPurchased is true and mask 0xb4 is
        // dirty. For example, calling only setIsPurchased(true) with showAsSvod false and playType
        // CONTENTS sets flags 0x20, 0x4000, 0x4000000 and 0x80000. That shows the purchased view
        // and both lines. The caution and purchase-and-download views are left untouched, because
        // 0x20 misses both 0x8a and 0x94.
        if ((dirtyFlags & 0x80000L) == 0 || playType != com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType.CONTENTS) {
                isPurchasedContents = false;
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
                if(!isPurchased) {
                        isPurchasedContents = false;
                }
                if(isPurchasedContents) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }

                // read isPurchased && playType == ComposeContentsData.PlayType.CONTENTS ? View.VISIBLE : View.GONE
                purchasedContentsVisibility = ((isPurchasedContents) ? (View.VISIBLE) : (View.GONE));
        }
        // The purchased view is VISIBLE only when showAsSvod is false, isPurchased is true and
        // playType is CONTENTS.
        if ((dirtyFlags & 0xb4L) != 0) {
                // read showAsSvod ? View.GONE : purchased contents visibility
                purchasedViewVisibility = ((showAsSvod) ? (View.GONE) : (purchasedContentsVisibility));
        }

        // From here on, each view is written only when its mask intersects the dirty flags, so
        // unchanged views are not touched.
        if ((dirtyFlags & 0x81L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setGoneMarginTop(this.episodeNavigationRecyclerView, floatDimenInternalDimenDimen0float0);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.availableVouchersDifferentCautionView.setVisibility(cautionViewVisibility);
        }
        // Reapplied when the decoration changes or on a full rebind, and it may be null.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.episodeNavigationRecyclerView, horizontalSpacingDecoration);
        }
        // These two settings depend on no variable, so they run only on the full rebind marked by
        // 0x80.
        if ((dirtyFlags & 0x80L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.episodeNavigationRecyclerView, null);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.purchaseAndDownloadView, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.purchaseAndDownloadView.setVisibility(purchaseAndDownloadViewVisibility);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            this.purchasedView.setVisibility(purchasedViewVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.purchasedViewBottomLine.setVisibility(purchasedLineVisibility);
            this.purchasedViewTopLine.setVisibility(purchasedLineVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
