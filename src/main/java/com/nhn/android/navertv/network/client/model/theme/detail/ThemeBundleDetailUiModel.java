/*
 * Wraps one HomeProduct as a list row. The DiffItem identity and contents checks are handed to the
 * product's own methods, so two rows compare exactly as their products do.
 */
package com.nhn.android.navertv.network.client.model.theme.detail;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.ui.model.UiModel;

public class ThemeBundleDetailUiModel implements UiModel, DiffItem<ThemeBundleDetailUiModel> {

    @NonNull
    private final HomeProduct homeProduct;

    public ThemeBundleDetailUiModel(@NonNull HomeProduct homeProduct) {
        this.homeProduct = homeProduct;
    }

    @NonNull
    public HomeProduct getHomeProduct() {
        return homeProduct;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ThemeBundleDetailUiModel themeBundleDetailUiModel) {
        // Contents equality is whatever HomeProduct.areContentsTheSame decides for the two
        // products.
        return homeProduct.areContentsTheSame(themeBundleDetailUiModel.getHomeProduct());
    }

    @Override
    public boolean areItemsTheSame(@NonNull ThemeBundleDetailUiModel themeBundleDetailUiModel) {
        // Item identity is whatever HomeProduct.areItemsTheSame decides.
        return homeProduct.areItemsTheSame(themeBundleDetailUiModel.getHomeProduct());
    }

}
