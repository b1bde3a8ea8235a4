/*
 * Search deep-link command holding a query plus an optional search type and sort order taken from
 * the URI. init reads the query, type and orderType parameters. isValid accepts the link only when
 * the query has non-blank text.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SearchScheme extends NScheme {
    static final String PARAM_QUERY = "query";
    static final String PARAM_TYPE = "type";
    static final String PARAM_ORDER_TYPE = "orderType";

    /**
     * Package-private so the Parcel wrapper in this package can read and assign these fields
     * directly.
     */
    String query;
    SearchType searchType;
    SearchOrderBy searchOrderBy;

    @ParcelConstructor
    public SearchScheme(@NonNull Uri uri) {
        super(uri);
    }

    public String getQuery() {
        return query;
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.SEARCH;
    }

    public SearchOrderBy getSearchOrderBy() {
        return searchOrderBy;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        query = uri.getQueryParameter(PARAM_QUERY);
        // Raw strings go through SearchType.of and SearchOrderBy.of, which decide how an unknown
        // or absent value maps.
        searchType = SearchType.of(uri.getQueryParameter(PARAM_TYPE));
        searchOrderBy = SearchOrderBy.of(uri.getQueryParameter(PARAM_ORDER_TYPE));
    }

    @Override
    public boolean isValid() {
        // Example: ?query=drama is valid, while ?query=%20 or a link with no query is not,
        // whatever the type and order say.
        return StringUtils.isNotBlank(query);
    }
}
