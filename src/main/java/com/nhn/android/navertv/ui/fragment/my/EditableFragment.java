package com.nhn.android.navertv.ui.fragment.my;

import androidx.annotation.h0;

import com.nhn.android.navertv.ui.model.my.MyContentListUiModel;

import java.util.List;

/**
 * Editing hooks for list fragments. Every parameter is nullable, so implementations must handle
 * null.
 */
public interface EditableFragment {

    void removeItem(@h0 MyContentListUiModel uiModel);

    void removeSelectedItems();

    void setPrevEditableFragment(@h0 EditableFragment editableFragment);

    void updateItem(@h0 MyContentListUiModel uiModel);

    void updateItems(@h0 List<MyContentListUiModel> uiModels);
}
