/*
 * Connects a home screen layout to its variables: each setter stores a value, ORs one bit into
 * mDirtyFlags and requests a rebind, and executeBindings later reads and clears those bits and
 * updates only the views whose mask matches. The constructor gets the views through mapBindings,
 * clears their tags, creates eight click listeners and marks bit 27, so the first pass applies
 * everything. Clicks on the headers and the footer banner come back through
 * _internalCallbackOnClick. That method turns the listener's number and the current media type
 * into a MoreType for the listener. After construction, every read or write of mDirtyFlags is
 * synchronized on the binding.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

/**
 * Implements OnClickListener.Listener so each of the eight click listeners made in the constructor
 * can call back into _internalCallbackOnClick with its own number.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.nhn.android.navertv.generated.callback.OnClickListener.Listener
{

    /**
     * Null because the layout has no included layouts, so mapBindings creates no child bindings
     * and hasPendingBindings has none to consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Views that are found by id rather than by binding tag get the fixed slots 23 to 33 in the
     * bindings array. Slots 0 to 22 hold the views the layout marks for binding, so the array
     * needs 34 entries in all.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_loading_container, 23);
        sViewsWithIds.put(R.id.nested_scroll_view, 24);
        sViewsWithIds.put(R.id.home_container, 25);
        sViewsWithIds.put(R.id.first_home_theme_view, 26);
        sViewsWithIds.put(R.id.second_home_theme_view, 27);
        sViewsWithIds.put(R.id.theme_bundle_container, 28);
        sViewsWithIds.put(R.id.category_view_more_container, 29);
        sViewsWithIds.put(R.id.event_notice_badge, 30);
        sViewsWithIds.put(R.id.event_notice_dot, 31);
        sViewsWithIds.put(R.id.event_notice_text, 32);
        sViewsWithIds.put(R.id.cybermall_operation_view, 33);
    }
    /**
     * There are eight click listeners, one for each clickable header and one for the footer
     * banner. Each one wraps this binding and a number from 1 to 8 that selects a case in
     * _internalCallbackOnClick. For example, mCallback12 carries 6, which is the discount case.
     * They are final and built once, and are attached again on every full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Slot 1 of the bindings array is held here rather than in the base class, and no variable
     * updates it in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Fills a 34-slot array from the inflated root: the layout's binding tags give slots 0 to 22
     * and sViewsWithIds gives slots 23 to 33. The array then goes to the private constructor.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Setup runs in a fixed order: the base class takes the typed views, their tags are cleared,
     * the root is tagged, the listeners are created, and finally the full pass is requested.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches the empty
        // switch in onFieldChange. Each slot is cast to the type expected at its position. A
        // layout whose view in a slot has another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.nhn.android.navertv.ui.view.NRecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (com.nhn.android.navertv.ui.view.CyberMallOperatorView) bindings[33]
            , (com.nhn.android.navertv.ui.view.MoreTitleView) bindings[14]
            , (com.nhn.android.navertv.ui.view.NRecyclerView) bindings[15]
            , (com.nhn.android.navertv.ui.view.MeasuredViewPager) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.nhn.android.navertv.ui.view.HomeThemeView) bindings[26]
            , (com.nhn.android.navertv.ui.view.NRecyclerView) bindings[11]
            , (com.nhn.android.navertv.ui.view.MoreTitleView) bindings[10]
            , (com.nhn.android.navertv.ui.view.MoreTitleView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.nhn.android.navertv.ui.view.HomeFooterBannerView) bindings[21]
            , (android.view.View) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (com.nhn.android.navertv.ui.view.MoreTitleView) bindings[7]
            , (com.nhn.android.navertv.ui.view.NRecyclerView) bindings[8]
            , (com.nhn.android.navertv.ui.view.MoreTitleView) bindings[3]
            , (com.nhn.android.navertv.ui.view.NRecyclerView) bindings[4]
            , (com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout) bindings[0]
            , (com.nhn.android.navertv.ui.view.HomeThemeView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.nhn.android.navertv.ui.view.MoreTitleView) bindings[16]
            , (com.nhn.android.navertv.ui.view.NRecyclerView) bindings[17]
            , (com.nhn.android.navertv.ui.view.MoreTitleView) bindings[5]
            , (com.nhn.android.navertv.ui.view.MeasuredViewPager) bindings[6]
            );
        // Clears the tags that marked these views for mapBindings, so no binding tag stays on a
        // view once the binding owns it.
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
        // Slot 1 is not passed to the base class, so this subclass stores it itself before
        // clearing its tag.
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
        // Stores this binding on the root view so it can be looked up again from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.nhn.android.navertv.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones starting value of mDirtyFlags with bit 27 alone and schedules the
        // first pass. Without this request, nothing would reach the views until some setter called
        // requestRebind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because bit 27 by itself is enough: every mask in executeBindings
     * includes 0x8000000, so this one bit makes every block run. For example, 0x8000000 &
     * 0x8000081 is non-zero even when category bits 0 and 7 are clear, so any bits already pending
     * are covered and can be dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a setter or invalidateAll has run since executeBindings last zeroed the
     * flags, so a pass is still owed. Zero means the views already match every stored variable.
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
     * Routes a variable by its numeric id to the matching typed setter, and returns false for ids
     * this layout does not use so the caller knows the value was ignored. For example,
     * setVariable(196, Boolean.TRUE) calls setShowNotice(true) and returns true, while
     * setVariable(1, x) returns false. A value of the wrong type throws ClassCastException. Null
     * for the boolean ids 196 and 18 throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setCategoryItemListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (54 == variableId) {
            setFreeBroadcastProductListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (164 == variableId) {
            setRecommendProductList((java.util.List) variable);
        }
        else if (35 == variableId) {
            setDiscountProductListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (8 == variableId) {
            setBigBannerDotIndicator((com.nhn.android.navertv.ui.decoration.HomeBigBannerDotIndicator) variable);
        }
        else if (196 == variableId) {
            setShowNotice((boolean) variable);
        }
        else if (212 == variableId) {
            setTopRankingPagerItemList((java.util.List) variable);
        }
        else if (20 == variableId) {
            setCategoryItemList((java.util.List) variable);
        }
        else if (56 == variableId) {
            setFreeGiftProductList((java.util.List) variable);
        }
        else if (120 == variableId) {
            setMoreClickListener((com.nhn.android.navertv.listener.MoreButtonClickListener) variable);
        }
        else if (47 == variableId) {
            setEventPagerItemList((java.util.List) variable);
        }
        else if (34 == variableId) {
            setDiscountProductList((java.util.List) variable);
        }
        else if (163 == variableId) {
            setRecentlyProductListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (211 == variableId) {
            setTopRankingPagerAdapter((com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter) variable);
        }
        else if (209 == variableId) {
            setThousandProductListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (165 == variableId) {
            setRecommendProductListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (58 == variableId) {
            setFreeGiftProductListItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (18 == variableId) {
            setCategoryCollapsed((boolean) variable);
        }
        else if (208 == variableId) {
            setThousandProductList((java.util.List) variable);
        }
        else if (119 == variableId) {
            setMediaType((com.nhn.android.navertv.constants.MediaType) variable);
        }
        else if (57 == variableId) {
            setFreeGiftProductListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (46 == variableId) {
            setEventPagerAdapter((com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter) variable);
        }
        else if (162 == variableId) {
            setRecentlyProductList((java.util.List) variable);
        }
        else if (74 == variableId) {
            setHorizontalItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (53 == variableId) {
            setFreeBroadcastProductList((java.util.List) variable);
        }
        else if (10 == variableId) {
            setBigBannerItemListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (9 == variableId) {
            setBigBannerItemList((java.util.List) variable);
        }
        else {
            // An unknown id stores nothing, marks no bit and requests no pass.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows the same pattern. It stores the value, then ORs its bit into
     * mDirtyFlags under the lock, so the bit cannot be lost while executeBindings swaps the flags
     * to zero. It then notifies property observers with the same id that setVariable uses, and
     * schedules a pass. Bit 0x1 is read only by mask 0x8000081, which rebinds categoryRecyclerView
     * with the current list and this adapter.
     */
    @Override
    public void setCategoryItemListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter CategoryItemListAdapter) {
        this.mCategoryItemListAdapter = CategoryItemListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears only in mask 0x9000002, where it joins the free broadcast list bit 0x1000000
     * to rebind the contents of freeBroadcastProductRecyclerView.
     */
    @Override
    public void setFreeBroadcastProductListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter FreeBroadcastProductListAdapter) {
        this.mFreeBroadcastProductListAdapter = FreeBroadcastProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives two blocks. Mask 0x8000004 shows or hides the recommend header and recycler,
     * and mask 0x8008004 rebinds the recycler with this list and the recommend adapter.
     */
    @Override
    public void setRecommendProductList(@Nullable java.util.List RecommendProductList) {
        this.mRecommendProductList = RecommendProductList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is read by mask 0x8000808, so a new adapter rebinds the discount recycler with the
     * current discount list but leaves its visibility alone.
     */
    @Override
    public void setDiscountProductListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter DiscountProductListAdapter) {
        this.mDiscountProductListAdapter = DiscountProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x10 touches only the big banner recycler's item decoration, through mask 0x8000010.
     */
    @Override
    public void setBigBannerDotIndicator(@Nullable com.nhn.android.navertv.ui.decoration.HomeBigBannerDotIndicator BigBannerDotIndicator) {
        this.mBigBannerDotIndicator = BigBannerDotIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the visibility of eventNoticeContainer: true leads to View.VISIBLE and false
     * to View.GONE.
     */
    @Override
    public void setShowNotice(boolean ShowNotice) {
        this.mShowNotice = ShowNotice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    /**
     * Bit 0x40 sets the visibility of the top ranking header and pager (mask 0x8000040), and
     * together with adapter bit 0x2000 it sets the pager's contents (mask 0x8002040).
     */
    @Override
    public void setTopRankingPagerItemList(@Nullable java.util.List TopRankingPagerItemList) {
        this.mTopRankingPagerItemList = TopRankingPagerItemList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives category visibility alone through 0x8000080, and drives contents through
     * 0x8000081 together with the adapter bit.
     */
    @Override
    public void setCategoryItemList(@Nullable java.util.List CategoryItemList) {
        this.mCategoryItemList = CategoryItemList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives the free gift header and recycler visibility (0x8000100) and the recycler
     * contents together with adapter bit 0x100000 (0x8100100).
     */
    @Override
    public void setFreeGiftProductList(@Nullable java.util.List FreeGiftProductList) {
        this.mFreeGiftProductList = FreeGiftProductList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x200. The click cases read mMoreClickListener when a
     * click arrives, so a new listener takes effect on the next click without any view update.
     */
    @Override
    public void setMoreClickListener(@Nullable com.nhn.android.navertv.listener.MoreButtonClickListener MoreClickListener) {
        this.mMoreClickListener = MoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives event pager visibility (0x8000400) and, together with pager adapter bit
     * 0x200000, its contents (0x8200400).
     */
    @Override
    public void setEventPagerItemList(@Nullable java.util.List EventPagerItemList) {
        this.mEventPagerItemList = EventPagerItemList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x800 shows or hides the discount header and recycler as a pair (0x8000800) and rebinds
     * the recycler contents together with adapter bit 0x8 (0x8000808).
     */
    @Override
    public void setDiscountProductList(@Nullable java.util.List DiscountProductList) {
        this.mDiscountProductList = DiscountProductList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 joins the recently list bit 0x400000 in mask 0x8401000 to rebind the recently
     * recycler.
     */
    @Override
    public void setRecentlyProductListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter RecentlyProductListAdapter) {
        this.mRecentlyProductListAdapter = RecentlyProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 joins list bit 0x40 in mask 0x8002040 to rebind the top ranking pager.
     */
    @Override
    public void setTopRankingPagerAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter TopRankingPagerAdapter) {
        this.mTopRankingPagerAdapter = TopRankingPagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 joins list bit 0x40000 in mask 0x8044000 to rebind the thousand products
     * recycler.
     */
    @Override
    public void setThousandProductListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter ThousandProductListAdapter) {
        this.mThousandProductListAdapter = ThousandProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 joins list bit 0x4 in mask 0x8008004 to rebind the recommend recycler.
     */
    @Override
    public void setRecommendProductListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter RecommendProductListAdapter) {
        this.mRecommendProductListAdapter = RecommendProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 gives the free gift recycler its own decoration through mask 0x8010000. It is
     * kept apart from the shared horizontal decoration, which that recycler does not receive.
     */
    @Override
    public void setFreeGiftProductListItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration FreeGiftProductListItemDecoration) {
        this.mFreeGiftProductListItemDecoration = FreeGiftProductListItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 makes executeBindings choose a new arrow drawable and a new label for the
     * category toggle under mask 0x8020000.
     */
    @Override
    public void setCategoryCollapsed(boolean CategoryCollapsed) {
        this.mCategoryCollapsed = CategoryCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 drives the thousand products header and recycler visibility (0x8040000) and the
     * recycler contents (0x8044000).
     */
    @Override
    public void setThousandProductList(@Nullable java.util.List ThousandProductList) {
        this.mThousandProductList = ThousandProductList;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 updates both header titles and the footer banner under mask 0x8080000. Click
     * cases 6 and 8 also read this field at click time.
     */
    @Override
    public void setMediaType(@Nullable com.nhn.android.navertv.constants.MediaType MediaType) {
        this.mMediaType = MediaType;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 joins list bit 0x100 in mask 0x8100100 to rebind the free gift recycler.
     */
    @Override
    public void setFreeGiftProductListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter FreeGiftProductListAdapter) {
        this.mFreeGiftProductListAdapter = FreeGiftProductListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 joins list bit 0x400 in mask 0x8200400 to rebind the event pager.
     */
    @Override
    public void setEventPagerAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter EventPagerAdapter) {
        this.mEventPagerAdapter = EventPagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 drives the recently header and recycler visibility (0x8400000) and the recycler
     * contents together with adapter bit 0x1000 (0x8401000).
     */
    @Override
    public void setRecentlyProductList(@Nullable java.util.List RecentlyProductList) {
        this.mRecentlyProductList = RecentlyProductList;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 reapplies one decoration to five recyclers at once under mask 0x8800000.
     */
    @Override
    public void setHorizontalItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration HorizontalItemDecoration) {
        this.mHorizontalItemDecoration = HorizontalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 drives the free broadcast visibility pair (0x9000000) and the recycler
     * contents (0x9000002).
     */
    @Override
    public void setFreeBroadcastProductList(@Nullable java.util.List FreeBroadcastProductList) {
        this.mFreeBroadcastProductList = FreeBroadcastProductList;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x2000000 is part of mask 0xe000000, so a new adapter rebinds the big banner recycler
     * with the current big banner list.
     */
    @Override
    public void setBigBannerItemListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter BigBannerItemListAdapter) {
        this.mBigBannerItemListAdapter = BigBannerItemListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x4000000 shares mask 0xe000000 with the adapter bit. The big banner list has no
     * visibility block of its own.
     */
    @Override
    public void setBigBannerItemList(@Nullable java.util.List BigBannerItemList) {
        this.mBigBannerItemList = BigBannerItemList;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * This binding observes no fields, since the count passed to the base constructor is 0, so
     * there is nothing to match and every call reports no change. Rebinding therefore comes only
     * from the setters and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Turns the number carried by a click listener into a MoreType for the current
     * MoreButtonClickListener. The numbers follow the listeners attached in executeBindings: 1
     * recommend header, 2 top ranking, 3 recently, 4 free broadcast, 5 free gift, 6 discount, 7
     * thousand products and 8 footer banner. A number outside 1 to 8 matches no case and does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // moreClickListener
                com.nhn.android.navertv.listener.MoreButtonClickListener moreClickListener = mMoreClickListener;
                // moreClickListener != null
                boolean moreClickListenerJavaLangObjectNull = false;



                // The field is read once into a local, so a setter on another thread cannot change
                // it between this null check and the call. When no listener is set, the click is
                // dropped silently.
                moreClickListenerJavaLangObjectNull = (moreClickListener) != (null);
                if (moreClickListenerJavaLangObjectNull) {


                    moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.RECOMMEND);
                }
                break;
            }
            case 2: {
                // moreClickListener
                com.nhn.android.navertv.listener.MoreButtonClickListener moreClickListener = mMoreClickListener;
                // moreClickListener != null
                boolean moreClickListenerJavaLangObjectNull = false;



                moreClickListenerJavaLangObjectNull = (moreClickListener) != (null);
                if (moreClickListenerJavaLangObjectNull) {


                    moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.RANKING);
                }
                break;
            }
            case 3: {
                // moreClickListener
                com.nhn.android.navertv.listener.MoreButtonClickListener moreClickListener = mMoreClickListener;
                // moreClickListener != null
                boolean moreClickListenerJavaLangObjectNull = false;



                moreClickListenerJavaLangObjectNull = (moreClickListener) != (null);
                if (moreClickListenerJavaLangObjectNull) {


                    moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.RECENTLY);
                }
                break;
            }
            case 4: {
                // moreClickListener
                com.nhn.android.navertv.listener.MoreButtonClickListener moreClickListener = mMoreClickListener;
                // moreClickListener != null
                boolean moreClickListenerJavaLangObjectNull = false;



                moreClickListenerJavaLangObjectNull = (moreClickListener) != (null);
                if (moreClickListenerJavaLangObjectNull) {


                    moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.FREE_BROADCAST);
                }
                break;
            }
            case 5: {
                // moreClickListener
                com.nhn.android.navertv.listener.MoreButtonClickListener moreClickListener = mMoreClickListener;
                // moreClickListener != null
                boolean moreClickListenerJavaLangObjectNull = false;



                moreClickListenerJavaLangObjectNull = (moreClickListener) != (null);
                if (moreClickListenerJavaLangObjectNull) {


                    moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.FREE_GIFT);
                }
                break;
            }
            // The discount header depends on the media type read at click time: MOVIE sends
            // MOVIE_DISCOUNT, and any other value, null included, sends BROADCAST_DISCOUNT. The
            // media type follows the last setMediaType call even before a pass has run.
            case 6: {
                // mediaType
                com.nhn.android.navertv.constants.MediaType mediaType = mMediaType;
                // moreClickListener
                com.nhn.android.navertv.listener.MoreButtonClickListener moreClickListener = mMoreClickListener;
                // moreClickListener != null
                boolean moreClickListenerJavaLangObjectNull = false;
                // mediaType == MediaType.MOVIE
                boolean mediaTypeMEDIATYPEMOVIE = false;



                moreClickListenerJavaLangObjectNull = (moreClickListener) != (null);
                if (moreClickListenerJavaLangObjectNull) {



                    // == compares enum constants by identity, so a null media type just fails the
                    // test and takes the else branch without throwing.
                    mediaTypeMEDIATYPEMOVIE = (mediaType) == (com.nhn.android.navertv.constants.MediaType.MOVIE);
                    if (mediaTypeMEDIATYPEMOVIE) {


                        moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.MOVIE_DISCOUNT);
                    }
                    else {


                        moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.BROADCAST_DISCOUNT);
                    }
                }
                break;
            }
            case 7: {
                // moreClickListener
                com.nhn.android.navertv.listener.MoreButtonClickListener moreClickListener = mMoreClickListener;
                // moreClickListener != null
                boolean moreClickListenerJavaLangObjectNull = false;



                moreClickListenerJavaLangObjectNull = (moreClickListener) != (null);
                if (moreClickListenerJavaLangObjectNull) {


                    moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.THOUSAND_PRODUCTS);
                }
                break;
            }
            // The footer banner follows the same media type rule: MOVIE sends BARRIER_FREE, and
            // any other value, null included, sends CHINA_BANNER.
            case 8: {
                // mediaType
                com.nhn.android.navertv.constants.MediaType mediaType = mMediaType;
                // moreClickListener
                com.nhn.android.navertv.listener.MoreButtonClickListener moreClickListener = mMoreClickListener;
                // moreClickListener != null
                boolean moreClickListenerJavaLangObjectNull = false;
                // mediaType == MediaType.MOVIE
                boolean mediaTypeMEDIATYPEMOVIE = false;



                moreClickListenerJavaLangObjectNull = (moreClickListener) != (null);
                if (moreClickListenerJavaLangObjectNull) {



                    mediaTypeMEDIATYPEMOVIE = (mediaType) == (com.nhn.android.navertv.constants.MediaType.MOVIE);
                    if (mediaTypeMEDIATYPEMOVIE) {


                        moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.BARRIER_FREE);
                    }
                    else {


                        moreClickListener.onClick(com.nhn.android.navertv.constants.MoreType.CHINA_BANNER);
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs one binding pass. It snapshots the dirty bits and zeroes them under the lock, reads
     * every variable into locals, and works out the values that need a choice. It then runs each
     * view update whose mask overlaps the snapshot. A setter that runs during the pass sets a
     * fresh bit and requests another pass, so its value is applied then rather than lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable categoryViewMoreArrowIconAndroidxCoreContentContextCompatGetDrawableCategoryViewMoreArrowIconGetContextR_drawable_icon_arrow_2CategoryViewMoreArrowIconAndroidxCoreContentContextCompatGetDrawableCategoryViewMoreArrowIconGetContextR_drawable_icon_collapsed_arrow = null;
        java.lang.String categoryViewMoreTextResourcesGetStringCategoryCollapsedRstringViewMoreRstringCollapsed = null;
        java.lang.String recentlyMoreTitleViewResourcesGetStringMediaTypeMOVIERstringRecentlyMovieRstringRecentlyBroadcast = null;
        // Each variable is read once into a local, so every update in this pass that uses a
        // variable sees one value for it.
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter CategoryItemListAdapter = mCategoryItemListAdapter;
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter FreeBroadcastProductListAdapter = mFreeBroadcastProductListAdapter;
        java.util.List RecommendProductList = mRecommendProductList;
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter DiscountProductListAdapter = mDiscountProductListAdapter;
        boolean categoryCollapsed = mCategoryCollapsed;
        java.util.List BigBannerItemList = mBigBannerItemList;
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter BigBannerItemListAdapter = mBigBannerItemListAdapter;
        java.util.List TopRankingPagerItemList = mTopRankingPagerItemList;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration FreeGiftProductListItemDecoration = mFreeGiftProductListItemDecoration;
        java.util.List FreeBroadcastProductList = mFreeBroadcastProductList;
        com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter EventPagerAdapter = mEventPagerAdapter;
        java.util.List CategoryItemList = mCategoryItemList;
        com.nhn.android.navertv.ui.decoration.HomeBigBannerDotIndicator BigBannerDotIndicator = mBigBannerDotIndicator;
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter RecentlyProductListAdapter = mRecentlyProductListAdapter;
        java.lang.String discountProductsMoreTitleViewResourcesGetStringMediaTypeMOVIERstringDiscountMovieProductRstringDiscountBroadcastProduct = null;
        java.util.List ThousandProductList = mThousandProductList;
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter FreeGiftProductListAdapter = mFreeGiftProductListAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration HorizontalItemDecoration = mHorizontalItemDecoration;
        com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter TopRankingPagerAdapter = mTopRankingPagerAdapter;
        java.util.List EventPagerItemList = mEventPagerItemList;
        java.util.List FreeGiftProductList = mFreeGiftProductList;
        java.util.List DiscountProductList = mDiscountProductList;
        com.nhn.android.navertv.constants.MediaType MediaType = mMediaType;
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter RecommendProductListAdapter = mRecommendProductListAdapter;
        boolean mediaTypeMEDIATYPEMOVIE = false;
        int viewVISIBLEEventNoticeContainerViewGONEViewVISIBLE8 = 0;
        java.util.List RecentlyProductList = mRecentlyProductList;
        com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter ThousandProductListAdapter = mThousandProductListAdapter;
        boolean showNotice = mShowNotice;

        // Works out the notice visibility. For example, after setShowNotice(false) bit 0x20 is
        // set, this block picks View.GONE (8), and the eventNoticeContainer block applies it; true
        // picks View.VISIBLE (0). The local starts at 0, but the applying block uses the same
        // 0x8000020 mask, so that start value is never applied.
        if ((dirtyFlags & 0x8000020L) != 0) {
            if((dirtyFlags & 0x8000020L) != 0) {
                if(showNotice) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                viewVISIBLEEventNoticeContainerViewGONEViewVISIBLE8 = ((showNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The category toggle takes the icon_arrow_2 drawable and the view_more text when
        // collapsed, and the icon_collapsed_arrow drawable and the collapsed text when expanded.
        // The choice is made here and applied under the same 0x8020000 mask, so the null start
        // values of these locals never reach the views.
        if ((dirtyFlags & 0x8020000L) != 0) {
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


                // read categoryCollapsed ? @drawable/icon_arrow_2 : @drawable/icon_collapsed_arrow
                categoryViewMoreArrowIconAndroidxCoreContentContextCompatGetDrawableCategoryViewMoreArrowIconGetContextR_drawable_icon_arrow_2CategoryViewMoreArrowIconAndroidxCoreContentContextCompatGetDrawableCategoryViewMoreArrowIconGetContextR_drawable_icon_collapsed_arrow = (categoryCollapsed) ? (d.a.b.a.a.d(categoryViewMoreArrowIcon.getContext(), R.drawable.icon_arrow_2)) : (d.a.b.a.a.d(categoryViewMoreArrowIcon.getContext(), R.drawable.icon_collapsed_arrow));
                // read categoryCollapsed ? @string/view_more : @string/collapsed
                categoryViewMoreTextResourcesGetStringCategoryCollapsedRstringViewMoreRstringCollapsed = ((categoryCollapsed) ? (categoryViewMoreText.getResources().getString(R.string.view_more)) : (categoryViewMoreText.getResources().getString(R.string.collapsed)));
        }
        // MOVIE selects recently_movie and discount_movie_product as the two header titles. Any
        // other value, null included, selects recently_broadcast and discount_broadcast_product.
        if ((dirtyFlags & 0x8080000L) != 0) {

                // read MediaType == MediaType.MOVIE
                mediaTypeMEDIATYPEMOVIE = (MediaType) == (com.nhn.android.navertv.constants.MediaType.MOVIE);
            if((dirtyFlags & 0x8080000L) != 0) {
                if(mediaTypeMEDIATYPEMOVIE) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read MediaType == MediaType.MOVIE ? @string/recently_movie : @string/recently_broadcast
                recentlyMoreTitleViewResourcesGetStringMediaTypeMOVIERstringRecentlyMovieRstringRecentlyBroadcast = ((mediaTypeMEDIATYPEMOVIE) ? (recentlyMoreTitleView.getResources().getString(R.string.recently_movie)) : (recentlyMoreTitleView.getResources().getString(R.string.recently_broadcast)));
                // read MediaType == MediaType.MOVIE ? @string/discount_movie_product : @string/discount_broadcast_product
                discountProductsMoreTitleViewResourcesGetStringMediaTypeMOVIERstringDiscountMovieProductRstringDiscountBroadcastProduct = ((mediaTypeMEDIATYPEMOVIE) ? (discountProductsMoreTitleView.getResources().getString(R.string.discount_movie_product)) : (discountProductsMoreTitleView.getResources().getString(R.string.discount_broadcast_product)));
        }

        // Bit 27 alone is set only by invalidateAll or by the all-ones start value, so the updates
        // here run once per full invalidation because they depend on no variable. Each listed
        // recycler is given a null item animator, and each header and the footer banner gets its
        // click listener.
        if ((dirtyFlags & 0x8000000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.bigBannerRecyclerView, null);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.categoryRecyclerView, null);
            this.discountProductsMoreTitleView.setOnClickListener(mCallback12);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.discountProductsRecyclerView, null);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.freeBroadcastProductRecyclerView, null);
            this.freeBroadcastProductsMoreTitleView.setOnClickListener(mCallback10);
            this.freeGiftMoreTitleView.setOnClickListener(mCallback11);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.freeGiftRecyclerView, null);
            this.homeFooterBannerView.setOnClickListener(mCallback14);
            this.recentlyMoreTitleView.setOnClickListener(mCallback9);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.recentlyRecyclerView, null);
            this.recommendMoreTitleView.setOnClickListener(mCallback7);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.recommendRecyclerView, null);
            this.thousandProductsMoreTitleView.setOnClickListener(mCallback13);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.thousandProductsRecyclerView, null);
            this.topRankingMoreTitleView.setOnClickListener(mCallback8);
        }
        // Bit 4 covers only the big banner's dot indicator decoration, and no other view uses it.
        if ((dirtyFlags & 0x8000010L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.bigBannerRecyclerView, BigBannerDotIndicator);
        }
        // 0xe000000 is bits 25, 26 and 27, so a new big banner list, a new big banner adapter or a
        // full pass each rebind the big banner recycler with both current values.
        if ((dirtyFlags & 0xe000000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.bigBannerRecyclerView, BigBannerItemList, BigBannerItemListAdapter);
        }
        // List bit 7 alone changes category visibility. Contents use 0x8000081, which adds adapter
        // bit 0, so swapping only the adapter leaves visibility as it was.
        if ((dirtyFlags & 0x8000080L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.categoryRecyclerView, CategoryItemList);
        }
        if ((dirtyFlags & 0x8000081L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.categoryRecyclerView, CategoryItemList, CategoryItemListAdapter);
        }
        // Applies the drawable and the text chosen in the categoryCollapsed block above.
        if ((dirtyFlags & 0x8020000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.categoryViewMoreArrowIcon, categoryViewMoreArrowIconAndroidxCoreContentContextCompatGetDrawableCategoryViewMoreArrowIconGetContextR_drawable_icon_arrow_2CategoryViewMoreArrowIconAndroidxCoreContentContextCompatGetDrawableCategoryViewMoreArrowIconGetContextR_drawable_icon_collapsed_arrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryViewMoreText, categoryViewMoreTextResourcesGetStringCategoryCollapsedRstringViewMoreRstringCollapsed);
        }
        // The two header titles and the footer banner follow the media type together. The footer
        // receives the raw MediaType value, null included.
        if ((dirtyFlags & 0x8080000L) != 0) {

            com.nhn.android.navertv.ui.databinder.MoreTitleBindingAdapter.setMoreTitleText(this.discountProductsMoreTitleView, discountProductsMoreTitleViewResourcesGetStringMediaTypeMOVIERstringDiscountMovieProductRstringDiscountBroadcastProduct);
            com.nhn.android.navertv.ui.databinder.HomeFooterBannerBindingAdapter.setMediaType(this.homeFooterBannerView, MediaType);
            com.nhn.android.navertv.ui.databinder.MoreTitleBindingAdapter.setMoreTitleText(this.recentlyMoreTitleView, recentlyMoreTitleViewResourcesGetStringMediaTypeMOVIERstringRecentlyMovieRstringRecentlyBroadcast);
        }
        // The discount header and recycler take visibility from the same list, so they appear or
        // disappear as a pair.
        if ((dirtyFlags & 0x8000800L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.discountProductsMoreTitleView, DiscountProductList);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.discountProductsRecyclerView, DiscountProductList);
        }
        // One shared horizontal decoration goes to five recyclers. The free gift recycler uses its
        // own decoration under bit 16, and the big banner uses its dot indicator.
        if ((dirtyFlags & 0x8800000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.discountProductsRecyclerView, HorizontalItemDecoration);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.freeBroadcastProductRecyclerView, HorizontalItemDecoration);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.recentlyRecyclerView, HorizontalItemDecoration);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.recommendRecyclerView, HorizontalItemDecoration);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.thousandProductsRecyclerView, HorizontalItemDecoration);
        }
        // 0x8000808 means discount list bit 11 or adapter bit 3 triggers this content rebind.
        if ((dirtyFlags & 0x8000808L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.discountProductsRecyclerView, DiscountProductList, DiscountProductListAdapter);
        }
        // The event pager follows the same two-step scheme as the recyclers: visibility comes from
        // list bit 10 alone, and contents from the list plus pager adapter bit 21 (0x8200400).
        if ((dirtyFlags & 0x8000400L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.eventBannerViewPager, EventPagerItemList);
        }
        if ((dirtyFlags & 0x8200400L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.eventBannerViewPager, EventPagerItemList, EventPagerAdapter);
        }
        if ((dirtyFlags & 0x8000020L) != 0) {

            this.eventNoticeContainer.setVisibility(viewVISIBLEEventNoticeContainerViewGONEViewVISIBLE8);
        }
        // 0x9000000 is bits 24 and 27, so both free broadcast views take visibility from the free
        // broadcast list whenever it is replaced.
        if ((dirtyFlags & 0x9000000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.freeBroadcastProductRecyclerView, FreeBroadcastProductList);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.freeBroadcastProductsMoreTitleView, FreeBroadcastProductList);
        }
        if ((dirtyFlags & 0x9000002L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.freeBroadcastProductRecyclerView, FreeBroadcastProductList, FreeBroadcastProductListAdapter);
        }
        // The free gift header and recycler share one visibility source, bit 8, while the
        // decoration (bit 16) and the contents (bits 8 and 20) update independently below.
        if ((dirtyFlags & 0x8000100L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.freeGiftMoreTitleView, FreeGiftProductList);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.freeGiftRecyclerView, FreeGiftProductList);
        }
        if ((dirtyFlags & 0x8010000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.freeGiftRecyclerView, FreeGiftProductListItemDecoration);
        }
        if ((dirtyFlags & 0x8100100L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.freeGiftRecyclerView, FreeGiftProductList, FreeGiftProductListAdapter);
        }
        // Recently section: visibility comes from list bit 22 alone, and contents from list bit 22
        // plus adapter bit 12.
        if ((dirtyFlags & 0x8400000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recentlyMoreTitleView, RecentlyProductList);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recentlyRecyclerView, RecentlyProductList);
        }
        if ((dirtyFlags & 0x8401000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.recentlyRecyclerView, RecentlyProductList, RecentlyProductListAdapter);
        }
        // Recommend section: visibility comes from list bit 2 alone, and contents from list bit 2
        // plus adapter bit 15.
        if ((dirtyFlags & 0x8000004L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recommendMoreTitleView, RecommendProductList);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recommendRecyclerView, RecommendProductList);
        }
        if ((dirtyFlags & 0x8008004L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.recommendRecyclerView, RecommendProductList, RecommendProductListAdapter);
        }
        // Thousand products section: visibility comes from list bit 18, and contents from list bit
        // 18 plus adapter bit 14.
        if ((dirtyFlags & 0x8040000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.thousandProductsMoreTitleView, ThousandProductList);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.thousandProductsRecyclerView, ThousandProductList);
        }
        if ((dirtyFlags & 0x8044000L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.thousandProductsRecyclerView, ThousandProductList, ThousandProductListAdapter);
        }
        // Top ranking section: the header and pager visibility follow list bit 6, and the pager
        // contents follow bit 6 plus adapter bit 13.
        if ((dirtyFlags & 0x8000040L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.topRankingMoreTitleView, TopRankingPagerItemList);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.topRankingViewPager, TopRankingPagerItemList);
        }
        if ((dirtyFlags & 0x8002040L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.topRankingViewPager, TopRankingPagerItemList, TopRankingPagerAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryItemListAdapter
        flag 1 (0x2L): freeBroadcastProductListAdapter
        flag 2 (0x4L): recommendProductList
        flag 3 (0x8L): discountProductListAdapter
        flag 4 (0x10L): bigBannerDotIndicator
        flag 5 (0x20L): showNotice
        flag 6 (0x40L): topRankingPagerItemList
        flag 7 (0x80L): categoryItemList
        flag 8 (0x100L): freeGiftProductList
        flag 9 (0x200L): moreClickListener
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
        flag 27 (0x8000000L): null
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
