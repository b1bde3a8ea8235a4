/*
 * Deep link for a category detail screen. init reads the category code, tag code, media type,
 * title and on-air value from query parameters, and builds a CategoryFilter from the price, order
 * and sorting parameters. isValid accepts the link only when it has a non-blank category code and
 * a media type. createCategoryUiModel turns the parsed values into the model the screen uses. The
 * fields are package-private so CategoryDetailScheme$$Parcelable can copy them directly.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.category.Category;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CategoryDetailScheme extends NScheme {

    static final String PARAM_MEDIA_TYPE = "mediaType";
    static final String PARAM_CATEGORY_CODE = "categoryCode";
    static final String PARAM_TITLE = "title";
    static final String PARAM_ON_AIR = "onAir";
    static final String PARAM_TAG_CODE = "tagCode";
    static final String PARAM_ORDER_TYPE = "orderType";
    static final String PARAM_SORTING_TYPE = "sortingType";
    static final String PARAM_PRICE_TYPE = "priceType";

    /**
     * None of these fields has an initializer, so the values init sets from the super constructor
     * survive construction.
     */
    MediaType mediaType;
    String categoryCode;
    String tagCode;
    CategoryFilter categoryFilter;
    String title;
    String onAir;

    @ParcelConstructor
    public CategoryDetailScheme(@NonNull Uri uri) {
        super(uri);
    }

    public CategoryUiModel createCategoryUiModel() {
        // Category.newInstance takes no filter, so the parsed filter is copied onto the UI model
        // afterwards.
        Category category = Category.newInstance(categoryCode, tagCode, mediaType, title, onAir);
        CategoryUiModel model = category.toUiModel();
        model.setCategoryFilter(categoryFilter);
        return model;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getOnAir() {
        return onAir;
    }

    @Override
    @NonNull
    public SchemeType getSchemeType() {
        return SchemeType.CATEGORY_DETAIL;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        this.categoryCode = uri.getQueryParameter(PARAM_CATEGORY_CODE);
        this.tagCode = uri.getQueryParameter(PARAM_TAG_CODE);
        // isValid rejects the link when this ends up null.
        this.mediaType = MediaType.of(uri.getQueryParameter(PARAM_MEDIA_TYPE));
        this.title = uri.getQueryParameter(PARAM_TITLE);
        this.onAir = uri.getQueryParameter(PARAM_ON_AIR);
        CategoryFilter.PriceType priceType = CategoryFilter.PriceType.of(uri.getQueryParameter(PARAM_PRICE_TYPE));
        CategoryFilter.OrderType orderType = CategoryFilter.OrderType.of(uri.getQueryParameter(PARAM_ORDER_TYPE));
        CategoryFilter.SortingType sortingType = CategoryFilter.SortingType.of(uri.getQueryParameter(PARAM_SORTING_TYPE));
        // A URI whose orderType maps to LOW_PRICE gets ASC even if its sortingType parameter asked
        // for another order.
        if (orderType == CategoryFilter.OrderType.LOW_PRICE) {
            sortingType = CategoryFilter.SortingType.ASC;
        }

        categoryFilter = CategoryFilter.createCategoryDetailFilter(orderType, priceType, sortingType);
    }

    @Override
    public boolean isValid() {
        // Only the category code and media type are required; title, tag code, on-air and the
        // filter parameters may all be absent.
        return StringUtils.isNotBlank(categoryCode) && mediaType != null;
    }
}
