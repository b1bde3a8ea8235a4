/*
 * Pairs an autocomplete result with the search text it belongs to.
 */
package com.nhn.android.navertv.base.network.client.model.search.v2

import com.nhn.android.navertv.base.ui.model.UiModel

class AutoCompleteResultUiModel(val autoCompleteResult: AutoCompleteResult) : UiModel {

    /**
     * Stays null until a caller assigns it.
     */
    var searchText: String? = null
}
