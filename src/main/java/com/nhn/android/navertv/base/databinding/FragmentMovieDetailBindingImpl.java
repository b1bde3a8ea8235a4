package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;

/**
 * Movie detail screen: finds its views and keeps the variables the screen sets.
 */
public class FragmentMovieDetailBindingImpl extends FragmentMovieDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contents_detail_loading_container, 10);
        sViewsWithIds.put(R.id.ad_banner_container, 1);
        sViewsWithIds.put(R.id.additional_video_text, 2);
        sViewsWithIds.put(R.id.additional_videos_recycler, 3);
        sViewsWithIds.put(R.id.available_vouchers_different_caution_view, 4);
        sViewsWithIds.put(R.id.child_fragment_container, 5);
        sViewsWithIds.put(R.id.content_area_horizontal_guide_line, 6);
        sViewsWithIds.put(R.id.contents_detail_bottom_space, 7);
        sViewsWithIds.put(R.id.contents_detail_container, 8);
        sViewsWithIds.put(R.id.contents_detail_info_container, 9);
        sViewsWithIds.put(R.id.contents_detail_media_info_view, 11);
        sViewsWithIds.put(R.id.contents_detail_media_info_view_bottom_line, 12);
        sViewsWithIds.put(R.id.contents_detail_title_info_view, 13);
        sViewsWithIds.put(R.id.coupon_view, 14);
        sViewsWithIds.put(R.id.favorite_view, 15);
        sViewsWithIds.put(R.id.invertible_header_view, 16);
        sViewsWithIds.put(R.id.membership_promotion_view, 17);
        sViewsWithIds.put(R.id.migration_button, 18);
        sViewsWithIds.put(R.id.notice_bottom_line, 19);
        sViewsWithIds.put(R.id.notice_view, 20);
        sViewsWithIds.put(R.id.other_movie_cast_recycler, 21);
        sViewsWithIds.put(R.id.other_movie_cast_text, 22);
        sViewsWithIds.put(R.id.player_fragment_container_view, 23);
        sViewsWithIds.put(R.id.product_price_info_view, 24);
        sViewsWithIds.put(R.id.product_price_info_view_bottom_line, 25);
        sViewsWithIds.put(R.id.purchase_and_download_view, 26);
        sViewsWithIds.put(R.id.purchased_info_view_bottom_dummy_view, 27);
        sViewsWithIds.put(R.id.purchased_tab_layout, 28);
        sViewsWithIds.put(R.id.purchased_view, 29);
        sViewsWithIds.put(R.id.purchased_view_bottom_line, 30);
        sViewsWithIds.put(R.id.related_movie_text, 31);
        sViewsWithIds.put(R.id.related_movie_text_container, 32);
        sViewsWithIds.put(R.id.related_movie_text_post_fix, 33);
        sViewsWithIds.put(R.id.related_movies_recycler, 34);
        sViewsWithIds.put(R.id.side_end_guide_line, 35);
        sViewsWithIds.put(R.id.side_start_guide_line, 36);
        sViewsWithIds.put(R.id.sticky_header_nested_scroll, 37);
        sViewsWithIds.put(R.id.swipe_refresh, 38);
        sViewsWithIds.put(R.id.trailer_text, 39);
        sViewsWithIds.put(R.id.trailers_recycler, 40);
        sViewsWithIds.put(R.id.trailers_recycler_bottom_line, 41);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMovieDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentMovieDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.legacy.widget.Space) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (bindings[10] != null) ? com.nhn.android.navertv.base.databinding.LayoutContentsDetailLoadingBinding.bind((android.view.View) bindings[10]) : null
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailMediaInfoView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailTitleInfoView) bindings[13]
            , (com.nhn.android.navertv.base.ui.view.ContentsCouponView) bindings[14]
            , (com.nhn.android.navertv.base.ui.view.ContentsFavoriteView) bindings[15]
            , (com.nhn.android.navertv.base.ui.view.InvertibleHeaderView) bindings[16]
            , (com.nhn.android.navertv.base.ui.view.ContentsMembershipPromotionView) bindings[17]
            , (com.nhn.android.navertv.base.ui.view.MigrationButton) bindings[18]
            , (android.view.View) bindings[19]
            , (com.nhn.android.navertv.base.ui.view.ContentsNoticeView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.fragment.app.FragmentContainerView) bindings[23]
            , (com.nhn.android.navertv.base.ui.view.ContentsDetailProductPriceInfoView) bindings[24]
            , (android.view.View) bindings[25]
            , (com.nhn.android.navertv.base.ui.view.ContentsPurchaseButtonView) bindings[26]
            , (android.view.View) bindings[27]
            , (com.nhn.android.navertv.base.ui.view.PurchaseTypeTabLayout) bindings[28]
            , (com.nhn.android.navertv.base.ui.view.ContentsPurchasedView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (com.nhn.android.navertv.base.ui.view.StickyHeaderNestedScrollView) bindings[37]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.view.View) bindings[41]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1fffffL;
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
            variableSet = false;
        }
            return variableSet;
    }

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
        this.mIsPurchased = isPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isPurchased);
        super.requestRebind();
    }

    public void setIsOfflineModel(boolean isOfflineModel) {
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
        this.mHasDifferentAvailableVoucher = hasDifferentAvailableVoucher;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.hasDifferentAvailableVoucher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
