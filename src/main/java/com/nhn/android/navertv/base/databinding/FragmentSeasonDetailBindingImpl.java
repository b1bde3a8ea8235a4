/*
 * Binds the season detail fragment layout by collecting its views into fields, storing bindable
 * variables and turning their values into visibilities, margins, padding and RecyclerView
 * contents. Most setters store a value, set one bit in the shared mDirtyFlags word under the
 * object's lock and request a rebind. executeBindings later takes and clears that word, derives
 * every view state from the stored values, and writes only to views whose input bits are dirty.
 * The constructor calls invalidateAll, so the first pass sets the full-rebind bit and writes every
 * bound view.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.List;

public class FragmentSeasonDetailBindingImpl extends FragmentSeasonDetailBinding  {

    /**
     * No included layouts are registered through this table; the loading container in slot 13 is
     * found by its view ID and bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 13 through 34 of the bindings array. Slots 0 through 12 hold the
        // views that mapBindings finds by layout tag instead, so a new ID entry must use a slot
        // that no tag already uses.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contents_detail_loading_container, 13);
        sViewsWithIds.put(R.id.swipe_refresh, 14);
        sViewsWithIds.put(R.id.sticky_header_nested_scroll, 15);
        sViewsWithIds.put(R.id.player_fragment_container_view, 16);
        sViewsWithIds.put(R.id.contents_detail_container, 17);
        sViewsWithIds.put(R.id.side_start_guide_line, 18);
        sViewsWithIds.put(R.id.side_end_guide_line, 19);
        sViewsWithIds.put(R.id.content_area_horizontal_guide_line, 20);
        sViewsWithIds.put(R.id.migration_button, 21);
        sViewsWithIds.put(R.id.favorite_view, 22);
        sViewsWithIds.put(R.id.contents_detail_title_info_view, 23);
        sViewsWithIds.put(R.id.membership_promotion_view, 24);
        sViewsWithIds.put(R.id.purchase_type_tap_layout_top_line, 25);
        sViewsWithIds.put(R.id.purchased_tab_layout, 26);
        sViewsWithIds.put(R.id.purchased_info_view, 27);
        sViewsWithIds.put(R.id.purchased_info_view_bottom_dummy_view, 28);
        sViewsWithIds.put(R.id.coupon_view, 29);
        sViewsWithIds.put(R.id.related_movie_text, 30);
        sViewsWithIds.put(R.id.related_movie_text_post_fix, 31);
        sViewsWithIds.put(R.id.contents_detail_bottom_space, 32);
        sViewsWithIds.put(R.id.invertible_header_view, 33);
        sViewsWithIds.put(R.id.child_fragment_container, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSeasonDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 35-slot array, with one slot for each
        // tagged view or listed ID, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentSeasonDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds or by the view's tag; a mismatch
        // throws ClassCastException here. The loading binding stays null when slot 13 is empty.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[34]
            , (android.view.View) bindings[20]
            , (androidx.legacy.widget.Space) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[13] != null) ? LayoutContentsDetailLoadingBinding.bind((android.view.View) bindings[13]) : null
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailMediaInfoView) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailTitleInfoView) bindings[23]
            , (com.nhn.android.navertv.base.ui.view.ContentsCouponView) bindings[29]
            , (com.nhn.android.navertv.base.ui.view.ContentsFavoriteView) bindings[22]
            , (com.nhn.android.navertv.base.ui.view.InvertibleHeaderView) bindings[33]
            , (com.nhn.android.navertv.base.ui.view.ContentsMembershipPromotionView) bindings[24]
            , (com.nhn.android.navertv.base.ui.view.MigrationButton) bindings[21]
            , (com.nhn.android.navertv.base.ui.view.ContentsNoticeView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailProductPriceInfoView) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.ContentsPurchaseButtonView) bindings[5]
            , (android.view.View) bindings[25]
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailEpisodesInfoView) bindings[27]
            , (android.view.View) bindings[28]
            , (com.nhn.android.navertv.base.ui.view.PurchaseTypeTabLayout) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.nhn.android.navertv.base.ui.view.StickyHeaderNestedScrollView) bindings[15]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[14]
            );
        // These thirteen setTag(null) calls cover exactly the tag-located views in slots 0 through
        // 12, and they run only after mapBindings has read the tags.
        this.adBannerContainer.setTag(null);
        this.adBannerContainerBottomLine.setTag(null);
        this.availableVouchersDifferentCautionView.setTag(null);
        this.contentsDetailInfoContainer.setTag(null);
        this.contentsDetailMediaInfoView.setTag(null);
        // The root ConstraintLayout in slot 0 is held only by this class and is not passed to the
        // parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeView.setTag(null);
        this.otherMovieCastRecycler.setTag(null);
        this.otherMovieCastText.setTag(null);
        this.productPriceInfoView.setTag(null);
        this.purchaseButtonView.setTag(null);
        this.relatedMovieTextContainer.setTag(null);
        this.relatedMoviesRecycler.setTag(null);
        // Links this binding to the root view so that the root view can later return it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the full-rebind bit, so
        // every mask below matches on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8000 means rebind everything, and every mask tested in executeBindings
                // includes it. The setter bits are 0x1 relatedMovieList, 0x2 cast adapter, 0x8
                // hasNotice, 0x10 hasTvodRights, 0x20 cast list, 0x40 hasValidEventList, 0x80
                // playType, 0x100 voucher, 0x200 showAsSvod, 0x400 offline, 0x800 purchased,
                // 0x1000 related adapter, 0x2000 decoration and 0x4000 isDiscontinued.
                mDirtyFlags = 0x8000L;
        }
        // Schedules a later executeBindings call instead of binding now, so several setter calls
        // before that pass are combined into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's dirty word is checked; the included loading binding is not asked
            // about its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare. A
        // boolean variable is unboxed from Object, so passing null for it throws
        // NullPointerException, and passing a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.relatedMovieList == variableId) {
            // The raw List cast is unchecked, so the element type is only met when the adapter
            // reads the items.
            setRelatedMovieList((List) variable);
        }
        else if (BR.actorsOtherMovieListAdapter == variableId) {
            setActorsOtherMovieListAdapter((BaseRecyclerViewAdapter) variable);
        }
        else if (BR.hasSvodRight == variableId) {
            setHasSvodRight((boolean) variable);
        }
        else if (BR.hasNotice == variableId) {
            setHasNotice((boolean) variable);
        }
        else if (BR.hasTvodRights == variableId) {
            setHasTvodRights((boolean) variable);
        }
        else if (BR.actorsOtherMovieList == variableId) {
            setActorsOtherMovieList((List) variable);
        }
        else if (BR.hasValidEventList == variableId) {
            setHasValidEventList((boolean) variable);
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
        else if (BR.isOfflineModel == variableId) {
            setIsOfflineModel((boolean) variable);
        }
        else if (BR.isPurchased == variableId) {
            setIsPurchased((boolean) variable);
        }
        else if (BR.relatedMovieListAdapter == variableId) {
            setRelatedMovieListAdapter((BaseRecyclerViewAdapter) variable);
        }
        else if (BR.horizontalItemDecoration == variableId) {
            setHorizontalItemDecoration((HorizontalItemDecoration) variable);
        }
        else if (BR.isDiscontinued == variableId) {
            setIsDiscontinued((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelatedMovieList(@Nullable List relatedMovieList) {
        this.mRelatedMovieList = relatedMovieList;
        // The flag is changed under the same lock that executeBindings uses to take and clear the
        // word, so a bit set while a pass runs is not lost. Bit 0x1 drives the ad banner padding,
        // the related-movie visibility and the related recycler's items.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.relatedMovieList);
        super.requestRebind();
    }
    @Override
    public void setActorsOtherMovieListAdapter(@Nullable BaseRecyclerViewAdapter actorsOtherMovieListAdapter) {
        this.mActorsOtherMovieListAdapter = actorsOtherMovieListAdapter;
        // Bit 0x2 is tested only by the 0x8022 mask, which sets the items and the adapter on the
        // cast recycler.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actorsOtherMovieListAdapter);
        super.requestRebind();
    }
    @Override
    public void setHasSvodRight(boolean hasSvodRight) {
        this.mHasSvodRight = hasSvodRight;
        // not used in the bindings, so no rebind is requested
    }
    @Override
    public void setHasNotice(boolean hasNotice) {
        this.mHasNotice = hasNotice;
        // Bit 0x8 affects only the notice view, through the 0x8208 mask.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasNotice);
        super.requestRebind();
    }
    @Override
    public void setHasTvodRights(boolean hasTvodRights) {
        this.mHasTvodRights = hasTvodRights;
        // Bit 0x10 affects only the voucher caution view, where a true value hides it.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasTvodRights);
        super.requestRebind();
    }
    @Override
    public void setActorsOtherMovieList(@Nullable List actorsOtherMovieList) {
        this.mActorsOtherMovieList = actorsOtherMovieList;
        // Bit 0x20 updates the cast recycler's items and the visibility of both the cast recycler
        // and its title text.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.actorsOtherMovieList);
        super.requestRebind();
    }
    @Override
    public void setHasValidEventList(boolean hasValidEventList) {
        this.mHasValidEventList = hasValidEventList;
        // Bit 0x40 affects the product price top margin, the ad banner visibility and the banner's
        // bottom line.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.hasValidEventList);
        super.requestRebind();
    }
    @Override
    public void setPlayType(@Nullable com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType playType) {
        this.mPlayType = playType;
        // Bit 0x80 falls only under the 0xca80 purchase-button mask, where PENDING_CONTENTS counts
        // as purchased.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.playType);
        super.requestRebind();
    }
    @Override
    public void setHasDifferentAvailableVoucher(boolean hasDifferentAvailableVoucher) {
        this.mHasDifferentAvailableVoucher = hasDifferentAvailableVoucher;
        // Bit 0x100 feeds only the caution view, which stays GONE whenever this value is false.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hasDifferentAvailableVoucher);
        super.requestRebind();
    }
    @Override
    public void setShowAsSvod(boolean showAsSvod) {
        this.mShowAsSvod = showAsSvod;
        // Bit 0x200 appears in almost every mask, because SVOD display hides the notice, the cast
        // list, the ad banner, the price view, the purchase button and the related movies.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showAsSvod);
        super.requestRebind();
    }
    @Override
    public void setIsOfflineModel(boolean isOfflineModel) {
        this.mIsOfflineModel = isOfflineModel;
        // Bit 0x400 drives the media info view and also the ad banner's bottom line, which copies
        // the media view's visibility.
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isOfflineModel);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean isPurchased) {
        this.mIsPurchased = isPurchased;
        // Bit 0x800 falls only under the 0xca80 mask and hides the purchase button when true.
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.isPurchased);
        super.requestRebind();
    }
    @Override
    public void setRelatedMovieListAdapter(@Nullable BaseRecyclerViewAdapter relatedMovieListAdapter) {
        this.mRelatedMovieListAdapter = relatedMovieListAdapter;
        // Bit 0x1000 shares the 0x9001 mask with the list but not the 0x8001 padding mask, so
        // changing only the adapter resets the items without recomputing padding.
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.relatedMovieListAdapter);
        super.requestRebind();
    }
    @Override
    public void setHorizontalItemDecoration(@Nullable HorizontalItemDecoration horizontalItemDecoration) {
        this.mHorizontalItemDecoration = horizontalItemDecoration;
        // Bit 0x2000 applies the decoration to the cast recycler only; the related-movies recycler
        // never receives it.
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.horizontalItemDecoration);
        super.requestRebind();
    }
    @Override
    public void setIsDiscontinued(boolean isDiscontinued) {
        this.mIsDiscontinued = isDiscontinued;
        // Bit 0x4000 hides the purchase button, the price view, the bottom line and the
        // related-movie views.
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.isDiscontinued);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every change report returns false and never causes a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty word is copied and zeroed under the lock. A setter that runs during this pass
        // sets fresh bits and schedules another pass, instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mRelatedMovieList
        List relatedMovieList = mRelatedMovieList;
        // field mActorsOtherMovieListAdapter
        BaseRecyclerViewAdapter actorsOtherMovieListAdapter = mActorsOtherMovieListAdapter;
        // field mHasNotice
        boolean hasNotice = mHasNotice;
        // field mHasTvodRights
        boolean hasTvodRights = mHasTvodRights;
        // field mActorsOtherMovieList
        List actorsOtherMovieList = mActorsOtherMovieList;
        // field mHasValidEventList
        boolean hasValidEventList = mHasValidEventList;
        // field mPlayType
        com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType playType = mPlayType;
        // field mHasDifferentAvailableVoucher
        boolean hasDifferentAvailableVoucher = mHasDifferentAvailableVoucher;
        // field mShowAsSvod
        boolean showAsSvod = mShowAsSvod;
        // field mIsOfflineModel
        boolean isOfflineModel = mIsOfflineModel;
        // field mIsPurchased
        boolean isPurchased = mIsPurchased;
        // field mRelatedMovieListAdapter
        BaseRecyclerViewAdapter relatedMovieListAdapter = mRelatedMovieListAdapter;
        // field mHorizontalItemDecoration
        HorizontalItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
        // field mIsDiscontinued
        boolean isDiscontinued = mIsDiscontinued;

        // the flag bits set below only steer which derived values are evaluated further down
        float adBannerPaddingBottom;
        long relatedMovieListFlags;
        // Padding is computed only when the list or the full-rebind bit is dirty. An empty list,
        // such as null or size 0, gives other_product_list_bottom_padding; a non-empty list gives
        // dimen_0. The 0.0f fallback is never applied, because the write below uses the same
        // 0x8001 test.
        if ((dirtyFlags & 0x9001L) != 0 && (relatedMovieListFlags = dirtyFlags & 0x8001L) != 0) {
            boolean relatedMovieListEmpty = CollectionUtils.isEmpty(relatedMovieList);
            if (relatedMovieListFlags != 0) {
                dirtyFlags |= relatedMovieListEmpty ? 140737488355328L : 70368744177664L;
            }
            adBannerPaddingBottom = this.adBannerContainer.getResources().getDimension(relatedMovieListEmpty
                    ? R.dimen.other_product_list_bottom_padding : R.dimen.dimen_0);
        } else {
            adBannerPaddingBottom = 0.0f;
        }
        long hasNoticeFlags = dirtyFlags & 0x8208L;
        if (hasNoticeFlags != 0 && hasNoticeFlags != 0) {
            // A true hasNotice sets the bit tested before noticeShown is computed; a false one
            // leaves noticeShown false.
            dirtyFlags |= hasNotice ? 34359738368L : 17179869184L;
        }
        long eventListFlags = dirtyFlags & 0x8040L;
        float productPriceMarginTop;
        // A true hasValidEventList selects the has-event top margin and a false one selects the
        // no-event margin. The bit setting inside only marks branches and does not change any
        // output here.
        if (eventListFlags != 0) {
            if (eventListFlags != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            productPriceMarginTop = productPriceInfoView.getResources().getDimension(hasValidEventList
                    ? R.dimen.product_price_info_view_has_event_top_margin
                    : R.dimen.product_price_info_view_no_event_top_margin);
        } else {
            productPriceMarginTop = 0.0f;
        }
        long voucherFlags = dirtyFlags & 0x8110L;
        if (voucherFlags != 0 && voucherFlags != 0) {
            // A true hasDifferentAvailableVoucher sets the bit that enables the hasTvodRights
            // check below; a false one leaves tvodRightsVisible at 0.
            dirtyFlags |= hasDifferentAvailableVoucher ? 8796093022208L : 4398046511104L;
        }
        // When showAsSvod is false, this sets the bits that later enable the cast-list emptiness
        // check and the ad banner's event check. When it is true, those checks are skipped and the
        // views are forced GONE further down.
        if ((dirtyFlags & 0xc661L) != 0) {
            if ((dirtyFlags & 0x8220L) != 0) {
                if (showAsSvod) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x8240L) != 0) {
                if (showAsSvod) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0xc641L) != 0) {
                dirtyFlags |= showAsSvod ? 36028797018963968L : 18014398509481984L;
            }
        }
        int contentsDetailMediaInfoViewVisible;
        // The media info view is GONE for an offline model and VISIBLE otherwise.
        if ((dirtyFlags & 0x8400L) != 0) {
            if ((dirtyFlags & 0x10008400L) != 0) {
                dirtyFlags |= isOfflineModel ? 131072L : 65536L;
            }
            contentsDetailMediaInfoViewVisible = isOfflineModel ? View.GONE : View.VISIBLE;
        } else {
            contentsDetailMediaInfoViewVisible = 0;
        }
        long purchasedFlags = dirtyFlags & 0xca80L;
        if (purchasedFlags != 0 && purchasedFlags != 0) {
            // Only a false isPurchased sets the bit that lets playType be compared at the next
            // step.
            dirtyFlags |= isPurchased ? 8589934592L : 4294967296L;
        }
        long tvodRightsFlags = dirtyFlags & 0x80000000000L;
        int tvodRightsVisible;
        if (tvodRightsFlags != 0) {
            if (tvodRightsFlags != 0) {
                dirtyFlags |= hasTvodRights ? 2097152L : 1048576L;
            }
            // A true hasTvodRights hides the caution view even when the vouchers differ.
            tvodRightsVisible = hasTvodRights ? View.GONE : View.VISIBLE;
        } else {
            tvodRightsVisible = 0;
        }
        // This starts as true only for a not-purchased item whose playType is PENDING_CONTENTS;
        // isPurchased is ORed in below.
        boolean purchasedOrPending = (dirtyFlags & 0x100000000L) != 0
                && playType == ComposeContentsData.PlayType.PENDING_CONTENTS;
        boolean noticeShown;
        // This runs only when hasNotice is true, and it lets the notice show only outside SVOD
        // display.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if ((dirtyFlags & 0x8220L) != 0) {
                if (showAsSvod) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x8240L) != 0) {
                if (showAsSvod) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0xc641L) != 0) {
                dirtyFlags |= showAsSvod ? 36028797018963968L : 18014398509481984L;
            }
            noticeShown = !showAsSvod;
        } else {
            noticeShown = false;
        }
        long purchaseStateFlags = dirtyFlags & 0xca80L;
        if (purchaseStateFlags != 0) {
            // The result is isPurchased OR (playType == PENDING_CONTENTS). For example,
            // purchased=false with PENDING_CONTENTS gives true.
            if (isPurchased) {
                purchasedOrPending = true;
            }
            if (purchaseStateFlags != 0) {
                dirtyFlags |= purchasedOrPending ? 144115188075855872L : 72057594037927936L;
            }
        } else {
            purchasedOrPending = false;
        }
        long noticeVisibleFlags = dirtyFlags & 0x8208L;
        int noticeViewVisible;
        // A false hasNotice forces GONE. Example: hasNotice=true and showAsSvod=false gives
        // VISIBLE; either hasNotice=false or showAsSvod=true gives GONE.
        if (noticeVisibleFlags != 0) {
            if (!hasNotice) {
                noticeShown = false;
            }
            if (noticeVisibleFlags != 0) {
                dirtyFlags |= noticeShown ? 549755813888L : 274877906944L;
            }
            noticeViewVisible = noticeShown ? View.VISIBLE : View.GONE;
        } else {
            noticeViewVisible = 0;
        }
        // The caution view is VISIBLE only when hasDifferentAvailableVoucher is true and
        // hasTvodRights is false. Example: true and false gives VISIBLE, while true and true gives
        // GONE.
        int availableVouchersDifferentCautionViewVisible = (dirtyFlags & 0x8110L) != 0
                ? (!hasDifferentAvailableVoucher ? View.GONE : tvodRightsVisible) : 0;
        // These ORs set the same showAsSvod bits again, so dirtyFlags keeps the same value after
        // this block.
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            if ((dirtyFlags & 0x8220L) != 0) {
                if (showAsSvod) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x8240L) != 0) {
                if (showAsSvod) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0xc641L) != 0) {
                dirtyFlags |= showAsSvod ? 36028797018963968L : 18014398509481984L;
            }
        }
        long purchaseButtonFlags = dirtyFlags & 0xca80L;
        boolean purchasedOrSvod;
        if (purchaseButtonFlags != 0) {
            // SVOD display counts the same as purchased or pending when deciding whether the
            // purchase button is hidden.
            purchasedOrSvod = purchasedOrPending || showAsSvod;
            if (purchaseButtonFlags != 0) {
                dirtyFlags |= purchasedOrSvod ? 8388608L : 4194304L;
            }
        } else {
            purchasedOrSvod = false;
        }
        long actorsOtherMovieListFlags = dirtyFlags & 0x1000000000000L;
        int otherMovieCastRecyclerVisible;
        // This runs only when showAsSvod is false. The cast recycler and its text show only when
        // actorsOtherMovieList is non-empty.
        if (actorsOtherMovieListFlags != 0) {
            boolean actorsOtherMovieListIsNotEmpty = CollectionUtils.isNotEmpty(actorsOtherMovieList);
            if (actorsOtherMovieListFlags != 0) {
                dirtyFlags |= actorsOtherMovieListIsNotEmpty ? 33554432L : 16777216L;
            }
            otherMovieCastRecyclerVisible = actorsOtherMovieListIsNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            otherMovieCastRecyclerVisible = 0;
        }
        int adBannerContainerVisible;
        // This runs only when showAsSvod is false. The banner shows only when a valid event list
        // exists.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if ((dirtyFlags & 0x8040L) != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            adBannerContainerVisible = hasValidEventList ? View.VISIBLE : View.GONE;
        } else {
            adBannerContainerVisible = 0;
        }
        long purchaseButtonVisibleFlags = dirtyFlags & 0xca80L;
        int purchaseButtonViewVisible;
        if (purchaseButtonVisibleFlags != 0) {
            // isDiscontinued is still the caller's value here, because the SVOD override comes
            // later. Example: isPurchased=false, playType=PENDING_CONTENTS and
            // isDiscontinued=false hides the button.
            boolean hidePurchaseButton = purchasedOrSvod || isDiscontinued;
            if (purchaseButtonVisibleFlags != 0) {
                dirtyFlags |= hidePurchaseButton ? 137438953472L : 68719476736L;
            }
            purchaseButtonViewVisible = hidePurchaseButton ? View.GONE : View.VISIBLE;
        } else {
            purchaseButtonViewVisible = 0;
        }
        // SVOD display overrides the list-based result with GONE. The 0 in the else branch is
        // never written, because the apply step uses the same mask.
        if ((dirtyFlags & 0x8220L) != 0) {
            if (showAsSvod) {
                otherMovieCastRecyclerVisible = View.GONE;
            }
        } else {
            otherMovieCastRecyclerVisible = 0;
        }
        // As with the cast list, SVOD display forces the banner GONE whatever hasValidEventList
        // says.
        if ((dirtyFlags & 0x8240L) != 0) {
            if (showAsSvod) {
                adBannerContainerVisible = View.GONE;
            }
        } else {
            adBannerContainerVisible = 0;
        }
        int productPriceInfoViewVisible;
        if ((dirtyFlags & 0xc641L) != 0) {
            // from here on isDiscontinued also covers the SVOD case
            if (showAsSvod) {
                isDiscontinued = true;
            }
            // A false value sets the bit that later allows hasValidEventList and the media info
            // visibility to decide the bottom line. A true value sets the bit that enables the
            // related-list check, as does a false value at the next step.
            if ((dirtyFlags & 0xc640L) != 0) {
                if (isDiscontinued) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xc201L) != 0) {
                dirtyFlags |= isDiscontinued ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                dirtyFlags |= isDiscontinued ? 35184372088832L : 17592186044416L;
            }
            // The price view is hidden for discontinued or SVOD content and shown otherwise.
            productPriceInfoViewVisible = (dirtyFlags & 0xc200L) != 0 && isDiscontinued ? View.GONE : View.VISIBLE;
        } else {
            productPriceInfoViewVisible = 0;
            // Reset so that later reads see false when this block is skipped. The bottom line and
            // the related views read isDiscontinued only under masks contained in 0xc641, so they
            // always see the value computed above.
            isDiscontinued = false;
        }
        long relatedMovieVisibleFlags = dirtyFlags & 0x10000000000L;
        int relatedMoviesRecyclerVisible;
        // This runs only for content that is neither discontinued nor shown as SVOD. Here the list
        // must be non-empty, which is the reverse of the padding test above.
        if (relatedMovieVisibleFlags != 0) {
            boolean relatedMovieListIsNotEmpty = CollectionUtils.isNotEmpty(relatedMovieList);
            if (relatedMovieVisibleFlags != 0) {
                dirtyFlags |= relatedMovieListIsNotEmpty ? 2251799813685248L : 1125899906842624L;
            }
            relatedMoviesRecyclerVisible = relatedMovieListIsNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            relatedMoviesRecyclerVisible = 0;
        }
        // The event bits are re-evaluated now that the not-discontinued bit may have been set
        // above. That sets the bit used below to derive the media info visibility for the bottom
        // line.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if ((dirtyFlags & 0x8040L) != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (hasValidEventList) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        int relatedMovieTextContainerVisible;
        if ((dirtyFlags & 0xc201L) != 0) {
            // Example: showAsSvod=false, isDiscontinued=false and a list of three movies gives
            // VISIBLE; an empty list gives GONE, and SVOD display gives GONE.
            relatedMovieTextContainerVisible = isDiscontinued ? View.GONE : relatedMoviesRecyclerVisible;
        } else {
            relatedMovieTextContainerVisible = 0;
        }
        // The media visibility is recomputed even when isOfflineModel is not dirty, because the
        // bottom line copies it when there is no valid event.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if ((dirtyFlags & 0x10008400L) != 0) {
                dirtyFlags |= isOfflineModel ? 131072L : 65536L;
            }
            contentsDetailMediaInfoViewVisible = isOfflineModel ? View.GONE : View.VISIBLE;
        }
        long bottomLineFlags = dirtyFlags & 0xc640L;
        // Example: not discontinued, not SVOD, no valid event list and an online model gives
        // VISIBLE. Setting either isOfflineModel or hasValidEventList to true gives GONE.
        int adBannerContainerBottomLineVisible = bottomLineFlags != 0
                ? (!isDiscontinued
                        ? ((dirtyFlags & 0x40000000L) != 0
                                ? (hasValidEventList ? View.GONE : contentsDetailMediaInfoViewVisible) : 0)
                        : View.GONE)
                : 0;

        // From here on, each view write is guarded by the same mask that guarded its value, so a
        // value left at its fallback is never written.
        if ((dirtyFlags & 0x8001L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.adBannerContainer, adBannerPaddingBottom);
        }
        if ((dirtyFlags & 0x8240L) != 0) {
            this.adBannerContainer.setVisibility(adBannerContainerVisible);
        }
        if (bottomLineFlags != 0) {
            this.adBannerContainerBottomLine.setVisibility(adBannerContainerBottomLineVisible);
        }
        if ((dirtyFlags & 0x8110L) != 0) {
            this.availableVouchersDifferentCautionView.setVisibility(availableVouchersDifferentCautionViewVisible);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.contentsDetailMediaInfoView.setVisibility(contentsDetailMediaInfoViewVisible);
        }
        if ((dirtyFlags & 0x8208L) != 0) {
            this.noticeView.setVisibility(noticeViewVisible);
        }
        if ((dirtyFlags & 0x8220L) != 0) {
            this.otherMovieCastRecycler.setVisibility(otherMovieCastRecyclerVisible);
            this.otherMovieCastText.setVisibility(otherMovieCastRecyclerVisible);
        }
        // This runs only on a full rebind. It clears both item animators and marks the purchase
        // button as a button for accessibility.
        if ((dirtyFlags & 0x8000L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.otherMovieCastRecycler, null);
                com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.purchaseButtonView, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.relatedMoviesRecycler, null);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.otherMovieCastRecycler, horizontalItemDecoration);
        }
        if ((dirtyFlags & 0x8022L) != 0) {
            // The cast list and its adapter are passed together, so changing either one resets
            // both on the recycler.
            CommonBindingAdapter.setBaseRecyclerView(this.otherMovieCastRecycler, actorsOtherMovieList, actorsOtherMovieListAdapter);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            CommonBindingAdapter.setTopMargin(this.productPriceInfoView, productPriceMarginTop);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
                this.productPriceInfoView.setVisibility(productPriceInfoViewVisible);
        }
        if ((dirtyFlags & 0xca80L) != 0) {
                this.purchaseButtonView.setVisibility(purchaseButtonViewVisible);
        }
        if ((dirtyFlags & 0xc201L) != 0) {
                this.relatedMovieTextContainer.setVisibility(relatedMovieTextContainerVisible);
                // The text container and the recycler always share one visibility value.
                this.relatedMoviesRecycler.setVisibility(relatedMovieTextContainerVisible);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // This runs when relatedMovieList, its adapter or the full-rebind bit is dirty, and it
            // hands both the list and the adapter to the recycler.
            CommonBindingAdapter.setBaseRecyclerView(this.relatedMoviesRecycler, relatedMovieList, relatedMovieListAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
