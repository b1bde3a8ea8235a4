/*
 * Contract for fragments whose lists of MyContentListUiModel items can be edited: they remove one
 * item or all selected ones, update one or many items, and keep a link to a previous
 * EditableFragment.
 */
package com.nhn.android.navertv.ui.fragment.my;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.ui.model.my.MyContentListUiModel;

import java.util.List;

public interface EditableFragment {

    void removeItem(@Nullable MyContentListUiModel uiModel);

    void removeSelectedItems();

    void setPrevEditableFragment(@Nullable EditableFragment editableFragment);

    void updateItem(@Nullable MyContentListUiModel uiModel);

    void updateItems(@Nullable List<MyContentListUiModel> uiModels);
}
