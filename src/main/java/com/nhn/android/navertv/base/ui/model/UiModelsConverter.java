/*
 * Static helper that turns a list of Visual objects into their UI models.
 */
package com.nhn.android.navertv.base.ui.model;

import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class UiModelsConverter {

    private UiModelsConverter() {
        // do nothing
    }

    @NonNull
    public static <T extends Visual<R>, R extends UiModel> List<R> getModels(List<T> models) {
        final List<R> uiModels = new ArrayList<>();

        // A null or empty input yields a new empty list, never null.
        if (CollectionUtils.isEmpty(models)) {
            return uiModels;
        }

        for (T model : models) {
            // Null elements are dropped, so the result can be shorter than the input; for example
            // [a, null, b] gives two models.
            if (model == null) {
                continue;
            }
            uiModels.add(model.toUiModel());
        }

        return uiModels;
    }
}
