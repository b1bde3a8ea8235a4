/*
 * Declares one Retrofit call that fetches autocomplete suggestions; the keyword is appended as q
 * after the fixed query parameters in the path.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.search.AutoCompleteResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AutoCompleteApi {

    @GET("ac?frm=vodapp_nv&st=1&t_koreng=1&r_lt=1")
    Call<AutoCompleteResult> getAutoComplete(@Query("q") String searchKeyword);

}
