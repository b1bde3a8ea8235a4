package com.nhn.android.navertv.base.ui.model;

/**
 * 비지니스 로직에서 필요한 모델(dto)과 UI 모델의 중간 객체
 */
public interface Visual<T extends UiModel> {

    /**
     * UiModelsConverter calls this once for each non-null list element.
     */
    T toUiModel();
}
