/*
 * Holds the view handles and bindable state for R.layout.fragment_contents_detail, plus static
 * entry points that inflate or bind that layout. Views are passed once into the protected
 * constructor and kept in final fields. Screen state lives in protected @Bindable fields, read
 * through public getters and written only through abstract setters, so a concrete subclass decides
 * how each new value reaches the views. The state comes in three kinds: list and adapter pairs,
 * boolean flags, and single model values such as the product, media type, play type and item
 * decoration.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.product.Product;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerViewAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.ui.view.ContentsCouponView;
import com.nhn.android.navertv.ui.view.ContentsDetailEpisodesInfoView;
import com.nhn.android.navertv.ui.view.ContentsDetailMovieInfoView;
import com.nhn.android.navertv.ui.view.ContentsDetailProductPriceInfoView;
import com.nhn.android.navertv.ui.view.ContentsDetailTitleInfoView;
import com.nhn.android.navertv.ui.view.ContentsFavoriteView;
import com.nhn.android.navertv.ui.view.ContentsNoticeView;
import com.nhn.android.navertv.ui.view.ContentsPurchaseButtonView;
import com.nhn.android.navertv.ui.view.ContentsPurchasedView;
import com.nhn.android.navertv.ui.view.InvertibleHeaderView;
import com.nhn.android.navertv.ui.view.PurchaseTypeTabLayout;
import com.nhn.android.navertv.ui.view.StickyHeaderNestedScrollView;

import java.util.List;

public abstract class FragmentContentsDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adBannerContainer;

    @NonNull
    public final TextView additionalVideoText;

    /**
     * One of seven RecyclerView fields, but only six list and adapter variable pairs are declared
     * below. Names don't match one to one: there are two purchasedWith recyclers and one
     * alsoBoughts pair.
     */
    @NonNull
    public final RecyclerView additionalVideosRecycler;

    /**
     * A FragmentContainerView hosts fragments that a FragmentManager adds under this view's id.
     * This field and playerFragmentContainerView are the layout's two such hosts.
     */
    @NonNull
    public final FragmentContainerView childFragmentContainer;

    /**
     * A Space takes room in the layout but draws nothing.
     */
    @NonNull
    public final Space contentsDetailBottomSpace;

    @NonNull
    public final ConstraintLayout contentsDetailContainer;

    @NonNull
    public final ConstraintLayout contentsDetailInfoContainer;

    /**
     * Typed as a plain View, so only base View properties such as visibility can be reached
     * without a cast.
     */
    @NonNull
    public final View contentsDetailLoadingContainer;

    @NonNull
    public final ContentsDetailTitleInfoView contentsDetailTitleInfoView;

    @NonNull
    public final ContentsCouponView couponView;

    @NonNull
    public final ContentsFavoriteView favoriteView;

    @NonNull
    public final ConstraintLayout favoriteViewGuideLayer;

    @NonNull
    public final InvertibleHeaderView invertibleHeaderView;

    /**
     * Also a plain View, like the divider-style fields below that end in Line or DummyView.
     */
    @NonNull
    public final View membershipIcon;

    @NonNull
    public final ConstraintLayout membershipRightView;

    @NonNull
    public final ContentsDetailMovieInfoView movieInfoView;

    @NonNull
    public final View movieInfoViewBottomLine;

    @NonNull
    public final View noticeBottomLine;

    @NonNull
    public final ContentsNoticeView noticeView;

    @NonNull
    public final RecyclerView otherMovieCastRecycler;

    @NonNull
    public final TextView otherMovieCastText;

    @NonNull
    public final FragmentContainerView playerFragmentContainerView;

    @NonNull
    public final TextView popularThisGenreProductText;

    @NonNull
    public final RecyclerView popularThisGenreRecycler;

    @NonNull
    public final ContentsDetailProductPriceInfoView productPriceInfoView;

    @NonNull
    public final View productPriceInfoViewBottomLine;

    @NonNull
    public final ContentsPurchaseButtonView purchaseAndDownloadView;

    @NonNull
    public final View purchaseTypeTapLayoutTopLine;

    @NonNull
    public final ContentsDetailEpisodesInfoView purchasedInfoView;

    @NonNull
    public final View purchasedInfoViewBottomDummyView;

    @NonNull
    public final PurchaseTypeTabLayout purchasedTabLayout;

    @NonNull
    public final ContentsPurchasedView purchasedView;

    @NonNull
    public final View purchasedViewBottomLine;

    @NonNull
    public final RecyclerView purchasedWithThisBroadcastRecycler;

    @NonNull
    public final TextView purchasedWithThisBroadcastText;

    @NonNull
    public final RecyclerView purchasedWithThisMovieRecycler;

    @NonNull
    public final TextView purchasedWithThisMoviesText;

    @NonNull
    public final TextView relatedMovieText;

    @NonNull
    public final ConstraintLayout relatedMovieTextContainer;

    @NonNull
    public final TextView relatedMovieTextPostFix;

    @NonNull
    public final RecyclerView relatedMoviesRecycler;

    @NonNull
    public final StickyHeaderNestedScrollView stickyHeaderNestedScroll;

    @NonNull
    public final CommonSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView trailerText;

    @NonNull
    public final RecyclerView trailersRecycler;

    @NonNull
    public final View trailersRecyclerBottomLine;

    @Bindable
    protected List mActorsOtherMovieList;

    /**
     * A separate variable from mActorsOtherMovieList: setting one leaves the other as it was, so
     * both need setting.
     */
    @Bindable
    protected BaseRecyclerAdapter mActorsOtherMovieListAdapter;

    @Bindable
    protected BaseRecyclerAdapter mAdditionalContentAdapter;

    /**
     * The singular/plural naming differs from its adapter (mAdditionalContentAdapter), so use the
     * getter and setter names as they stand when wiring.
     */
    @Bindable
    protected List mAdditionalContents;

    @Bindable
    protected List mAlsoBoughtsProductList;

    @Bindable
    protected BaseRecyclerAdapter mAlsoBoughtsProductListAdapter;

    /**
     * Each boolean flag here reads false until its setter runs, because Java zeroes primitive
     * fields.
     */
    @Bindable
    protected boolean mHasNotice;

    @Bindable
    protected boolean mHasValidEventList;

    /**
     * A single decoration variable, not one per list; any views bound to it share that one
     * instance.
     */
    @Bindable
    protected HorizontalItemDecoration mHorizontalItemDecoration;

    @Bindable
    protected boolean mIsAdditional;

    @Bindable
    protected boolean mIsDiscontinued;

    @Bindable
    protected boolean mIsOfflineModel;

    @Bindable
    protected boolean mIsPurchased;

    /**
     * Null until setMediaType runs. The same holds for mPlayType and mProduct below.
     */
    @Bindable
    protected MediaType mMediaType;

    @Bindable
    protected ComposeContentsData.PlayType mPlayType;

    @Bindable
    protected List mPopularThisGenreList;

    @Bindable
    protected BaseRecyclerAdapter mPopularThisGenreListAdapter;

    @Bindable
    protected Product mProduct;

    @Bindable
    protected List mRelatedMovieList;

    @Bindable
    protected BaseRecyclerAdapter mRelatedMovieListAdapter;

    /**
     * Another flag that defaults to false.
     */
    @Bindable
    protected boolean mShowAsSvod;

    @Bindable
    protected List mTrailerList;

    /**
     * The only adapter typed BaseRecyclerViewAdapter; the other five adapter variables use
     * BaseRecyclerAdapter, so a trailer adapter must be of this type.
     */
    @Bindable
    protected BaseRecyclerViewAdapter mTrailerListAdapter;
    /**
     * Arguments are matched to fields by position. Many neighbours share a type (TextView, View,
     * RecyclerView, ConstraintLayout), so a swapped pair compiles yet wires the wrong views. The
     * bindable variables are not touched here and keep their defaults.
     */
    protected FragmentContentsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adBannerContainer, TextView additionalVideoText,
            RecyclerView additionalVideosRecycler, FragmentContainerView childFragmentContainer,
            Space contentsDetailBottomSpace, ConstraintLayout contentsDetailContainer,
            ConstraintLayout contentsDetailInfoContainer, View contentsDetailLoadingContainer,
            ContentsDetailTitleInfoView contentsDetailTitleInfoView, ContentsCouponView couponView,
            ContentsFavoriteView favoriteView, ConstraintLayout favoriteViewGuideLayer,
            InvertibleHeaderView invertibleHeaderView, View membershipIcon,
            ConstraintLayout membershipRightView, ContentsDetailMovieInfoView movieInfoView,
            View movieInfoViewBottomLine, View noticeBottomLine, ContentsNoticeView noticeView,
            RecyclerView otherMovieCastRecycler, TextView otherMovieCastText,
            FragmentContainerView playerFragmentContainerView, TextView popularThisGenreProductText,
            RecyclerView popularThisGenreRecycler,
            ContentsDetailProductPriceInfoView productPriceInfoView,
            View productPriceInfoViewBottomLine, ContentsPurchaseButtonView purchaseAndDownloadView,
            View purchaseTypeTapLayoutTopLine, ContentsDetailEpisodesInfoView purchasedInfoView,
            View purchasedInfoViewBottomDummyView, PurchaseTypeTabLayout purchasedTabLayout,
            ContentsPurchasedView purchasedView, View purchasedViewBottomLine,
            RecyclerView purchasedWithThisBroadcastRecycler, TextView purchasedWithThisBroadcastText,
            RecyclerView purchasedWithThisMovieRecycler, TextView purchasedWithThisMoviesText,
            TextView relatedMovieText, ConstraintLayout relatedMovieTextContainer,
            TextView relatedMovieTextPostFix, RecyclerView relatedMoviesRecycler,
            StickyHeaderNestedScrollView stickyHeaderNestedScroll,
            CommonSwipeRefreshLayout swipeRefresh, TextView trailerText,
            RecyclerView trailersRecycler, View trailersRecyclerBottomLine) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBannerContainer = adBannerContainer;
        this.additionalVideoText = additionalVideoText;
        this.additionalVideosRecycler = additionalVideosRecycler;
        this.childFragmentContainer = childFragmentContainer;
        this.contentsDetailBottomSpace = contentsDetailBottomSpace;
        this.contentsDetailContainer = contentsDetailContainer;
        this.contentsDetailInfoContainer = contentsDetailInfoContainer;
        this.contentsDetailLoadingContainer = contentsDetailLoadingContainer;
        this.contentsDetailTitleInfoView = contentsDetailTitleInfoView;
        this.couponView = couponView;
        this.favoriteView = favoriteView;
        this.favoriteViewGuideLayer = favoriteViewGuideLayer;
        this.invertibleHeaderView = invertibleHeaderView;
        this.membershipIcon = membershipIcon;
        this.membershipRightView = membershipRightView;
        this.movieInfoView = movieInfoView;
        this.movieInfoViewBottomLine = movieInfoViewBottomLine;
        this.noticeBottomLine = noticeBottomLine;
        this.noticeView = noticeView;
        this.otherMovieCastRecycler = otherMovieCastRecycler;
        this.otherMovieCastText = otherMovieCastText;
        this.playerFragmentContainerView = playerFragmentContainerView;
        this.popularThisGenreProductText = popularThisGenreProductText;
        this.popularThisGenreRecycler = popularThisGenreRecycler;
        this.productPriceInfoView = productPriceInfoView;
        this.productPriceInfoViewBottomLine = productPriceInfoViewBottomLine;
        this.purchaseAndDownloadView = purchaseAndDownloadView;
        this.purchaseTypeTapLayoutTopLine = purchaseTypeTapLayoutTopLine;
        this.purchasedInfoView = purchasedInfoView;
        this.purchasedInfoViewBottomDummyView = purchasedInfoViewBottomDummyView;
        this.purchasedTabLayout = purchasedTabLayout;
        this.purchasedView = purchasedView;
        this.purchasedViewBottomLine = purchasedViewBottomLine;
        this.purchasedWithThisBroadcastRecycler = purchasedWithThisBroadcastRecycler;
        this.purchasedWithThisBroadcastText = purchasedWithThisBroadcastText;
        this.purchasedWithThisMovieRecycler = purchasedWithThisMovieRecycler;
        this.purchasedWithThisMoviesText = purchasedWithThisMoviesText;
        this.relatedMovieText = relatedMovieText;
        this.relatedMovieTextContainer = relatedMovieTextContainer;
        this.relatedMovieTextPostFix = relatedMovieTextPostFix;
        this.relatedMoviesRecycler = relatedMoviesRecycler;
        this.stickyHeaderNestedScroll = stickyHeaderNestedScroll;
        this.swipeRefresh = swipeRefresh;
        this.trailerText = trailerText;
        this.trailersRecycler = trailersRecycler;
        this.trailersRecyclerBottomLine = trailersRecyclerBottomLine;
    }

    /**
     * Each object getter returns the field itself, with no copying, and yields null until the
     * matching setter has run.
     */
    @Nullable
    public List getActorsOtherMovieList() {
        return mActorsOtherMovieList;
    }

    @Nullable
    public BaseRecyclerAdapter getActorsOtherMovieListAdapter() {
        return mActorsOtherMovieListAdapter;
    }

    @Nullable
    public BaseRecyclerAdapter getAdditionalContentAdapter() {
        return mAdditionalContentAdapter;
    }

    @Nullable
    public List getAdditionalContents() {
        return mAdditionalContents;
    }

    @Nullable
    public List getAlsoBoughtsProductList() {
        return mAlsoBoughtsProductList;
    }

    @Nullable
    public BaseRecyclerAdapter getAlsoBoughtsProductListAdapter() {
        return mAlsoBoughtsProductListAdapter;
    }

    /**
     * Primitive getters never return null; each returns false before its setter is called.
     */
    public boolean getHasNotice() {
        return mHasNotice;
    }

    public boolean getHasValidEventList() {
        return mHasValidEventList;
    }

    @Nullable
    public HorizontalItemDecoration getHorizontalItemDecoration() {
        return mHorizontalItemDecoration;
    }

    public boolean getIsAdditional() {
        return mIsAdditional;
    }

    public boolean getIsDiscontinued() {
        return mIsDiscontinued;
    }

    public boolean getIsOfflineModel() {
        return mIsOfflineModel;
    }

    public boolean getIsPurchased() {
        return mIsPurchased;
    }

    @Nullable
    public MediaType getMediaType() {
        return mMediaType;
    }

    @Nullable
    public ComposeContentsData.PlayType getPlayType() {
        return mPlayType;
    }

    @Nullable
    public List getPopularThisGenreList() {
        return mPopularThisGenreList;
    }

    @Nullable
    public BaseRecyclerAdapter getPopularThisGenreListAdapter() {
        return mPopularThisGenreListAdapter;
    }

    /**
     * Returns whatever setProduct last stored, or null before any call.
     */
    @Nullable
    public Product getProduct() {
        return mProduct;
    }

    @Nullable
    public List getRelatedMovieList() {
        return mRelatedMovieList;
    }

    @Nullable
    public BaseRecyclerAdapter getRelatedMovieListAdapter() {
        return mRelatedMovieListAdapter;
    }

    public boolean getShowAsSvod() {
        return mShowAsSvod;
    }

    @Nullable
    public List getTrailerList() {
        return mTrailerList;
    }

    /**
     * Returns the BaseRecyclerViewAdapter variable, not a BaseRecyclerAdapter like the other
     * adapter getters.
     */
    @Nullable
    public BaseRecyclerViewAdapter getTrailerListAdapter() {
        return mTrailerListAdapter;
    }

    /**
     * Setters are abstract, so writes reach the fields only through a concrete subclass. Callers
     * need an instance obtained from inflate or bind.
     */
    public abstract void setActorsOtherMovieList(@Nullable List actorsOtherMovieList);

    public abstract void setActorsOtherMovieListAdapter(
            @Nullable BaseRecyclerAdapter actorsOtherMovieListAdapter);

    public abstract void setAdditionalContentAdapter(
            @Nullable BaseRecyclerAdapter additionalContentAdapter);

    public abstract void setAdditionalContents(@Nullable List additionalContents);

    public abstract void setAlsoBoughtsProductList(@Nullable List alsoBoughtsProductList);

    public abstract void setAlsoBoughtsProductListAdapter(
            @Nullable BaseRecyclerAdapter alsoBoughtsProductListAdapter);

    /**
     * Boolean setters take primitives, so a flag can be reset only to false, never to null.
     */
    public abstract void setHasNotice(boolean hasNotice);

    public abstract void setHasValidEventList(boolean hasValidEventList);

    public abstract void setHorizontalItemDecoration(
            @Nullable HorizontalItemDecoration horizontalItemDecoration);

    public abstract void setIsAdditional(boolean isAdditional);

    public abstract void setIsDiscontinued(boolean isDiscontinued);

    public abstract void setIsOfflineModel(boolean isOfflineModel);

    public abstract void setIsPurchased(boolean isPurchased);

    public abstract void setMediaType(@Nullable MediaType mediaType);

    public abstract void setPlayType(@Nullable ComposeContentsData.PlayType playType);

    public abstract void setPopularThisGenreList(@Nullable List popularThisGenreList);

    public abstract void setPopularThisGenreListAdapter(
            @Nullable BaseRecyclerAdapter popularThisGenreListAdapter);

    public abstract void setProduct(@Nullable Product product);

    public abstract void setRelatedMovieList(@Nullable List relatedMovieList);

    public abstract void setRelatedMovieListAdapter(
            @Nullable BaseRecyclerAdapter relatedMovieListAdapter);

    public abstract void setShowAsSvod(boolean showAsSvod);

    public abstract void setTrailerList(@Nullable List trailerList);

    public abstract void setTrailerListAdapter(@Nullable BaseRecyclerViewAdapter trailerListAdapter);

    /**
     * Passes DataBindingUtil's default component, which is null unless the app set one. With
     * attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
     * params.
     */
    @NonNull
    public static FragmentContentsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent: the root view gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentContentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContentsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContentsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component, typed as Object, is handed unchanged to inflateInternal, which inflates
        // by layout id. The non-deprecated overloads are thin wrappers over this method and the
        // next one.
        return (FragmentContentsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contents_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentContentsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A fixed null root and false attach give the same result as the one-argument inflate.
        return (FragmentContentsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contents_detail, null, false, component);
    }

    @Deprecated
    public static FragmentContentsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the layout id, so the library picks the binding
        // class for that layout before the cast.
        return (FragmentContentsDetailBinding)bind(component, view, R.layout.fragment_contents_detail);
    }
}
