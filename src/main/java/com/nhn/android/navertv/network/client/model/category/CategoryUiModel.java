/*
 * Presents a Category to the UI together with its DefinedCategoryType and the CategoryFilter
 * chosen for it. The constructors chain into the two-argument one, which derives the filter from
 * the type, so the type must be set first. Most getters delegate to the wrapped Category, while
 * the is... checks compare the type to fixed constants and feed getDefaultTabIndex. Equality and
 * hashing look only at product type, category code and tag code, so models that differ only in
 * type or filter are equal. The class is marked for Parceler and is rebuilt through the
 * single-Category constructor.
 */
package com.nhn.android.navertv.network.client.model.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CategoryUiModel
        implements UiModel {
    @NonNull
    final Category category;
    /**
     * Starts as the default filter; the constructor replaces it for the luxury type, and
     * setCategoryFilter can change it later.
     */
    @NonNull
    CategoryFilter categoryFilter = CategoryFilter.getDefaultCategoryFilter();
    @NonNull
    DefinedCategoryType definedCategoryType;

    /**
     * Builds a fresh Category from the type and keeps that same type rather than deriving one back
     * from the category.
     */
    public CategoryUiModel(DefinedCategoryType definedCategoryType) {
        this(Category.newInstance(definedCategoryType),
                definedCategoryType);
    }

    /**
     * Parceler rebuilds through this constructor, deriving the type from the category; the wrapper
     * then overwrites type and filter with the parcelled values.
     */
    @ParcelConstructor
    public CategoryUiModel(@NonNull Category category) {
        this(category,
                DefinedCategoryType.of(category));
    }

    public CategoryUiModel(@NonNull Category category,
                           @NonNull DefinedCategoryType definedCategoryType) {
        this.category = category;
        this.definedCategoryType = definedCategoryType;

        // Runs after definedCategoryType is assigned, because isLuxuryCategory reads it.
        if (isLuxuryCategory()) {
            this.categoryFilter = CategoryFilter.createLuxuryCategoryFilter();
        }
    }

    /**
     * Maps the media and more types to a category type, then builds a Category from it and wraps
     * it with that same type.
     */
    public static CategoryUiModel of(MediaType mediaType,
                                     MoreType moreType) {
        DefinedCategoryType definedCategoryType = DefinedCategoryType.of(mediaType,
                moreType);

        return Category.newInstance(definedCategoryType)
                .toUiModel(definedCategoryType);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Uses instanceof, so null gives false.
        if (!(object instanceof CategoryUiModel)) {
            return false;
        }

        CategoryUiModel other = (CategoryUiModel) object;

        return StringUtils.equals(getProductType(),
                other.getProductType()) && StringUtils.equals(getCategoryCode(),
                other.getCategoryCode()) && StringUtils.equals(getTagCode(),
                other.getTagCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getProductType(),
                getCategoryCode(),
                getTagCode());
    }

    public String getCategoryCode() {
        return category.getCategoryCode();
    }

    @NonNull
    public CategoryFilter getCategoryFilter() {
        return categoryFilter;
    }

    public void setCategoryFilter(@NonNull CategoryFilter categoryFilter) {
        this.categoryFilter = categoryFilter;
    }

    public String getCategoryName() {
        return category.getCategoryName();
    }

    /**
     * The checks run in this order and the first match decides. For the English-subtitle and adult
     * types a movie gets 0 and any other media type gets 1. For the foreign-drama types the tab is
     * this category's position in the shared sub-category list, or -1 if it is absent. For the
     * luxury and free types it is the ordinal of the filter's price or free-flag type, so a type
     * with ordinal 2 gives tab 2. Any other type gives 0.
     */
    public int getDefaultTabIndex(MediaType mediaType) {
        if (isEnSubCategory()) {
            return mediaType == MediaType.MOVIE ? 0 : 1;
        }
        if (isAdultCategory()) {
            return mediaType == MediaType.MOVIE ? 0 : 1;
        }
        if (isAllOfForeignDramaCategory()) {
            List<Category> foreignDramaSubCategoryList = DefinedCategoryType.getForeignDramaSubCategoryList();

            return foreignDramaSubCategoryList.indexOf(this.category);
        }
        if (isLuxuryCategory()) {
            return getCategoryFilter().getPriceType()
                    .ordinal();
        }
        if (isFreeBroadcastCategory()) {
            return getCategoryFilter().getFreeYnType()
                    .ordinal();
        }
        return 0;
    }

    public String getOnAir() {
        return category.getOnAir();
    }

    public String getProductType() {
        return category.getProductType();
    }

    /**
     * Returns a new list on each call, empty rather than null when there are no sub-categories,
     * with each child wrapped by its own toUiModel.
     */
    public List<CategoryUiModel> getSubCategoryUiModelList() {
        List<CategoryUiModel> subCategoryList = new ArrayList<>();

        if (hasSubCategory()) {
            for (Category category : this.category.getCategoryList()) {
                subCategoryList.add(category.toUiModel());
            }
        }

        return subCategoryList;
    }

    public String getTagCode() {
        return category.getTagCode();
    }

    public boolean hasSubCategory() {
        return CollectionUtils.isNotEmpty(category.getCategoryList());
    }

    public boolean isAdultCategory() {
        return definedCategoryType == DefinedCategoryType.ADULT_MOVIE || definedCategoryType == DefinedCategoryType.ADULT_BROADCASTING;
    }

    public boolean isAllForeignDramaCategory() {
        return definedCategoryType == DefinedCategoryType.ALL_FOREIGN_DRAMA_BROADCASTING;
    }

    /**
     * True for any of the five drama types: generic foreign, all foreign, American, Chinese and
     * Japanese.
     */
    public boolean isAllOfForeignDramaCategory() {
        return isForeignDramaCategory() || isAllForeignDramaCategory() || isAmericaDramaCategory() || isChinaDramaCategory() || isJapanDramaCategory();
    }

    public boolean isAmericaDramaCategory() {
        return this.definedCategoryType == DefinedCategoryType.AMERICA_DRAMA_BROADCASTING;
    }

    public boolean isBarrierFreeCategory() {
        return definedCategoryType == DefinedCategoryType.TOGETHER_MOVIE;
    }

    public boolean isBroadcastDiscountCategory() {
        return definedCategoryType == DefinedCategoryType.DISCOUNT_BROADCASTING;
    }

    public boolean isChinaDramaCategory() {
        return this.definedCategoryType == DefinedCategoryType.CHINA_DRAMA_BROADCASTING;
    }

    public boolean isEnSubCategory() {
        return definedCategoryType == DefinedCategoryType.ENGLISH_SUBTITLE_MOVIE || definedCategoryType == DefinedCategoryType.ENGLISH_SUBTITLE_BROADCASTING;
    }

    public boolean isForeignDramaCategory() {
        return this.definedCategoryType == DefinedCategoryType.FOREIGN_DRAMA_BROADCASTING;
    }

    public boolean isFreeBroadcastCategory() {
        return definedCategoryType == DefinedCategoryType.FREE_BROADCASTING;
    }

    public boolean isJapanDramaCategory() {
        return this.definedCategoryType == DefinedCategoryType.JAPAN_DRAMA_BROADCASTING;
    }

    public boolean isLuxuryCategory() {
        return definedCategoryType == DefinedCategoryType.LUXURY_MOVIE;
    }

    public boolean isMovieDiscountCategory() {
        return definedCategoryType == DefinedCategoryType.DISCOUNT_MOVIE;
    }

    public boolean isRecentlyCategory() {
        return definedCategoryType == DefinedCategoryType.RECENTLY_MOVIE || definedCategoryType == DefinedCategoryType.RECENTLY_BROADCASTING;
    }

    public boolean isSupportSort() {
        return category.isSupportSort();
    }

    /**
     * Needs the category's use-tag flag to be "Y" in either case, so "y" also passes, and a tag
     * code that is not blank.
     */
    public boolean isTagCategory() {
        return StringUtils.equalsIgnoreCase("Y",
                category.getUseTag()) && StringUtils.isNotBlank(category.getTagCode());
    }
}
