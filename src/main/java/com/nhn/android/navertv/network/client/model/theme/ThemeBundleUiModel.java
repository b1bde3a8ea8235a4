/*
 * Splits the bundle list of one ThemeBundleResult by position. Index 0 and index 1 are handed out
 * through the two getters, and every bundle from OTHER_HOME_THEME_INDEX onward becomes its own
 * HomeThemeView. Every method reads the wrapped result's list again when it is called, so it keeps
 * no state of its own beyond that reference.
 */
package com.nhn.android.navertv.network.client.model.theme;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.ui.view.HomeThemeView;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemeBundleUiModel {

    /**
     * The value is 2 because indexes 0 and 1 are taken by the first and second getters.
     */
    public static final int OTHER_HOME_THEME_INDEX = 2;

    private final ThemeBundleResult themeBundleResult;

    @Nullable
    public Bundles getFirstHomeThemeBundles() {
        List<Bundles> bundles = themeBundleResult.getBundleList();
        if(CollectionUtils.isEmpty(bundles)) {
            return null;
        } else {
            return bundles.get(0);
        }
    }

    @Nullable
    public Bundles getSecondHomeThemeBundles() {
        List<Bundles> bundles = themeBundleResult.getBundleList();
        // The size check guards get(1). With one bundle the result is null, and with two or more
        // it is the second one.
        if(CollectionUtils.isEmpty(bundles) || bundles.size() <= 1) {
            return null;
        } else {
            return bundles.get(1);
        }
    }

    public ThemeBundleUiModel(@NonNull ThemeBundleResult themeBundleResult) {
        this.themeBundleResult = themeBundleResult;
    }

    public List<HomeThemeView> createOthersHomeThemeView(@NonNull Context context, @NonNull HomeThemeView.OnThemeClickListener onThemeClickListener) {
        List<HomeThemeView> views = new ArrayList<>();

        List<Bundles> homeThemes = themeBundleResult.getBundleList();
        int size = homeThemes == null ? 0 : homeThemes.size();
        // This early return also covers a null list, which counts as size 0. With size 2 the check
        // passes but the loop never runs, so the list is still empty. With size 5, indexes 2, 3
        // and 4 are tried.
        if(size < OTHER_HOME_THEME_INDEX) {
            return views;
        }

        for(int index = OTHER_HOME_THEME_INDEX; index < size; index++) {
            Bundles bundles = homeThemes.get(index);
            // Bundles whose product list is empty get no view, so the result can hold fewer views
            // than size minus 2.
            if(!CollectionUtils.isEmpty(bundles.getProductList())) {
                HomeThemeView view = new HomeThemeView(context);
                view.setOnThemeClickListener(onThemeClickListener);
                view.setBundles(bundles);
                views.add(view);
            }
        }

        return views;
    }

    public ThemeBundleResult getThemeBundleResult() {
        return themeBundleResult;
    }

}
