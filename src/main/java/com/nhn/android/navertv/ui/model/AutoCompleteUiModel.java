/*
 * Immutable pair of the text a search was made with and the AutoCompleteResult it produced, so
 * both travel together; neither value is checked for null.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.network.client.model.search.AutoCompleteResult;

public class AutoCompleteUiModel {

    private final AutoCompleteResult autoCompleteResult;
    private final String searchText;

    public AutoCompleteUiModel(final String searchText, final AutoCompleteResult autoCompleteResult) {
        this.searchText = searchText;
        this.autoCompleteResult = autoCompleteResult;
    }

    public AutoCompleteResult getAutoCompleteResult() {
        return autoCompleteResult;
    }

    public String getSearchText() {
        return searchText;
    }
}
