/*
 * Binds the home screen layout's views to about two dozen settable values: recycler and pager
 * adapters with their item lists, item decorations, a notice toggle, a category collapse toggle
 * and a media type. It also routes clicks on the section headers and the footer banner to one
 * item-click listener. Each setter stores its value, ORs one bit into a shared dirty mask under
 * the instance lock and asks the binding runtime for a rebind. executeBindings later takes and
 * clears that mask and pushes only the affected values into views. Bit 0x8000000 marks a full
 * rebind and is part of every mask tested there, so the invalidateAll at the end of the
 * constructor makes the first pass apply everything, including the click listeners, which are
 * attached only on a full rebind.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each of its eight OnClickListener objects, built
 * with a fixed source id, calls back into the one dispatch method _internalCallbackOnClick.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener {

    /**
     * Null here means mapBindings gets no table of included layouts; the loading container is
     * instead wrapped by hand in the private constructor with LayoutHomeLoadingBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 23 through 34 so mapBindings can place views found by
     * id after the lower slots; the array size 35 passed to mapBindings must stay above the
     * highest slot here, 34.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * One bit per variable, as named in the flag mapping at the end of the class, read and written
     * only inside synchronized(this). It starts at -1, with every bit set, so hasPendingBindings
     * is true even before the constructor's invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener field is created once in the constructor and attached only when bit 0x8000000
     * is set; the number in a field's name differs from the source id it carries, so mCallback9
     * carries id 3, for example.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;

    static {
        // Filled once at class load and shared by every instance; only the slot numbers matter to
        // mapBindings, and each one must also match the index the private constructor reads.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_loading_container, 23);
        sViewsWithIds.put(R.id.nested_scroll_view, 24);
        sViewsWithIds.put(R.id.home_container, 25);
        sViewsWithIds.put(R.id.first_home_theme_view, 26);
        sViewsWithIds.put(R.id.voucher_sign_up_banner, 27);
        sViewsWithIds.put(R.id.second_home_theme_view, 28);
        sViewsWithIds.put(R.id.theme_bundle_container, 29);
        sViewsWithIds.put(R.id.category_view_more_container, 30);
        sViewsWithIds.put(R.id.event_notice_badge, 31);
        sViewsWithIds.put(R.id.event_notice_dot, 32);
        sViewsWithIds.put(R.id.event_notice_text, 33);
        sViewsWithIds.put(R.id.cybermall_operation_view, 34);
    }
    // views

    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 35-slot array, placing the views listed
        // in sViewsWithIds in slots 23 to 34; the private constructor then casts each slot to the
        // view type the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the base class is the count of observable local fields, which is why
        // onFieldChange has nothing to watch. Slot 23 is wrapped with
        // LayoutHomeLoadingBinding.bind only when a view was found there, and is null otherwise.
        // Slot 1 is not passed to the base class and is kept in mboundView1 below.
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.base.ui.view.NRecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (com.nhn.android.navertv.base.ui.view.CyberMallOperatorView) bindings[34]
            , (com.nhn.android.navertv.base.ui.view.MoreTitleView) bindings[14]
            , (com.nhn.android.navertv.base.ui.view.NRecyclerView) bindings[15]
            , (com.nhn.android.navertv.base.ui.view.MeasuredViewPager) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (com.nhn.android.navertv.base.ui.view.HomeThemeView) bindings[26]
            , (com.nhn.android.navertv.base.ui.view.NRecyclerView) bindings[11]
            , (com.nhn.android.navertv.base.ui.view.MoreTitleView) bindings[10]
            , (com.nhn.android.navertv.base.ui.view.MoreTitleView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.nhn.android.navertv.base.ui.view.HomeFooterBannerView) bindings[21]
            , bindings[23] != null ? com.nhn.android.navertv.base.databinding.LayoutHomeLoadingBinding.bind((android.view.View) bindings[23]) : null
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (com.nhn.android.navertv.base.ui.view.MoreTitleView) bindings[7]
            , (com.nhn.android.navertv.base.ui.view.NRecyclerView) bindings[8]
            , (com.nhn.android.navertv.base.ui.view.MoreTitleView) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.NRecyclerView) bindings[4]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.HomeThemeView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.nhn.android.navertv.base.ui.view.MoreTitleView) bindings[16]
            , (com.nhn.android.navertv.base.ui.view.NRecyclerView) bindings[17]
            , (com.nhn.android.navertv.base.ui.view.MoreTitleView) bindings[5]
            , (com.nhn.android.navertv.base.ui.view.MeasuredViewPager) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[27]
            );
        // Each view that executeBindings writes to has its tag reset to null, clearing the marker
        // the layout carried for the binding runtime; the root view gets its own binding tag from
        // setRootTag instead.
        this.bigBannerRecyclerView.setTag(null);
        this.categoryRecyclerView.setTag(null);
        this.categoryViewMoreArrowIcon.setTag(null);
        this.categoryViewMoreText.setTag(null);
        this.discountProductsMoreTitleView.setTag(null);
        this.discountProductsRecyclerView.setTag(null);
        this.eventBannerViewPager.setTag(null);
        this.eventNoticeContainer.setTag(null);
        this.freeBroadcastProductRecyclerView.setTag(null);
        this.freeBroadcastProductsMoreTitleView.setTag(null);
        this.freeGiftMoreTitleView.setTag(null);
        this.freeGiftRecyclerView.setTag(null);
        this.homeFooterBannerView.setTag(null);
        // The ConstraintLayout in slot 1 has no public field; it is held here so its tag can be
        // cleared, and no step of executeBindings writes to it.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recentlyMoreTitleView.setTag(null);
        this.recentlyRecyclerView.setTag(null);
        this.recommendMoreTitleView.setTag(null);
        this.recommendRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.thousandProductsMoreTitleView.setTag(null);
        this.thousandProductsRecyclerView.setTag(null);
        this.topRankingMoreTitleView.setTag(null);
        this.topRankingViewPager.setTag(null);
        // setRootTag attaches this binding to the root view so the runtime can find the binding
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 3);
        // Source ids match the views they are attached to in executeBindings: 1 recommend header,
        // 2 top ranking header, 3 recently header, 4 free broadcast header, 5 free gift header, 6
        // discount header, 7 thousand products header and 8 footer banner.
        // _internalCallbackOnClick turns each id into a CategoryProductType.
        mCallback13 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 4);
        // Must come after every field and listener above is assigned, because the pass it
        // schedules reads all of them.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than ORing into it, dropping any single bits already set. Nothing is
     * lost, because 0x8000000 is part of every mask in executeBindings, so every block runs on the
     * next pass. requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the setters use; it stays true from any setter call until
     * the next executeBindings zeroes the mask, and it is already true right after construction.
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
     * Assigns a variable by its BR id for the binding runtime or other callers. Each branch casts
     * the Object to its setter's parameter type, so a value of the wrong class throws
     * ClassCastException. An id matching none of the branches leaves every field untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.categoryItemListAdapter == variableId) {
            setCategoryItemListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.freeBroadcastProductListAdapter == variableId) {
            setFreeBroadcastProductListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.recommendProductList == variableId) {
            setRecommendProductList((java.util.List) variable);
        }
        else if (BR.categoryProductClickListener == variableId) {
            setCategoryProductClickListener((com.nhn.android.navertv.base.listener.OnItemClickListener) variable);
        }
        else if (BR.discountProductListAdapter == variableId) {
            setDiscountProductListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.bigBannerDotIndicator == variableId) {
            setBigBannerDotIndicator((com.nhn.android.navertv.base.ui.decoration.HomeBigBannerDotIndicator) variable);
        }
        else if (BR.showNotice == variableId) {
            // setShowNotice takes a primitive boolean, so this Boolean is unboxed and a null value
            // throws NullPointerException instead of clearing the notice.
            setShowNotice((java.lang.Boolean) variable);
        }
        else if (BR.topRankingPagerItemList == variableId) {
            setTopRankingPagerItemList((java.util.List) variable);
        }
        else if (BR.categoryItemList == variableId) {
            setCategoryItemList((java.util.List) variable);
        }
        else if (BR.freeGiftProductList == variableId) {
            setFreeGiftProductList((java.util.List) variable);
        }
        else if (BR.eventPagerItemList == variableId) {
            setEventPagerItemList((java.util.List) variable);
        }
        else if (BR.discountProductList == variableId) {
            setDiscountProductList((java.util.List) variable);
        }
        else if (BR.recentlyProductListAdapter == variableId) {
            setRecentlyProductListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.topRankingPagerAdapter == variableId) {
            setTopRankingPagerAdapter((com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter) variable);
        }
        else if (BR.thousandProductListAdapter == variableId) {
            setThousandProductListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.recommendProductListAdapter == variableId) {
            setRecommendProductListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.freeGiftProductListItemDecoration == variableId) {
            setFreeGiftProductListItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.categoryCollapsed == variableId) {
            // Same unboxing as showNotice: categoryCollapsed must be passed as a non-null Boolean.
            setCategoryCollapsed((java.lang.Boolean) variable);
        }
        else if (BR.thousandProductList == variableId) {
            setThousandProductList((java.util.List) variable);
        }
        else if (BR.mediaType == variableId) {
            setMediaType((com.nhn.android.navertv.base.constants.MediaType) variable);
        }
        else if (BR.freeGiftProductListAdapter == variableId) {
            setFreeGiftProductListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.eventPagerAdapter == variableId) {
            setEventPagerAdapter((com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter) variable);
        }
        else if (BR.recentlyProductList == variableId) {
            setRecentlyProductList((java.util.List) variable);
        }
        else if (BR.horizontalItemDecoration == variableId) {
            setHorizontalItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.freeBroadcastProductList == variableId) {
            setFreeBroadcastProductList((java.util.List) variable);
        }
        else if (BR.bigBannerItemListAdapter == variableId) {
            setBigBannerItemListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.bigBannerItemList == variableId) {
            setBigBannerItemList((java.util.List) variable);
        }
        else {
            // Reports that this binding has no variable with that id, so the caller can tell the
            // value went nowhere.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of its BR id, then request a rebind. The field is written before the lock is
     * taken, so a pass that sees the bit also sees the new value. Two calls before the next pass
     * only overwrite the field and set the same bit again, so one pass applies the latest value.
     * Example: bit 0x1 matches only the mask 0x8000101, so the next pass re-runs
     * setBaseRecyclerView on the category recycler and leaves its visibility alone.
     */
    @Override
    public void setCategoryItemListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter CategoryItemListAdapter) {
        this.mCategoryItemListAdapter = CategoryItemListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryItemListAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only reaches the mask 0x9000002, so a new adapter re-binds the free broadcast
     * recycler without re-running the visibility checks driven by its list.
     */
    @Override
    public void setFreeBroadcastProductListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter FreeBroadcastProductListAdapter) {
        this.mFreeBroadcastProductListAdapter = FreeBroadcastProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.freeBroadcastProductListAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in two masks: 0x8000004, which sets header and list visibility, and 0x8008004,
     * which re-binds the recycler. A new list re-runs both, while a new adapter (0x8000) re-runs
     * only the second.
     */
    @Override
    public void setRecommendProductList(@Nullable java.util.List RecommendProductList) {
        this.mRecommendProductList = RecommendProductList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recommendProductList);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings contains bit 0x8. The click stubs read this field at the moment
     * of the click, so a new listener takes effect on the next click without waiting for a rebind
     * pass.
     */
    @Override
    public void setCategoryProductClickListener(@Nullable com.nhn.android.navertv.base.listener.OnItemClickListener CategoryProductClickListener) {
        this.mCategoryProductClickListener = CategoryProductClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.categoryProductClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only reaches the mask 0x8000810, where it is paired with the discount list bit
     * 0x800.
     */
    @Override
    public void setDiscountProductListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter DiscountProductListAdapter) {
        this.mDiscountProductListAdapter = DiscountProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.discountProductListAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only the decoration call on the big banner recycler, through the mask
     * 0x8000020.
     */
    @Override
    public void setBigBannerDotIndicator(@Nullable com.nhn.android.navertv.base.ui.decoration.HomeBigBannerDotIndicator BigBannerDotIndicator) {
        this.mBigBannerDotIndicator = BigBannerDotIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bigBannerDotIndicator);
        super.requestRebind();
    }
    /**
     * Bit 0x40 makes the next pass convert the flag into View.VISIBLE or View.GONE for the event
     * notice container.
     */
    @Override
    public void setShowNotice(boolean ShowNotice) {
        this.mShowNotice = ShowNotice;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showNotice);
        super.requestRebind();
    }
    /**
     * Bit 0x80 reaches the mask 0x8000080, which sets header and pager visibility, and the mask
     * 0x8002080, which re-binds the pager together with the pager adapter bit 0x2000.
     */
    @Override
    public void setTopRankingPagerItemList(@Nullable java.util.List TopRankingPagerItemList) {
        this.mTopRankingPagerItemList = TopRankingPagerItemList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.topRankingPagerItemList);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches both 0x8000100, for the category recycler's visibility, and 0x8000101,
     * which re-binds it with the adapter.
     */
    @Override
    public void setCategoryItemList(@Nullable java.util.List CategoryItemList) {
        this.mCategoryItemList = CategoryItemList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.categoryItemList);
        super.requestRebind();
    }
    /**
     * Bit 0x200 reaches 0x8000200, for free gift header and list visibility, and 0x8100200, which
     * re-binds the list together with the free gift adapter bit 0x100000.
     */
    @Override
    public void setFreeGiftProductList(@Nullable java.util.List FreeGiftProductList) {
        this.mFreeGiftProductList = FreeGiftProductList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.freeGiftProductList);
        super.requestRebind();
    }
    /**
     * Bit 0x400 reaches 0x8000400, for pager visibility, and 0x8200400, which re-binds the event
     * pager with the adapter bit 0x200000.
     */
    @Override
    public void setEventPagerItemList(@Nullable java.util.List EventPagerItemList) {
        this.mEventPagerItemList = EventPagerItemList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.eventPagerItemList);
        super.requestRebind();
    }
    /**
     * Bit 0x800 reaches 0x8000800, which sets visibility on both the discount header and the
     * discount list, and 0x8000810, which re-binds the list.
     */
    @Override
    public void setDiscountProductList(@Nullable java.util.List DiscountProductList) {
        this.mDiscountProductList = DiscountProductList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.discountProductList);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 only reaches the mask 0x8401000, which re-binds the recently recycler together
     * with its list.
     */
    @Override
    public void setRecentlyProductListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter RecentlyProductListAdapter) {
        this.mRecentlyProductListAdapter = RecentlyProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.recentlyProductListAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 only reaches 0x8002080, which passes this pager adapter to setBaseRecyclerView
     * with the top ranking list.
     */
    @Override
    public void setTopRankingPagerAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter TopRankingPagerAdapter) {
        this.mTopRankingPagerAdapter = TopRankingPagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.topRankingPagerAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 only reaches 0x8044000, which re-binds the thousand products recycler.
     */
    @Override
    public void setThousandProductListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter ThousandProductListAdapter) {
        this.mThousandProductListAdapter = ThousandProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.thousandProductListAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 only reaches 0x8008004, which re-binds the recommend recycler with the current
     * recommend list.
     */
    @Override
    public void setRecommendProductListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter RecommendProductListAdapter) {
        this.mRecommendProductListAdapter = RecommendProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.recommendProductListAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 applies this decoration to the free gift recycler alone; the five other
     * horizontal lists take horizontalItemDecoration instead.
     */
    @Override
    public void setFreeGiftProductListItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration FreeGiftProductListItemDecoration) {
        this.mFreeGiftProductListItemDecoration = FreeGiftProductListItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.freeGiftProductListItemDecoration);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 makes the next pass pick both the arrow drawable and the label text for the
     * category view-more control.
     */
    @Override
    public void setCategoryCollapsed(boolean CategoryCollapsed) {
        this.mCategoryCollapsed = CategoryCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.categoryCollapsed);
        super.requestRebind();
    }
    @Override
    public void setThousandProductList(@Nullable java.util.List ThousandProductList) {
        this.mThousandProductList = ThousandProductList;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.thousandProductList);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 re-runs three view writes: the recently title, the discount title and the footer
     * banner's media type. The footer click handler does not depend on this bit, because it reads
     * mMediaType itself when the click happens.
     */
    @Override
    public void setMediaType(@Nullable com.nhn.android.navertv.base.constants.MediaType MediaType) {
        this.mMediaType = MediaType;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.mediaType);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 only reaches 0x8100200, which re-binds the free gift recycler.
     */
    @Override
    public void setFreeGiftProductListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter FreeGiftProductListAdapter) {
        this.mFreeGiftProductListAdapter = FreeGiftProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.freeGiftProductListAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 only reaches 0x8200400, which re-binds the event banner pager.
     */
    @Override
    public void setEventPagerAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter EventPagerAdapter) {
        this.mEventPagerAdapter = EventPagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.eventPagerAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 reaches 0x8400000, for recently header and list visibility, and 0x8401000,
     * which re-binds the list.
     */
    @Override
    public void setRecentlyProductList(@Nullable java.util.List RecentlyProductList) {
        this.mRecentlyProductList = RecentlyProductList;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.recentlyProductList);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 re-applies one shared decoration object to five recyclers in a single block.
     */
    @Override
    public void setHorizontalItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration HorizontalItemDecoration) {
        this.mHorizontalItemDecoration = HorizontalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.horizontalItemDecoration);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 reaches 0x9000000, for visibility, and 0x9000002, which re-binds the free
     * broadcast recycler.
     */
    @Override
    public void setFreeBroadcastProductList(@Nullable java.util.List FreeBroadcastProductList) {
        this.mFreeBroadcastProductList = FreeBroadcastProductList;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.freeBroadcastProductList);
        super.requestRebind();
    }
    /**
     * The big banner adapter bit 0x2000000 and list bit 0x4000000 share the single mask 0xe000000,
     * so changing either one re-binds the banner with both.
     */
    @Override
    public void setBigBannerItemListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter BigBannerItemListAdapter) {
        this.mBigBannerItemListAdapter = BigBannerItemListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.bigBannerItemListAdapter);
        super.requestRebind();
    }
    @Override
    public void setBigBannerItemList(@Nullable java.util.List BigBannerItemList) {
        this.mBigBannerItemList = BigBannerItemList;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.bigBannerItemList);
        super.requestRebind();
    }

    /**
     * The base constructor was told there are 0 observable fields, so no field is registered to
     * trigger this, and false tells the runtime no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the runtime's rebind pass that follows requestRebind. It snapshots and zeroes the
     * mask in one locked step, copies each field to a local, computes derived values only when
     * their input bit or the full-rebind bit is set, then applies each view write whose mask
     * overlaps the snapshot. A setter called while the pass runs sets its bit in the
     * already-zeroed mask and requests another pass, so its change is not dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter categoryItemListAdapter = mCategoryItemListAdapter;
        // With these local copies, each view written in this pass is bound from one set of values,
        // even if a setter on another thread changes a field partway through.
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter freeBroadcastProductListAdapter = mFreeBroadcastProductListAdapter;
        java.util.List recommendProductList = mRecommendProductList;
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter discountProductListAdapter = mDiscountProductListAdapter;
        com.nhn.android.navertv.base.ui.decoration.HomeBigBannerDotIndicator bigBannerDotIndicator = mBigBannerDotIndicator;
        boolean showNotice = mShowNotice;
        java.util.List topRankingPagerItemList = mTopRankingPagerItemList;
        java.util.List categoryItemList = mCategoryItemList;
        java.util.List freeGiftProductList = mFreeGiftProductList;
        java.util.List eventPagerItemList = mEventPagerItemList;
        java.util.List discountProductList = mDiscountProductList;
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter recentlyProductListAdapter = mRecentlyProductListAdapter;
        com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter topRankingPagerAdapter = mTopRankingPagerAdapter;
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter thousandProductListAdapter = mThousandProductListAdapter;
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter recommendProductListAdapter = mRecommendProductListAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration freeGiftProductListItemDecoration = mFreeGiftProductListItemDecoration;
        boolean categoryCollapsed = mCategoryCollapsed;
        java.util.List thousandProductList = mThousandProductList;
        com.nhn.android.navertv.base.constants.MediaType mediaType = mMediaType;
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter freeGiftProductListAdapter = mFreeGiftProductListAdapter;
        com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter eventPagerAdapter = mEventPagerAdapter;
        java.util.List recentlyProductList = mRecentlyProductList;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
        java.util.List freeBroadcastProductList = mFreeBroadcastProductList;
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter bigBannerItemListAdapter = mBigBannerItemListAdapter;
        java.util.List bigBannerItemList = mBigBannerItemList;
        // batch finished

        int ShowNoticeBooleanViewVISIBLEViewGONE = 0;
        // Each derived value keeps its default of 0, false or null unless its source bit is set.
        // It is read only inside blocks guarded by that same mask, so a default never reaches a
        // view.
        boolean mediaTypeMOVIE = false;
        android.graphics.drawable.Drawable CategoryCollapsedCategoryViewMoreArrowIconAndroidDrawableIconCollapsedArrowCategoryViewMoreArrowIconAndroidDrawableIcon2 = null;
        java.lang.String mediaTypeMOVIELastUpdatedMovieLastUpdatedBroadcast = null;
        java.lang.String mediaTypeMOVIELastDiscountMovieLastDiscountBroadcast = null;
        java.lang.String categoryCollapsedCategoryViewMoreTextAndroidStringViewMoreCategoryViewMoreTextAndroidStringCollapsed = null;

        // Example: after setShowNotice(true) the snapshot is 0x40, 0x40 & 0x8000040 is nonzero and
        // the value becomes View.VISIBLE. With false it becomes View.GONE, which hides the
        // container and frees its layout space.
        if ((dirtyFlags & 0x8000040L) != 0) {

                // read showNotice ? View.VISIBLE : View.GONE
                ShowNoticeBooleanViewVISIBLEViewGONE = ((showNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The bits ORed here change only the local snapshot, recording which branch was taken
            // as named in the flag mapping; mDirtyFlags is left as it is.
            if((dirtyFlags & 0x8000040L) != 0) {
                if(showNotice) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // true picks icon_arrow_2 with the view_more string, and false picks icon_collapsed_arrow
        // with the collapsed string. Each resource is loaded through the target view's own context
        // or resources.
        if ((dirtyFlags & 0x8020000L) != 0) {

                // read categoryCollapsed ? @drawable/icon_arrow_2 : @drawable/icon_collapsed_arrow
                CategoryCollapsedCategoryViewMoreArrowIconAndroidDrawableIconCollapsedArrowCategoryViewMoreArrowIconAndroidDrawableIcon2 = ((categoryCollapsed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(categoryViewMoreArrowIcon.getContext(), R.drawable.icon_arrow_2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(categoryViewMoreArrowIcon.getContext(), R.drawable.icon_collapsed_arrow)));
                // read categoryCollapsed ? @string/view_more : @string/collapsed
                categoryCollapsedCategoryViewMoreTextAndroidStringViewMoreCategoryViewMoreTextAndroidStringCollapsed = ((categoryCollapsed) ? (categoryViewMoreText.getResources().getString(R.string.view_more)) : (categoryViewMoreText.getResources().getString(R.string.collapsed)));
            if((dirtyFlags & 0x8020000L) != 0) {
                if(categoryCollapsed) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // A null mediaType compares unequal to MediaType.MOVIE, so it takes the non-movie branch
        // and later gets the broadcast strings.
        if ((dirtyFlags & 0x8080000L) != 0) {

                // read mediaType == MediaType.MOVIE
                mediaTypeMOVIE = (mediaType) == (com.nhn.android.navertv.base.constants.MediaType.MOVIE);
            if((dirtyFlags & 0x8080000L) != 0) {
                if(mediaTypeMOVIE) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Both titles come from the same comparison: MOVIE gives updated_movie and
        // discount_movie_product, and any other value, null included, gives updated_broadcast and
        // discount_broadcast_product.
        if ((dirtyFlags & 0x8080000L) != 0) {

                // read MediaType.MOVIE == mediaType ? @string/updated_movie : @string/updated_broadcast
                mediaTypeMOVIELastUpdatedMovieLastUpdatedBroadcast = ((mediaTypeMOVIE) ? (recentlyMoreTitleView.getResources().getString(R.string.updated_movie)) : (recentlyMoreTitleView.getResources().getString(R.string.updated_broadcast)));
                // read MediaType.MOVIE == mediaType ? @string/discount_movie_product : @string/discount_broadcast_product
                mediaTypeMOVIELastDiscountMovieLastDiscountBroadcast = ((mediaTypeMOVIE) ? (discountProductsMoreTitleView.getResources().getString(R.string.discount_movie_product)) : (discountProductsMoreTitleView.getResources().getString(R.string.discount_broadcast_product)));
        }
        // batch finished
        if ((dirtyFlags & 0x8000000L) != 0) {

                // Runs only when the full-rebind bit is set. It clears the item animator on eight
                // recyclers and attaches the eight click listeners. No setter in this class sets
                // that bit, so these writes happen after construction and again after each later
                // invalidateAll call.
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.bigBannerRecyclerView, null);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.categoryRecyclerView, null);
                this.discountProductsMoreTitleView.setOnClickListener(mCallback12);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.discountProductsRecyclerView, null);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.freeBroadcastProductRecyclerView, null);
                this.freeBroadcastProductsMoreTitleView.setOnClickListener(mCallback10);
                this.freeGiftMoreTitleView.setOnClickListener(mCallback11);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.freeGiftRecyclerView, null);
                this.homeFooterBannerView.setOnClickListener(mCallback14);
                this.recentlyMoreTitleView.setOnClickListener(mCallback9);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.recentlyRecyclerView, null);
                this.recommendMoreTitleView.setOnClickListener(mCallback7);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.recommendRecyclerView, null);
                this.thousandProductsMoreTitleView.setOnClickListener(mCallback13);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.thousandProductsRecyclerView, null);
                this.topRankingMoreTitleView.setOnClickListener(mCallback8);
        }
        // Passes the dot indicator as the big banner recycler's decoration whenever bit 0x20 or a
        // full rebind is present.
        if ((dirtyFlags & 0x8000020L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.bigBannerRecyclerView, bigBannerDotIndicator);
        }
        // The list and the adapter reach setBaseRecyclerView together, so a pass never pairs a new
        // list with a stale adapter or the reverse.
        if ((dirtyFlags & 0xe000000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.bigBannerRecyclerView, bigBannerItemList, bigBannerItemListAdapter);
        }
        // Visibility depends on the category list alone, so swapping only the adapter (0x1) skips
        // this block and runs just the next one.
        if ((dirtyFlags & 0x8000100L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.categoryRecyclerView, categoryItemList);
        }
        // 0x8000101 is the full-rebind bit plus the list bit 0x100 and the adapter bit 0x1.
        if ((dirtyFlags & 0x8000101L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.categoryRecyclerView, categoryItemList, categoryItemListAdapter);
        }
        // Drawable and label are written in the same block from the same flag, so the arrow and
        // the text follow one value of categoryCollapsed.
        if ((dirtyFlags & 0x8020000L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable((android.widget.ImageView) this.categoryViewMoreArrowIcon, CategoryCollapsedCategoryViewMoreArrowIconAndroidDrawableIconCollapsedArrowCategoryViewMoreArrowIconAndroidDrawableIcon2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryViewMoreText, categoryCollapsedCategoryViewMoreTextAndroidStringViewMoreCategoryViewMoreTextAndroidStringCollapsed);
        }
        // The footer banner receives mediaType itself, possibly null, while the two headers
        // receive the strings chosen above.
        if ((dirtyFlags & 0x8080000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.MoreTitleBindingAdapter.setMoreTitleText(this.discountProductsMoreTitleView, mediaTypeMOVIELastDiscountMovieLastDiscountBroadcast);
                com.nhn.android.navertv.base.ui.databinder.HomeFooterBannerBindingAdapter.setMediaType(this.homeFooterBannerView, mediaType);
                com.nhn.android.navertv.base.ui.databinder.MoreTitleBindingAdapter.setMoreTitleText(this.recentlyMoreTitleView, mediaTypeMOVIELastUpdatedMovieLastUpdatedBroadcast);
        }
        // Header and list both follow discountProductList, so a section header shows or hides
        // together with its list.
        if ((dirtyFlags & 0x8000800L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.discountProductsMoreTitleView, discountProductList);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.discountProductsRecyclerView, discountProductList);
        }
        // One decoration object is shared by five recyclers; the big banner and free gift
        // recyclers take their own decorations in separate blocks.
        if ((dirtyFlags & 0x8800000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.discountProductsRecyclerView, horizontalItemDecoration);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.freeBroadcastProductRecyclerView, horizontalItemDecoration);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.recentlyRecyclerView, horizontalItemDecoration);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.recommendRecyclerView, horizontalItemDecoration);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.thousandProductsRecyclerView, horizontalItemDecoration);
        }
        // 0x8000810 is full rebind plus discount list 0x800 plus discount adapter 0x10.
        if ((dirtyFlags & 0x8000810L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.discountProductsRecyclerView, discountProductList, discountProductListAdapter);
        }
        // The event banner pager's visibility follows eventPagerItemList only.
        if ((dirtyFlags & 0x8000400L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.eventBannerViewPager, eventPagerItemList);
        }
        // The pager is bound through the same setBaseRecyclerView helper as the recyclers, here
        // with a BaseViewPagerAdapter.
        if ((dirtyFlags & 0x8200400L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.eventBannerViewPager, eventPagerItemList, eventPagerAdapter);
        }
        // Uses the VISIBLE or GONE value computed earlier under this same mask.
        if ((dirtyFlags & 0x8000040L) != 0) {

                this.eventNoticeContainer.setVisibility(ShowNoticeBooleanViewVISIBLEViewGONE);
        }
        // 0x9000000 is the full-rebind bit plus the free broadcast list bit 0x1000000; header and
        // recycler visibility follow that list.
        if ((dirtyFlags & 0x9000000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.freeBroadcastProductRecyclerView, freeBroadcastProductList);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.freeBroadcastProductsMoreTitleView, freeBroadcastProductList);
        }
        // 0x9000002 adds the free broadcast adapter bit 0x2 to the list bit.
        if ((dirtyFlags & 0x9000002L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.freeBroadcastProductRecyclerView, freeBroadcastProductList, freeBroadcastProductListAdapter);
        }
        // Free gift header and recycler visibility both follow freeGiftProductList.
        if ((dirtyFlags & 0x8000200L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.freeGiftMoreTitleView, freeGiftProductList);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.freeGiftRecyclerView, freeGiftProductList);
        }
        // Only the full-rebind bit or the free gift decoration bit 0x10000 re-applies this
        // decoration.
        if ((dirtyFlags & 0x8010000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.freeGiftRecyclerView, freeGiftProductListItemDecoration);
        }
        // 0x8100200 pairs the free gift list bit 0x200 with the adapter bit 0x100000.
        if ((dirtyFlags & 0x8100200L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.freeGiftRecyclerView, freeGiftProductList, freeGiftProductListAdapter);
        }
        // Recently header and recycler visibility follow recentlyProductList through bit 0x400000.
        if ((dirtyFlags & 0x8400000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recentlyMoreTitleView, recentlyProductList);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recentlyRecyclerView, recentlyProductList);
        }
        // 0x8401000 is the recently list bit 0x400000 plus the recently adapter bit 0x1000.
        if ((dirtyFlags & 0x8401000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.recentlyRecyclerView, recentlyProductList, recentlyProductListAdapter);
        }
        // Recommend header and recycler visibility follow recommendProductList, bit 0x4.
        if ((dirtyFlags & 0x8000004L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recommendMoreTitleView, recommendProductList);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recommendRecyclerView, recommendProductList);
        }
        // 0x8008004 is the recommend list bit 0x4 plus the recommend adapter bit 0x8000.
        if ((dirtyFlags & 0x8008004L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.recommendRecyclerView, recommendProductList, recommendProductListAdapter);
        }
        // Thousand products header and recycler visibility follow thousandProductList, bit
        // 0x40000.
        if ((dirtyFlags & 0x8040000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.thousandProductsMoreTitleView, thousandProductList);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.thousandProductsRecyclerView, thousandProductList);
        }
        // 0x8044000 is the thousand list bit 0x40000 plus the thousand adapter bit 0x4000.
        if ((dirtyFlags & 0x8044000L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.thousandProductsRecyclerView, thousandProductList, thousandProductListAdapter);
        }
        // Top ranking header and pager visibility follow topRankingPagerItemList, bit 0x80.
        if ((dirtyFlags & 0x8000080L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.topRankingMoreTitleView, topRankingPagerItemList);
                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.topRankingViewPager, topRankingPagerItemList);
        }
        // 0x8002080 is the top ranking list bit 0x80 plus the pager adapter bit 0x2000; this is
        // the last write of the pass.
        if ((dirtyFlags & 0x8002080L) != 0) {

                com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.topRankingViewPager, topRankingPagerItemList, topRankingPagerAdapter);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each OnClickListener calls this with the source id it was built with; the clicked view
        // argument is not used. Every case reads mCategoryProductClickListener into a local at
        // click time and does nothing while it is null, so clicks made before a listener is set
        // are ignored. An id outside 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // categoryProductClickListener != null
                boolean categoryProductClickListenerJavaLangObjectNull = false;
                // categoryProductClickListener
                com.nhn.android.navertv.base.listener.OnItemClickListener categoryProductClickListener = mCategoryProductClickListener;

                categoryProductClickListenerJavaLangObjectNull = (categoryProductClickListener) != (null);
                if (categoryProductClickListenerJavaLangObjectNull) {


                    // Id 1 belongs to the recommend header (mCallback7) and reports HOT_NEW.
                    categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.HOT_NEW);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // categoryProductClickListener != null
                boolean categoryProductClickListenerJavaLangObjectNull = false;
                // categoryProductClickListener
                com.nhn.android.navertv.base.listener.OnItemClickListener categoryProductClickListener = mCategoryProductClickListener;

                categoryProductClickListenerJavaLangObjectNull = (categoryProductClickListener) != (null);
                if (categoryProductClickListenerJavaLangObjectNull) {


                    // Id 2 belongs to the top ranking header (mCallback8) and reports RANKING.
                    categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.RANKING);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // categoryProductClickListener != null
                boolean categoryProductClickListenerJavaLangObjectNull = false;
                // categoryProductClickListener
                com.nhn.android.navertv.base.listener.OnItemClickListener categoryProductClickListener = mCategoryProductClickListener;

                categoryProductClickListenerJavaLangObjectNull = (categoryProductClickListener) != (null);
                if (categoryProductClickListenerJavaLangObjectNull) {


                    // Id 3 belongs to the recently header (mCallback9) and reports RECENTLY.
                    categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.RECENTLY);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // categoryProductClickListener != null
                boolean categoryProductClickListenerJavaLangObjectNull = false;
                // categoryProductClickListener
                com.nhn.android.navertv.base.listener.OnItemClickListener categoryProductClickListener = mCategoryProductClickListener;

                categoryProductClickListenerJavaLangObjectNull = (categoryProductClickListener) != (null);
                if (categoryProductClickListenerJavaLangObjectNull) {


                    // Id 4 belongs to the free broadcast header (mCallback10) and reports FREE.
                    categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.FREE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // categoryProductClickListener != null
                boolean categoryProductClickListenerJavaLangObjectNull = false;
                // categoryProductClickListener
                com.nhn.android.navertv.base.listener.OnItemClickListener categoryProductClickListener = mCategoryProductClickListener;

                categoryProductClickListenerJavaLangObjectNull = (categoryProductClickListener) != (null);
                if (categoryProductClickListenerJavaLangObjectNull) {


                    // Id 5 belongs to the free gift header (mCallback11) and reports FREE_GIFT.
                    categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.FREE_GIFT);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // categoryProductClickListener != null
                boolean categoryProductClickListenerJavaLangObjectNull = false;
                // categoryProductClickListener
                com.nhn.android.navertv.base.listener.OnItemClickListener categoryProductClickListener = mCategoryProductClickListener;

                categoryProductClickListenerJavaLangObjectNull = (categoryProductClickListener) != (null);
                if (categoryProductClickListenerJavaLangObjectNull) {


                    // Id 6 belongs to the discount header (mCallback12) and reports DISCOUNT.
                    categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.DISCOUNT);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // categoryProductClickListener != null
                boolean categoryProductClickListenerJavaLangObjectNull = false;
                // categoryProductClickListener
                com.nhn.android.navertv.base.listener.OnItemClickListener categoryProductClickListener = mCategoryProductClickListener;

                categoryProductClickListenerJavaLangObjectNull = (categoryProductClickListener) != (null);
                if (categoryProductClickListenerJavaLangObjectNull) {


                    // Id 7 belongs to the thousand products header (mCallback13) and reports
                    // THOUSAND.
                    categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.THOUSAND);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // categoryProductClickListener != null
                boolean categoryProductClickListenerJavaLangObjectNull = false;
                // mediaType
                com.nhn.android.navertv.base.constants.MediaType mediaType = mMediaType;
                // categoryProductClickListener
                com.nhn.android.navertv.base.listener.OnItemClickListener categoryProductClickListener = mCategoryProductClickListener;
                // mediaType == MediaType.MOVIE
                boolean mediaTypeMOVIE = false;

                // Id 8 belongs to the footer banner (mCallback14). mMediaType is read at click
                // time, so the result follows the latest setMediaType call even before a rebind
                // pass has run.
                categoryProductClickListenerJavaLangObjectNull = (categoryProductClickListener) != (null);
                if (categoryProductClickListenerJavaLangObjectNull) {




                    // MOVIE sends BARRIER_FREE; any other value, null included, sends CHINESE.
                    mediaTypeMOVIE = (mediaType) == (com.nhn.android.navertv.base.constants.MediaType.MOVIE);
                    if(mediaTypeMOVIE) {
                            categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.BARRIER_FREE);
                    }
                    else {
                            categoryProductClickListener.onClick(com.nhn.android.navertv.base.constants.CategoryProductType.CHINESE);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): categoryItemListAdapter
        flag 1 (0x2L): freeBroadcastProductListAdapter
        flag 2 (0x4L): recommendProductList
        flag 3 (0x8L): categoryProductClickListener
        flag 4 (0x10L): discountProductListAdapter
        flag 5 (0x20L): bigBannerDotIndicator
        flag 6 (0x40L): showNotice
        flag 7 (0x80L): topRankingPagerItemList
        flag 8 (0x100L): categoryItemList
        flag 9 (0x200L): freeGiftProductList
        flag 10 (0x400L): eventPagerItemList
        flag 11 (0x800L): discountProductList
        flag 12 (0x1000L): recentlyProductListAdapter
        flag 13 (0x2000L): topRankingPagerAdapter
        flag 14 (0x4000L): thousandProductListAdapter
        flag 15 (0x8000L): recommendProductListAdapter
        flag 16 (0x10000L): freeGiftProductListItemDecoration
        flag 17 (0x20000L): categoryCollapsed
        flag 18 (0x40000L): thousandProductList
        flag 19 (0x80000L): mediaType
        flag 20 (0x100000L): freeGiftProductListAdapter
        flag 21 (0x200000L): eventPagerAdapter
        flag 22 (0x400000L): recentlyProductList
        flag 23 (0x800000L): horizontalItemDecoration
        flag 24 (0x1000000L): freeBroadcastProductList
        flag 25 (0x2000000L): bigBannerItemListAdapter
        flag 26 (0x4000000L): bigBannerItemList
        flag 27 (0x8000000L): full rebind (invalidateAll)
        flag 28 (0x10000000L): !categoryCollapsed
        flag 29 (0x20000000L): categoryCollapsed
        flag 30 (0x40000000L): mediaType != MediaType.MOVIE
        flag 31 (0x80000000L): mediaType == MediaType.MOVIE
        flag 32 (0x100000000L): mediaType != MediaType.MOVIE
        flag 33 (0x200000000L): mediaType == MediaType.MOVIE
        flag 34 (0x400000000L): !showNotice
        flag 35 (0x800000000L): showNotice
        flag 36 (0x1000000000L): !categoryCollapsed
        flag 37 (0x2000000000L): categoryCollapsed
    flag mapping end*/
}
