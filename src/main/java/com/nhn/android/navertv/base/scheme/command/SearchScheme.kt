/*
 * Parses a search URI into a query, a search type and a sort order. init stores the raw results,
 * and the public getters fill in defaults so their non-null types hold. Validity rests on the
 * query alone. Only the URI and scheme id are parceled, in the order CREATOR reads them back.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.SearchOrderBy
import com.nhn.android.navertv.base.constants.SearchType
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

data class SearchScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {
    companion object {
        private const val PARAM_QUERY = "query"
        private const val PARAM_TYPE = "type"
        private const val PARAM_ORDER_TYPE = "orderType"

        @JvmField
        val CREATOR: Parcelable.Creator<SearchScheme> = object : Parcelable.Creator<SearchScheme> {
            override fun createFromParcel(parcel: Parcel): SearchScheme{
                return SearchScheme(
                    parcel.readParcelable(SearchScheme::class.java.classLoader)!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SearchScheme?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var _query: String? = null
    private var _searchType: SearchType? = null
    private var _searchOrderBy: SearchOrderBy? = null

    /**
     * A null stored value maps to an empty query, ALL type and ACCURACY order, and these defaults
     * are also what the getters return before init runs.
     */
    val query: String
        get() = _query ?: ""
    val searchType: SearchType
        get() = _searchType ?: SearchType.ALL
    val searchOrderBy: SearchOrderBy
        get() = _searchOrderBy ?: SearchOrderBy.ACCURACY

    override val schemeType: SchemeType get() = SchemeType.SEARCH

    override fun init(uri: Uri) {
        _query = uri.getQueryParameter(PARAM_QUERY)
        // Converting each raw string is left to SearchType.of and SearchOrderBy.of, and an absent
        // parameter reaches them as null.
        _searchType = SearchType.of(uri.getQueryParameter(PARAM_TYPE))
        _searchOrderBy = SearchOrderBy.of(uri.getQueryParameter(PARAM_ORDER_TYPE))
    }

    /**
     * A missing or whitespace-only query such as query=%20%20 fails, whatever type and orderType
     * hold.
     */
    override fun isValid(): Boolean {
        return !_query.isNullOrBlank()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }
}
