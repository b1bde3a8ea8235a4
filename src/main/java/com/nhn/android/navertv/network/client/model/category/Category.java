/*
 * Describes one category from the server, possibly with nested child categories, and adapts it for
 * display. Gson fills the fields, Category$$Parcelable copies them across parcels, and the two
 * newInstance factories build categories locally from a DefinedCategoryType or from raw values.
 * equals and hashCode cover all ten fields including the child list, and areContentsTheSame uses
 * equals, while areItemsTheSame compares only code and name. toUiModel wraps the instance in a
 * CategoryUiModel, optionally together with a predefined type.
 */
package com.nhn.android.navertv.network.client.model.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.ui.model.Visual;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * 카테고리 모델
 *
 * 스포츠 - 해외축구 - 챔피언스 리그 의 정보를 포함한다.
 */
@Parcel
public class Category implements Visual<CategoryUiModel>, DiffItem<Category> {

    /**
     * "productType": "VOD",
     */
    @Expose
    @SerializedName(value = "productType")
    String productType;

    /**
     * "categoryCode": "sp",
     */
    @Expose
    @SerializedName(value = "categoryCode")
    String categoryCode;

    /**
     * "categoryName": "스포츠",
     */
    @Expose
    @SerializedName(value = "categoryName")
    String categoryName;

    /**
     * 썸네일 이미지 URL
     */
    @Expose
    @SerializedName(value = "thumbnailUrl")
    String thumbnailUrl;

    /**
     * "onair": "B"
     */
    @Expose
    @SerializedName(value = "onair")
    String onAir;

    /**
     * "ero": "PG"
     */
    @Expose
    @SerializedName(value = "ero")
    String ero;

    /**
     * "useTag": "Y"
     */
    @Expose
    @SerializedName(value = "useTag")
    String useTag;


    /**
     * "tagCode": "209"
     */
    @Expose
    @SerializedName(value = "tagCode")
    String tagCode;

    /**
     * "supportSort": "Y"
     */
    @Expose
    @SerializedName(value = "supportSort")
    String supportSort;

    /**
     * "categoryList": []
     */
    @Expose
    @SerializedName(value = "categoryList")
    List<Category> categoryList;

    /**
     * Gson and Category$$Parcelable both build instances through this constructor and then set the
     * package-visible fields directly.
     */
    public Category() {

    }

    public String getProductType() {
        return productType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getOnAir() {
        return onAir;
    }

    public String getEro() {
        return ero;
    }

    public String getUseTag() {
        return useTag;
    }

    public String getTagCode() {
        return tagCode;
    }

    public String getSupportSort() {
        return supportSort;
    }

    /**
     * Returns the field itself, null when absent, so changes to the returned list change this
     * category.
     */
    public List<Category> getCategoryList() {
        return categoryList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof keeps a subclass instance from ever
        // equaling a plain Category.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Category that = (Category) o;
        // categoryList is compared element by element through List.equals, which calls
        // Category.equals on each child, so the check walks the whole subtree.
        return Objects.equals(productType, that.productType) &&
                Objects.equals(categoryCode, that.categoryCode) &&
                Objects.equals(categoryName, that.categoryName) &&
                Objects.equals(thumbnailUrl, that.thumbnailUrl) &&
                Objects.equals(onAir, that.onAir) &&
                Objects.equals(ero, that.ero) &&
                Objects.equals(useTag, that.useTag) &&
                Objects.equals(tagCode, that.tagCode) &&
                Objects.equals(supportSort, that.supportSort) &&
                Objects.equals(categoryList, that.categoryList);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so a field added to one must be added
        // to the other.
        return Objects.hash(productType, categoryCode, categoryName, thumbnailUrl, onAir, ero, useTag, tagCode, supportSort, categoryList);
    }

    public boolean isSupportSort() {
        // A blank supportSort (as judged by StringUtils.isBlank) counts as supported, as does Y in
        // either case. N or any other value disables sorting.
        return StringUtils.isBlank(this.supportSort) || StringUtils.equalsIgnoreCase("Y", this.supportSort);
    }

    @Override
    public CategoryUiModel toUiModel() {
        return new CategoryUiModel(this);
    }

    public CategoryUiModel toUiModel(DefinedCategoryType definedCategoryType) {
        return new CategoryUiModel(this, definedCategoryType);
    }

    /**
     * 서버에서 받은 데이터가 아닌 내부에서 카테고리를 임의로 만들때
     */
    public static Category newInstance(@NonNull DefinedCategoryType definedCategoryType) {
        // Only code, tag code, tag flag, product type and name are filled. Thumbnail, on-air, ero,
        // supportSort and children stay null.
        Category category = new Category();
        category.categoryCode = definedCategoryType.getCategoryCode();
        category.tagCode = definedCategoryType.getTagCode();
        // A non-blank tag code marks tags as used with Y, otherwise N.
        category.useTag = StringUtils.isNotBlank(definedCategoryType.getTagCode()) ? "Y" : "N";
        category.productType = definedCategoryType.getMediaType().toString();
        category.categoryName = ResourceUtils.getString(definedCategoryType.getTitleResId());
        return category;
    }

    public static Category newInstance(@NonNull String categoryCode, @Nullable String tagCode, @NonNull MediaType mediaType
            , @Nullable String categoryName, @Nullable String onAir) {

        // The raw values are matched against the predefined types first. Only when nothing matches
        // (NONE) is a category built from the arguments as given.
        DefinedCategoryType definedCategoryType = DefinedCategoryType.of(categoryCode, tagCode, mediaType);

        if(definedCategoryType == DefinedCategoryType.NONE) {
            Category category = new Category();
            category.categoryCode = categoryCode;
            category.tagCode = tagCode;
            category.productType = mediaType.name();
            // A blank name falls back to the recommend_contents string resource.
            category.categoryName = StringUtils.isBlank(categoryName) ? ResourceUtils.getString(R.string.recommend_contents) : categoryName;
            category.onAir = onAir;
            return category;
        }

        // For a predefined match, the given categoryName and onAir are dropped and the predefined
        // title and settings are used instead.
        return newInstance(definedCategoryType);
    }

    @Override
    public boolean areItemsTheSame(@NonNull Category item) {
        // Item identity is code plus name only. Two categories that differ in other fields still
        // count as the same item, and areContentsTheSame is what reports the difference.
        return StringUtils.equals(this.categoryCode, item.getCategoryCode())
                && StringUtils.equals(this.categoryName, item.getCategoryName());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Category item) {
        return equals(item);
    }
}
