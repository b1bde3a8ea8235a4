/*
 * Static helper that converts a list of Visual items into their UI models, one model per non-null
 * item and in input order.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class UiModelsConverter {
	private UiModelsConverter () {}

	@NonNull
	public static <T extends Visual<R>, R extends UiModel> List<R> getModels(List<T> list) {
		List<R> models = new ArrayList<>();
		// When CollectionUtils reports the list empty, a new empty list is returned, so the result
		// is never null.
		if(CollectionUtils.isEmpty(list)) {
			return models;
		}
		for(T item : list) {
			// Null elements are dropped, so the result can be shorter than the input: [a, null, b]
			// gives two models.
			if(item != null) {
				models.add(item.toUiModel());
			}
		}

		return models;
	}
}
