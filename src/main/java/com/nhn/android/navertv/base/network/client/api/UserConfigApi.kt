/*
 * Retrofit GET that reads the user's configuration. It takes no parameters and returns UserConfig
 * inside BaseModel.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.userconfig.UserConfig
import retrofit2.Call
import retrofit2.http.GET

interface UserConfigApi {
    // 응답 model을 basemodel 형식으로 명시
    @GET ("v1/users/configs")
    fun getUserConfigs(): Call<BaseModel<UserConfig>>
}
