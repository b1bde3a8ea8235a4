/*
 * Builds the tab pages for a category screen by turning one selected category into a list of
 * product-list fragments, one per tab. Special categories are split by a fixed set of values:
 * price types for luxury, media types for subtitle and adult categories, FreeYnType values for
 * free broadcasts and a predefined list for foreign dramas. Other categories are split by their
 * own sub-categories. In each split, only the tab that matches the user's current choice keeps the
 * user's order and sorting. Every fragment then gets the same error listener.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.category.Category;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.network.client.model.category.DefinedCategoryType;
import com.nhn.android.navertv.ui.fragment.ProductListFragment;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductFragmentViewModel extends ViewModel {

    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    /**
     * Creates fresh fragments on every call and keeps no reference to them, so the caller owns the
     * list. mediaType goes to every tab except the subtitle and adult ones, where it instead picks
     * which tab keeps the user's sort.
     */
    public List<ProductListFragment> createProductListFragmentPagerItemList(
            MediaType mediaType, CategoryUiModel categoryUiModel, ResponseErrorManager.OnErrorListener onErrorListener) {

        List<ProductListFragment> productListFragmentPagerItemList = new ArrayList<>();

        // Read only by the final else branch; the special categories build their tabs from enums
        // or a fixed list instead.
        List<CategoryUiModel> subCategoryUiModelList = categoryUiModel.getSubCategoryUiModelList();

        //럭셔리 영화관
        if (categoryUiModel.isLuxuryCategory()) {
            // The checks run in order, so a category matching several takes the first branch; here
            // each tab is a new LUXURY_MOVIE category rather than the selected one.
            for (CategoryFilter.PriceType priceType : CategoryFilter.PriceType.values()) {

                CategoryUiModel newCategoryUiModel = new CategoryUiModel(DefinedCategoryType.LUXURY_MOVIE);

                CategoryFilter categoryFilter = CategoryFilter.createLuxuryCategoryFilter();
                categoryFilter.setPriceType(priceType);

                //사용자가 요청한 리스트(CategoryFilter)면 기존 리스트의 타입들을 가져와서 유지
                CategoryFilter userSelectedFilter = categoryUiModel.getCategoryFilter();
                // Only the tab whose price type equals the selected filter's keeps its order and
                // sorting, and the rest keep the luxury defaults; the selected filter is read
                // without a null check.
                if (userSelectedFilter.getPriceType() == priceType) {
                    categoryFilter.setOrderType(userSelectedFilter.getOrderType());
                    categoryFilter.setSortingType(userSelectedFilter.getSortingType());
                }

                newCategoryUiModel.setCategoryFilter(categoryFilter);

                //상품 리스트 프래그먼트 생성
                ProductListFragment productListFragment = ProductListFragment.newInstance(
                        mediaType, newCategoryUiModel, ResourceUtils.getString(priceType.getStrResId()));

                productListFragmentPagerItemList.add(productListFragment);
            }

            //외국어자막
        } else if (categoryUiModel.isEnSubCategory()) {

            // One tab per MediaType value: MOVIE maps to the subtitle movie type, and any other
            // value maps to the broadcasting type.
            for (MediaType mType : MediaType.values()) {

                CategoryUiModel newCategoryUiModel = new CategoryUiModel(mType == MediaType.MOVIE ?
                        DefinedCategoryType.ENGLISH_SUBTITLE_MOVIE : DefinedCategoryType.ENGLISH_SUBTITLE_BROADCASTING);

                CategoryFilter categoryFilter = CategoryFilter.getDefaultCategoryFilter();

                // The match uses the caller's mediaType, not a field of the selected filter as in
                // the luxury and free branches.
                if (mediaType == mType) {          //사용자가 요청한 미디어타입이면 리스트타입을 가져와서 유지시킨다.
                    CategoryFilter userSelectedFilter = categoryUiModel.getCategoryFilter();
                    categoryFilter.setOrderType(userSelectedFilter.getOrderType());
                    categoryFilter.setSortingType(userSelectedFilter.getSortingType());
                }

                newCategoryUiModel.setCategoryFilter(categoryFilter);

                //상품 리스트 프래그먼트 생성
                ProductListFragment productListFragment = ProductListFragment.newInstance(
                        mType, newCategoryUiModel, ResourceUtils.getString(mType.getStrResId()));

                // Each tab is created with its own mType instead of the caller's mediaType, so the
                // movie and broadcasting tabs load different media.
                productListFragmentPagerItemList.add(productListFragment);
            }

            //성인
        } else if (categoryUiModel.isAdultCategory()) {

            // Same shape as the subtitle branch, using the adult movie and adult broadcasting
            // category types.
            for (MediaType mType : MediaType.values()) {

                CategoryUiModel newCategoryUiModel = new CategoryUiModel(
                        mType == MediaType.MOVIE ? DefinedCategoryType.ADULT_MOVIE : DefinedCategoryType.ADULT_BROADCASTING);

                CategoryFilter categoryFilter = CategoryFilter.getDefaultCategoryFilter();

                if (mediaType == mType) {          //사용자가 요청한 미디어타입이면 리스트타입을 가져와서 유지시킨다.
                    CategoryFilter userSelectedFilter = categoryUiModel.getCategoryFilter();
                    categoryFilter.setOrderType(userSelectedFilter.getOrderType());
                    categoryFilter.setSortingType(userSelectedFilter.getSortingType());
                }

                newCategoryUiModel.setCategoryFilter(categoryFilter);

                ProductListFragment productListFragment = ProductListFragment.newInstance(
                        mType, newCategoryUiModel, ResourceUtils.getString(mType.getStrResId()));

                productListFragmentPagerItemList.add(productListFragment);
            }

            //무료방송
        } else if (categoryUiModel.isFreeBroadcastCategory()) {

            // One FREE_BROADCASTING tab per FreeYnType value, all using the caller's mediaType and
            // titled by that value's string resource.
            for (CategoryFilter.FreeYnType freeYnType : CategoryFilter.FreeYnType.values()) {

                CategoryUiModel newCategoryUiModel = new CategoryUiModel(DefinedCategoryType.FREE_BROADCASTING);

                CategoryFilter categoryFilter = CategoryFilter.getDefaultCategoryFilter();

                categoryFilter.setFreeYnType(freeYnType);

                //사용자가 요청한 값이면 사용자가 선택한 타입들을 가져와서 유지
                if (categoryUiModel.getCategoryFilter().getFreeYnType() == freeYnType) {
                    CategoryFilter userSelectedFilter = categoryUiModel.getCategoryFilter();
                    categoryFilter.setOrderType(userSelectedFilter.getOrderType());
                    categoryFilter.setSortingType(userSelectedFilter.getSortingType());
                }

                newCategoryUiModel.setCategoryFilter(categoryFilter);

                ProductListFragment productListFragment = ProductListFragment.newInstance(
                        mediaType, newCategoryUiModel, ResourceUtils.getString(freeYnType.getStrResId()));

                productListFragmentPagerItemList.add(productListFragment);
            }

            //외국드라마 전체
        } else if (categoryUiModel.isAllOfForeignDramaCategory()) {

            // Tabs come from a fixed sub-category list rather than from the selected category's
            // own sub-categories.
            List<Category> foreignDramaSubCategoryList = DefinedCategoryType.getForeignDramaSubCategoryList();

            for (Category category : foreignDramaSubCategoryList) {
                CategoryUiModel newCategoryUiModel = category.toUiModel();
                //선택된 카테고리와 같은 카테고리라면, 사용자의 선택 정보를 유지 시킨다.
                if (newCategoryUiModel.equals(categoryUiModel)) {
                    newCategoryUiModel.setCategoryFilter(categoryUiModel.getCategoryFilter());
                }

                ProductListFragment productListFragment = ProductListFragment.newInstance(
                        mediaType, newCategoryUiModel, category.getCategoryName());

                productListFragmentPagerItemList.add(productListFragment);
            }
        } else {

            // Plain categories get one tab per sub-category, passed as they are, with each
            // sub-category's name as the title.
            if (CollectionUtils.isNotEmpty(subCategoryUiModelList)) {

                for (CategoryUiModel subCategoryUiModel : subCategoryUiModelList) {

                    ProductListFragment productListFragment = ProductListFragment.newInstance(
                            mediaType, subCategoryUiModel, subCategoryUiModel.getCategoryName());

                    productListFragmentPagerItemList.add(productListFragment);
                }
            } else {    //하위카테고리가 없는 경우

                // With no sub-categories, the selected category becomes the only tab, built with
                // the newInstance overload that takes no title.
                ProductListFragment productListFragment = ProductListFragment.newInstance(mediaType, categoryUiModel);

                productListFragmentPagerItemList.add(productListFragment);
            }
        }

        //에러 리스너를 전달한다.
        for (ProductListFragment fragment : productListFragmentPagerItemList) {
            // Done once after all branches, so fragments from any branch get the listener without
            // each branch setting it.
            fragment.setOnResponseErrorListener(onErrorListener);
        }

        // The list has one entry per value or sub-category in the branch taken, and exactly one
        // when a plain category has no sub-categories.
        return productListFragmentPagerItemList;
    }

    /**
     * An unset flag reads as false, so a new ViewModel reports no load until
     * setDataLoadedAtLeastOnce is called.
     */
    public boolean isDataLoadedAtLeastOnce() {
        return observableDataLoadedAtLeastOnce.getValue() == null ? false : observableDataLoadedAtLeastOnce.getValue();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
