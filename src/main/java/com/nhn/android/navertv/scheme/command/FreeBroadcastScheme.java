/*
 * A FREE_BROADCAST deep-link scheme that turns the orderType, sortingType and freeType query
 * parameters into a CategoryFilter when init runs. On request it hands that filter to a new
 * free-broadcasting CategoryUiModel. The categoryFilter field is package-visible, which lets the
 * Parcelable wrapper set and read it directly.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.network.client.model.category.DefinedCategoryType;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class FreeBroadcastScheme extends NScheme {

    static final String PARAM_ORDER_TYPE = "orderType";
    static final String PARAM_SORTING_TYPE = "sortingType";
    static final String PARAM_FREE_TYPE = "freeType";

    /**
     * Holds null until init runs; createCategoryUiModel passes along whatever is held, null
     * included.
     */
    CategoryFilter categoryFilter;

    @ParcelConstructor
    public FreeBroadcastScheme(@NonNull Uri uri) {
        super(uri);
    }

    @Override
    @NonNull
    public SchemeType getSchemeType() {
        return SchemeType.FREE_BROADCAST;
    }

    public CategoryUiModel createCategoryUiModel() {
        final CategoryUiModel categoryUiModel = new CategoryUiModel(DefinedCategoryType.FREE_BROADCASTING);
        categoryUiModel.setCategoryFilter(categoryFilter);

        return categoryUiModel;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        // Each of method receives the raw query value, which Uri.getQueryParameter returns as null
        // when the parameter is absent.
        CategoryFilter.OrderType orderType = CategoryFilter.OrderType.of(uri.getQueryParameter(PARAM_ORDER_TYPE));
        CategoryFilter.SortingType sortingType = CategoryFilter.SortingType.of(uri.getQueryParameter(PARAM_SORTING_TYPE));
        CategoryFilter.FreeYnType freeYnType = CategoryFilter.FreeYnType.of(uri.getQueryParameter(PARAM_FREE_TYPE));
        categoryFilter = CategoryFilter.createFreeBroadcastCategoryFilter(orderType, sortingType, freeYnType);
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
