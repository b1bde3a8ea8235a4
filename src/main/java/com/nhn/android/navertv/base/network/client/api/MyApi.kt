/*
 * Retrofit endpoints for the user's library and watch history: paged reads of library groups and
 * their items, PUT edits to one group or to the group list, and reading or deleting watch-history
 * entries. Every method returns an unexecuted Call, so nothing is sent until the caller executes
 * or enqueues it.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.my.LibraryEditParam
import com.nhn.android.navertv.base.network.client.model.my.LibraryEditStatusResult
import com.nhn.android.navertv.base.network.client.model.my.LibraryGroupEditParam
import com.nhn.android.navertv.base.network.client.model.my.LibraryGroupResult
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoriesResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MyApi {

    /**
     * offset and count page the group list, and the Boolean flags are sent as the literal strings
     * true or false.
     */
    @GET ("v1/libraries")
    fun getLibraries(
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("showExpired") showExpired: Boolean,
        @Query("sort") sort: String,
        @Query("category") category: String,
        @Query("filterAdult") filterAdult: Boolean
    ): Call<BaseModel<LibraryGroupResult>>

    /**
     * Fills the {libraryGroupSeq} segment from the Int and returns the same LibraryGroupResult
     * shape as getLibraries, adding an order parameter next to sort.
     */
    @GET ("v1/libraries/{libraryGroupSeq}/items")
    fun getLibraryItem(
        @Path("libraryGroupSeq") libraryGroupSeq: Int,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("showExpired") showExpired: Boolean,
        @Query("sort") sort: String,
        @Query("order") order: String,
        @Query("filterAdult") filterAdult: Boolean
    ): Call<BaseModel<LibraryGroupResult>>

    @PUT ("v2/libraries/{libraryGroupSeq}")
    fun editLibraries(
        @Path("libraryGroupSeq") libraryGroupSeq: Int,
        @Body param: LibraryEditParam
    ): Call<BaseModel<LibraryEditStatusResult>>

    /**
     * Unlike editLibraries, this call puts no group number in the path, so the body alone carries
     * the edit.
     */
    @PUT ("v2/libraries")
    fun editLibraryGroups(
        @Body param: LibraryGroupEditParam
    ): Call<BaseModel<LibraryEditStatusResult>>

    @GET ("v1/watchHistories")
    fun getWatchHistories(
        @Query("watchHistoryType") watchHistoryType: String,
        @Query("count") count: Int
    ): Call<BaseModel<WatchHistoriesResult>>

    @DELETE("v1/watchHistories/{contentsSeq}")
    fun deleteWatchHistory(
        @Path("contentsSeq") contentsSeq: Int,
    ): Call<BaseModel<Boolean>>
}
