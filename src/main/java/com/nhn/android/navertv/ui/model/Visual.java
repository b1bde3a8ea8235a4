/*
 * Contract for a data object that converts itself into a UiModel of type T; UiModelsConverter
 * calls it once per list item.
 */
package com.nhn.android.navertv.ui.model;

public interface Visual<T extends UiModel> {
	T toUiModel();
}
