package com.navercorp.nid.login.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * DTO for a BS token response.
 *
 * @property bsToken The BS token.
 * @property rsa The RSA key information.
 * @property loginInfo The information related to the login.
 * @property simpleTokenList The list of simple tokens associated with the login.
 * @property userInfo The user information.
 */
@Keep
data class LoginBSTokenDto(
    @SerializedName("userInfo")
    val userInfo: UserInfo,
    @SerializedName("rsa")
    val rsa: RSA,
    @SerializedName("loginInfo")
    val loginInfo: LoginInfo,
    @SerializedName("bsToken")
    val bsToken: String,
    @SerializedName("simpleTokenList")
    val simpleTokenList: List<SimpleToken>
) {

    /**
     * Most flags here, such as junior and adult, are kept as strings, while realName is parsed as
     * a Boolean, so the JSON must carry a true or false for it.
     */
    @Keep
    data class UserInfo(
        @SerializedName("id")
        val id: String,
        @SerializedName("idNo")
        val idNo: String,
        @SerializedName("idType")
        val idType: String,
        @SerializedName("junior")
        val junior: String,
        @SerializedName("nbpTerms")
        val nbpTerms: String,
        @SerializedName("privateSign")
        val privateSign: String,
        @SerializedName("birthday")
        val birthday: String,
        @SerializedName("adult")
        val adult: String,
        @SerializedName("realName")
        val realName: Boolean
    )

    @Keep
    data class RSA(
        @SerializedName("nvalue")
        val nvalue: String,
        @SerializedName("evalue")
        val evalue: String,
        @SerializedName("keyname")
        val keyname: String
    )

    /**
     * Only confidentId is declared nullable, but Gson builds objects without Kotlin null checks,
     * so any field missing from the JSON also ends up null despite its non-null type.
     */
    @Keep
    data class SimpleToken(
        @SerializedName("simpleToken")
        val simpleToken: String,
        @SerializedName("confidentId")
        val confidentId: String?,
        @SerializedName("id")
        val id: String,
        @SerializedName("simpleTokenSecret")
        val simpleTokenSecret: String
    )
}
