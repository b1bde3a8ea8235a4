/*
 * Keeps twenty variables for the movie detail screen and turns them into visibilities, a margin
 * and recycler contents. A variable enters through setVariable or its typed setter, which stores
 * the value, marks that variable's bit in mDirtyFlags and schedules a rebind. executeBindings
 * later takes and clears the bits under the object lock and writes only the views whose inputs
 * were marked. Most visibilities combine several flags, with showAsSvod, isDiscontinued and
 * isPurchased deciding which purchase-related rows appear. mDirtyFlags is the state shared by the
 * setters, invalidateAll, hasPendingBindings and the pass; after its initial value, every access
 * to it holds the lock.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.List;

/**
 * Movie detail screen: finds its views, keeps the variables the screen sets and binds them to the
 * views tagged binding_N in fragment_movie_detail.
 */
public class FragmentMovieDetailBindingImpl extends FragmentMovieDetailBinding  {

    /**
     * Stays null because mapBindings has no included layouts to resolve by tag. The loading layout
     * in slot 21 is found by id and wrapped in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 are the bound views, found by their binding_N tags; the views below are only
        // looked up, by id, into slots 21 to 41. The constructor casts by slot number.
        sViewsWithIds = new android.util.SparseIntArray();
        // None of these views is written by this binding. The superclass constructor receives them
        // only as fields for other code to use.
        sViewsWithIds.put(R.id.contents_detail_loading_container, 21);
        sViewsWithIds.put(R.id.swipe_refresh, 22);
        sViewsWithIds.put(R.id.sticky_header_nested_scroll, 23);
        sViewsWithIds.put(R.id.contents_detail_container, 24);
        sViewsWithIds.put(R.id.player_fragment_container_view, 25);
        sViewsWithIds.put(R.id.purchased_tab_layout, 26);
        sViewsWithIds.put(R.id.contents_detail_info_container, 27);
        sViewsWithIds.put(R.id.contents_detail_title_info_view, 28);
        sViewsWithIds.put(R.id.purchased_info_view_bottom_dummy_view, 29);
        sViewsWithIds.put(R.id.coupon_view, 30);
        sViewsWithIds.put(R.id.favorite_view, 31);
        sViewsWithIds.put(R.id.membership_promotion_view, 32);
        sViewsWithIds.put(R.id.migration_button, 33);
        sViewsWithIds.put(R.id.related_movie_text, 34);
        sViewsWithIds.put(R.id.related_movie_text_post_fix, 35);
        sViewsWithIds.put(R.id.contents_detail_bottom_space, 36);
        sViewsWithIds.put(R.id.content_area_horizontal_guide_line, 37);
        sViewsWithIds.put(R.id.side_start_guide_line, 38);
        sViewsWithIds.put(R.id.side_end_guide_line, 39);
        sViewsWithIds.put(R.id.invertible_header_view, 40);
        sViewsWithIds.put(R.id.child_fragment_container, 41);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Allocates 42 slots: 0 for the root FrameLayout, 1 to 20 for the tagged views, and 21 to 41
     * for the ids listed above. Adding a higher slot number requires raising this count.
     */
    public FragmentMovieDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentMovieDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, which is
        // why slot 3 comes before slot 1. A new view needs a slot, either from the id map or a
        // binding tag, plus a matching parameter. Slot 21 is the only slot not cast directly: when
        // that view exists it is wrapped by LayoutContentsDetailLoadingBinding.bind, and otherwise
        // null is passed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[41]
            , (android.view.View) bindings[37]
            , (androidx.legacy.widget.Space) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (bindings[21] != null) ? com.nhn.android.navertv.base.databinding.LayoutContentsDetailLoadingBinding.bind((android.view.View) bindings[21]) : null
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailMediaInfoView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailTitleInfoView) bindings[28]
            , (com.nhn.android.navertv.base.ui.view.ContentsCouponView) bindings[30]
            , (com.nhn.android.navertv.base.ui.view.ContentsFavoriteView) bindings[31]
            , (com.nhn.android.navertv.base.ui.view.InvertibleHeaderView) bindings[40]
            , (com.nhn.android.navertv.base.ui.view.ContentsMembershipPromotionView) bindings[32]
            , (com.nhn.android.navertv.base.ui.view.MigrationButton) bindings[33]
            , (android.view.View) bindings[8]
            , (com.nhn.android.navertv.base.ui.view.ContentsNoticeView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[25]
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailProductPriceInfoView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.nhn.android.navertv.base.ui.view.ContentsPurchaseButtonView) bindings[13]
            , (android.view.View) bindings[29]
            , (com.nhn.android.navertv.base.ui.view.PurchaseTypeTabLayout) bindings[26]
            , (com.nhn.android.navertv.base.ui.view.ContentsPurchasedView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (com.nhn.android.navertv.base.ui.view.StickyHeaderNestedScrollView) bindings[23]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[20]
            );
        // Clears the binding tags that mapBindings used to find the bound views.
        this.adBannerContainer.setTag(null);
        this.additionalVideoText.setTag(null);
        this.additionalVideosRecycler.setTag(null);
        this.availableVouchersDifferentCautionView.setTag(null);
        this.contentsDetailMediaInfoView.setTag(null);
        this.contentsDetailMediaInfoViewBottomLine.setTag(null);
        // The root FrameLayout sits in slot 0 and is kept only in a private field here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeBottomLine.setTag(null);
        this.noticeView.setTag(null);
        this.otherMovieCastRecycler.setTag(null);
        this.otherMovieCastText.setTag(null);
        this.productPriceInfoView.setTag(null);
        this.productPriceInfoViewBottomLine.setTag(null);
        this.purchaseAndDownloadView.setTag(null);
        this.purchasedView.setTag(null);
        this.purchasedViewBottomLine.setTag(null);
        this.relatedMovieTextContainer.setTag(null);
        this.relatedMoviesRecycler.setTag(null);
        this.trailerText.setTag(null);
        this.trailersRecycler.setTag(null);
        this.trailersRecyclerBottomLine.setTag(null);
        // setRootTag stores this binding on the root so that a later lookup of that view returns
        // this instance. invalidateAll comes after it, so the first full pass is queued only once
        // every field is assigned.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bits 0 to 20: the twenty variable bits 0x1 to 0x80000 plus 0x100000. As a
                // result every block in executeBindings runs, including those guarded by 0x100000
                // alone.
                mDirtyFlags = 0x1fffffL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the upper bits of the all-ones start value that no
            // setter uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id it receives. Each branch casts the value and forwards it to the
        // typed setter, so a value of the wrong type throws ClassCastException here instead of
        // being ignored.
        if (BR.actorsOtherMovieListAdapter == variableId) {
            setActorsOtherMovieListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter) variable);
        }
        else if (BR.additionalContentAdapter == variableId) {
            setAdditionalContentAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.additionalContents == variableId) {
            setAdditionalContents((java.util.List) variable);
        }
        else if (BR.horizontalItemDecoration == variableId) {
            setHorizontalItemDecoration((com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration) variable);
        }
        else if (BR.isAdditional == variableId) {
            // safeUnbox turns a null Boolean into false, so passing null for any flag variable
            // acts as false.
            setIsAdditional(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.isDiscontinued == variableId) {
            setIsDiscontinued(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.isPurchased == variableId) {
            setIsPurchased(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.isOfflineModel == variableId) {
            setIsOfflineModel(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.actorsOtherMovieList == variableId) {
            setActorsOtherMovieList((java.util.List) variable);
        }
        else if (BR.showAsSvod == variableId) {
            setShowAsSvod(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.supportSvodOnly == variableId) {
            setSupportSvodOnly(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.playType == variableId) {
            setPlayType((ComposeContentsData.PlayType) variable);
        }
        else if (BR.product == variableId) {
            setProduct((com.nhn.android.navertv.base.network.client.model.product.Product) variable);
        }
        else if (BR.relatedMovieList == variableId) {
            setRelatedMovieList((java.util.List) variable);
        }
        else if (BR.relatedMovieListAdapter == variableId) {
            setRelatedMovieListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter) variable);
        }
        else if (BR.trailerList == variableId) {
            setTrailerList((java.util.List) variable);
        }
        else if (BR.trailerListAdapter == variableId) {
            setTrailerListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter) variable);
        }
        else if (BR.hasValidEventList == variableId) {
            setHasValidEventList(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.hasNotice == variableId) {
            setHasNotice(safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.hasDifferentAvailableVoucher == variableId) {
            setHasDifferentAvailableVoucher(safeUnbox((java.lang.Boolean) variable));
        }
        else {
            // An id this layout does not declare leaves every field and flag untouched and reports
            // false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same four steps: store the value, OR its own bit into mDirtyFlags
     * under the lock, notify observers of that property, and schedule a rebind. The value is
     * written before the bit, and executeBindings takes the lock before reading values, so a pass
     * that sees the bit also sees the value. Calls made before the pass coalesce: setting
     * trailerList and then trailerListAdapter leaves 0x18000, and one pass rewrites that list
     * once.
     */
    public void setActorsOtherMovieListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter actorsOtherMovieListAdapter) {
        this.mActorsOtherMovieListAdapter = actorsOtherMovieListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actorsOtherMovieListAdapter);
        super.requestRebind();
    }

    public void setAdditionalContentAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter additionalContentAdapter) {
        this.mAdditionalContentAdapter = additionalContentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.additionalContentAdapter);
        super.requestRebind();
    }

    public void setAdditionalContents(@Nullable java.util.List additionalContents) {
        this.mAdditionalContents = additionalContents;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.additionalContents);
        super.requestRebind();
    }

    public void setHorizontalItemDecoration(@Nullable com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration horizontalItemDecoration) {
        this.mHorizontalItemDecoration = horizontalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.horizontalItemDecoration);
        super.requestRebind();
    }

    public void setIsAdditional(boolean isAdditional) {
        this.mIsAdditional = isAdditional;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isAdditional);
        super.requestRebind();
    }

    public void setIsDiscontinued(boolean isDiscontinued) {
        this.mIsDiscontinued = isDiscontinued;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isDiscontinued);
        super.requestRebind();
    }

    public void setIsPurchased(boolean isPurchased) {
        // Setting the same boolean again still marks 0x40 and rewrites the voucher caution, the
        // purchase button and the purchased row.
        this.mIsPurchased = isPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isPurchased);
        super.requestRebind();
    }

    public void setIsOfflineModel(boolean isOfflineModel) {
        // 0x80 appears only in mask 0x100080, so no other row reacts to the offline state.
        this.mIsOfflineModel = isOfflineModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isOfflineModel);
        super.requestRebind();
    }

    public void setActorsOtherMovieList(@Nullable java.util.List actorsOtherMovieList) {
        this.mActorsOtherMovieList = actorsOtherMovieList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.actorsOtherMovieList);
        super.requestRebind();
    }

    public void setShowAsSvod(boolean showAsSvod) {
        // 0x200 is the widest-reaching bit. It appears in the masks for the ad banner, notice,
        // other cast, price, purchase button, purchased row and related movies.
        this.mShowAsSvod = showAsSvod;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showAsSvod);
        super.requestRebind();
    }

    public void setSupportSvodOnly(boolean supportSvodOnly) {
        this.mSupportSvodOnly = supportSvodOnly;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.supportSvodOnly);
        super.requestRebind();
    }

    public void setPlayType(@Nullable ComposeContentsData.PlayType playType) {
        // playType is compared by identity with PENDING_CONTENTS and CONTENTS, and null or any
        // other value matches neither. In that case the purchase button depends only on the other
        // flags, and the purchased row stays hidden.
        this.mPlayType = playType;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.playType);
        super.requestRebind();
    }

    public void setProduct(@Nullable com.nhn.android.navertv.base.network.client.model.product.Product product) {
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    public void setRelatedMovieList(@Nullable java.util.List relatedMovieList) {
        this.mRelatedMovieList = relatedMovieList;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.relatedMovieList);
        super.requestRebind();
    }

    public void setRelatedMovieListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter relatedMovieListAdapter) {
        this.mRelatedMovieListAdapter = relatedMovieListAdapter;
        synchronized(this) {
            // 0x4000 reaches only the block at 0x106000, so replacing the adapter never changes
            // the visibility of the related section.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.relatedMovieListAdapter);
        super.requestRebind();
    }

    public void setTrailerList(@Nullable java.util.List trailerList) {
        this.mTrailerList = trailerList;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.trailerList);
        super.requestRebind();
    }

    public void setTrailerListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter trailerListAdapter) {
        this.mTrailerListAdapter = trailerListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.trailerListAdapter);
        super.requestRebind();
    }

    public void setHasValidEventList(boolean hasValidEventList) {
        // hasValidEventList drives two things under different masks. One is the ad banner, which
        // also depends on showAsSvod; the other is the price view's top margin, which depends on
        // this flag alone.
        this.mHasValidEventList = hasValidEventList;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.hasValidEventList);
        super.requestRebind();
    }

    public void setHasNotice(boolean hasNotice) {
        this.mHasNotice = hasNotice;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.hasNotice);
        super.requestRebind();
    }

    public void setHasDifferentAvailableVoucher(boolean hasDifferentAvailableVoucher) {
        // 0x80000 is tested only in the voucher-caution mask 0x180040.
        this.mHasDifferentAvailableVoucher = hasDifferentAvailableVoucher;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.hasDifferentAvailableVoucher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is registered and this method is never
        // asked to handle a change.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Each variable owns the dirty bit its setter sets (actorsOtherMovieListAdapter 0x1 to
     * hasDifferentAvailableVoucher 0x80000); 0x100000 means rebind everything and is part of every
     * mask below, so a view is written only when a value it is computed from changed.
     * isAdditional, supportSvodOnly and product feed no view: an additional video gets no bundle
     * lists, and showAsSvod already covers an SVOD-only product.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setter called while views are
            // being written sets its bit again and triggers another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every variable once into locals, so each view in this pass is computed from one
        // consistent set of values even if a setter runs meanwhile.
        BaseRecyclerViewAdapter actorsOtherMovieListAdapter = mActorsOtherMovieListAdapter;
        BaseRecyclerAdapter additionalContentAdapter = mAdditionalContentAdapter;
        List additionalContents = mAdditionalContents;
        HorizontalItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
        boolean isDiscontinued = mIsDiscontinued;
        boolean isPurchased = mIsPurchased;
        boolean isOfflineModel = mIsOfflineModel;
        List actorsOtherMovieList = mActorsOtherMovieList;
        boolean showAsSvod = mShowAsSvod;
        ComposeContentsData.PlayType playType = mPlayType;
        List relatedMovieList = mRelatedMovieList;
        BaseRecyclerViewAdapter relatedMovieListAdapter = mRelatedMovieListAdapter;
        List trailerList = mTrailerList;
        BaseRecyclerViewAdapter trailerListAdapter = mTrailerListAdapter;
        boolean hasValidEventList = mHasValidEventList;
        boolean hasNotice = mHasNotice;
        boolean hasDifferentAvailableVoucher = mHasDifferentAvailableVoucher;

        // additionalContents: the extra videos' title and list show only with items
        int additionalVideosVisibility = CollectionUtils.isNotEmpty(additionalContents) ? View.VISIBLE : View.GONE;
        // showAsSvod, hasValidEventList: the event banners are for non-SVOD content with events
        int adBannerContainerVisibility = !showAsSvod && hasValidEventList ? View.VISIBLE : View.GONE;
        // hasDifferentAvailableVoucher, isPurchased: the caution is for a voucher that does not
        // cover the movie while it is not owned
        int availableVouchersDifferentCautionViewVisibility = hasDifferentAvailableVoucher && !isPurchased ? View.VISIBLE : View.GONE;
        // isOfflineModel: a movie only playable from its download hides its media info
        int contentsDetailMediaInfoViewVisibility = isOfflineModel ? View.GONE : View.VISIBLE;
        // hasNotice, showAsSvod
        int noticeViewVisibility = hasNotice && !showAsSvod ? View.VISIBLE : View.GONE;
        // actorsOtherMovieList, showAsSvod
        int otherMovieCastVisibility = !showAsSvod && CollectionUtils.isNotEmpty(actorsOtherMovieList) ? View.VISIBLE : View.GONE;
        // isDiscontinued, showAsSvod: no price to show for a discontinued or SVOD movie
        int productPriceInfoViewVisibility = isDiscontinued || showAsSvod ? View.GONE : View.VISIBLE;
        // isPurchased, playType, showAsSvod, isDiscontinued: the purchase button is for a movie
        // still to buy; an owned or free (PENDING_CONTENTS) one plays, an SVOD one is watched
        // with the voucher
        int purchaseAndDownloadViewVisibility = isPurchased || playType == ComposeContentsData.PlayType.PENDING_CONTENTS
                || showAsSvod || isDiscontinued ? View.GONE : View.VISIBLE;
        // isPurchased, playType, showAsSvod: the purchased row (state, usage period, download) only
        // for a movie the user owns and plays
        int purchasedViewVisibility = !showAsSvod && isPurchased && playType == ComposeContentsData.PlayType.CONTENTS ? View.VISIBLE : View.GONE;
        // relatedMovieList, isDiscontinued, showAsSvod
        int relatedMovieVisibility = !isDiscontinued && !showAsSvod && CollectionUtils.isNotEmpty(relatedMovieList) ? View.VISIBLE : View.GONE;
        // trailerList
        int trailersVisibility = CollectionUtils.isNotEmpty(trailerList) ? View.VISIBLE : View.GONE;

        // Every visibility above is computed on each pass, but each block below writes only when
        // one of its mask's bits is set. For example, after only setTrailerList, dirtyFlags is
        // 0x8000, so just the blocks with 0x108000 and 0x118000 run and the other views keep their
        // state.
        if ((dirtyFlags & 0x100004L) != 0) {
            this.additionalVideoText.setVisibility(additionalVideosVisibility);
            this.additionalVideosRecycler.setVisibility(additionalVideosVisibility);
        }
        // 0x6 combines additionalContents and additionalContentAdapter, so replacing either one
        // hands both to setBaseRecyclerView again.
        if ((dirtyFlags & 0x100006L) != 0) {
            CommonBindingAdapter.setBaseRecyclerView(this.additionalVideosRecycler, additionalContents, additionalContentAdapter);
        }
        // The inputs are 0x20000 (hasValidEventList) and 0x200 (showAsSvod). With events and
        // showAsSvod false the banner shows; flipping showAsSvod to true hides it even though the
        // events remain.
        if ((dirtyFlags & 0x120200L) != 0) {
            this.adBannerContainer.setVisibility(adBannerContainerVisibility);
        }
        // Depends on hasValidEventList only, so a change to showAsSvod leaves the margin alone.
        // getDimension resolves the chosen dimen to a float pixel value.
        if ((dirtyFlags & 0x120000L) != 0) {
            CommonBindingAdapter.setTopMargin(this.productPriceInfoView, this.productPriceInfoView.getResources().getDimension(hasValidEventList
                    ? R.dimen.product_price_info_view_has_event_top_margin
                    : R.dimen.product_price_info_view_no_event_top_margin));
        }
        // The inputs are 0x80000 plus 0x40: a voucher flagged as different shows its caution only
        // until isPurchased becomes true.
        if ((dirtyFlags & 0x180040L) != 0) {
            this.availableVouchersDifferentCautionView.setVisibility(availableVouchersDifferentCautionViewVisibility);
        }
        // The media info view and its bottom line are always written with the same value in this
        // block, so they cannot get out of step.
        if ((dirtyFlags & 0x100080L) != 0) {
            this.contentsDetailMediaInfoView.setVisibility(contentsDetailMediaInfoViewVisibility);
            this.contentsDetailMediaInfoViewBottomLine.setVisibility(contentsDetailMediaInfoViewVisibility);
        }
        // The inputs are hasNotice (0x40000) and showAsSvod (0x200); the notice and its bottom
        // line share one value.
        if ((dirtyFlags & 0x140200L) != 0) {
            this.noticeView.setVisibility(noticeViewVisibility);
            this.noticeBottomLine.setVisibility(noticeViewVisibility);
        }
        // The inputs are 0x100 and 0x200, and the other-cast title and list share one visibility.
        // A two-item list with showAsSvod false gives VISIBLE; an empty list gives GONE.
        if ((dirtyFlags & 0x100300L) != 0) {
            this.otherMovieCastText.setVisibility(otherMovieCastVisibility);
            this.otherMovieCastRecycler.setVisibility(otherMovieCastVisibility);
        }
        // The list (0x100) and its adapter (0x1) are always passed together, so setting the
        // adapter after the list still gives setBaseRecyclerView both.
        if ((dirtyFlags & 0x100101L) != 0) {
            CommonBindingAdapter.setBaseRecyclerView(this.otherMovieCastRecycler, actorsOtherMovieList, actorsOtherMovieListAdapter);
        }
        // One decoration object goes to both the other-cast and trailers recyclers. The
        // related-movie and additional-video lists get none from this binding.
        if ((dirtyFlags & 0x100008L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.otherMovieCastRecycler, horizontalItemDecoration);
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.trailersRecycler, horizontalItemDecoration);
        }
        // The inputs are 0x20 (isDiscontinued) and 0x200 (showAsSvod). The price view's top margin
        // is written separately, under 0x120000.
        if ((dirtyFlags & 0x100220L) != 0) {
            this.productPriceInfoView.setVisibility(productPriceInfoViewVisibility);
            this.productPriceInfoViewBottomLine.setVisibility(productPriceInfoViewVisibility);
        }
        // Worked case: isPurchased false, showAsSvod false, isDiscontinued false and playType
        // CONTENTS give VISIBLE. A later setIsPurchased(true) sets 0x40, which this mask and the
        // next one both contain, so in the same pass the button hides and the purchased row
        // appears.
        if ((dirtyFlags & 0x100a60L) != 0) {
            this.purchaseAndDownloadView.setVisibility(purchaseAndDownloadViewVisibility);
        }
        // This mask leaves out isDiscontinued (0x20), so a purchased CONTENTS movie keeps its
        // purchased row even when discontinued.
        if ((dirtyFlags & 0x100a40L) != 0) {
            this.purchasedView.setVisibility(purchasedViewVisibility);
            this.purchasedViewBottomLine.setVisibility(purchasedViewVisibility);
        }
        // 0x2000, 0x200 and 0x20 are this block's inputs. The list's data is set in the next
        // block, from 0x2000 and the adapter's 0x4000.
        if ((dirtyFlags & 0x102220L) != 0) {
            this.relatedMovieTextContainer.setVisibility(relatedMovieVisibility);
            this.relatedMoviesRecycler.setVisibility(relatedMovieVisibility);
        }
        if ((dirtyFlags & 0x106000L) != 0) {
            CommonBindingAdapter.setBaseRecyclerView(this.relatedMoviesRecycler, relatedMovieList, relatedMovieListAdapter);
        }
        // The trailer title, list and bottom line all share the visibility derived from
        // trailerList.
        if ((dirtyFlags & 0x108000L) != 0) {
            this.trailerText.setVisibility(trailersVisibility);
            this.trailersRecycler.setVisibility(trailersVisibility);
            this.trailersRecyclerBottomLine.setVisibility(trailersVisibility);
        }
        // The mask is 0x8000 plus 0x10000, so trailerList and trailerListAdapter are always handed
        // over as a pair.
        if ((dirtyFlags & 0x118000L) != 0) {
            CommonBindingAdapter.setBaseRecyclerView(this.trailersRecycler, trailerList, trailerListAdapter);
        }
        // No variable feeds these, so they are applied on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x100000L) != 0) {
            // Only the other-cast and related-movie lists are passed a null animator here; the
            // trailers and additional-video recyclers are not.
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.otherMovieCastRecycler, null);
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.relatedMoviesRecycler, null);
            // purchaseAndDownloadView receives the BUTTON element type once per full pass,
            // independent of the visibility its own block writes.
            AccessibilityBindingAdapter.setElementType(this.purchaseAndDownloadView, AccessibilityElementType.BUTTON);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
