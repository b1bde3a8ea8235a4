/*
 * Keeps the login module's saved state as typed key/value entries, and each property reads or
 * writes one key through NidPreferenceManager.load or save on every access, returning a fixed
 * default when the key is absent. Composite values (account info, login result info, one-time
 * number, RSA key) are split across several keys by a setter and rebuilt by a matching getter, so
 * both sides must list the same fields. migration() checks the stored data version, switches
 * storage to AES if that first read throws, and copies entries from a legacy per-app preference
 * file before deleting or clearing it.
 */
package com.navercorp.nid.preference

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import androidx.annotation.Keep

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.SafetyStackTracer
import com.navercorp.nid.login.NLoginManager
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResultInfo
import com.navercorp.nid.login.otn.OneTimeLoginNumber
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager
import com.navercorp.nid.nelo.NidNeloManager

import java.io.IOException

import logging.AppLog
import login.RsaKey

@Keep
@SuppressLint("LongLogTag")
object NidLoginPreferenceManager {

    private const val TAG = "NidLoginPreferenceManager"
    /**
     * migration() compares prefDataVersion against this. Any other stored value, including the 0
     * that prefDataVersion returns when the key is missing, makes it copy the legacy data.
     */
    private const val LATEST_PREFERENCE_DATA_VERSION = 530
    /**
     * Name of the legacy SharedPreferences file that migration() reads in MODE_PRIVATE and then
     * deletes or empties.
     */
    private const val OLD_LOGIN_PREF_NAME_PER_APP = "NaverLoginPreferenceData"

    private const val LAST_TRY_SIMPLE_ID = "UI_LAST_TRY_SIMPLE_ID"
    private const val LAST_SUCCESS_SIMPLE_ID = "UI_LAST_SUCCESS_SIMPLE_ID"
    private const val UI_STAY_OTN_IN_CHECKED = "UI_STAY_OTN_IN_CHECKED"

    private const val LAST_REQ_REFRESH_TIME = "LAST_REQ_REFRESH_TIME"
    private const val TIME_GAP = "TIME_GAP"
    private const val PREF_DATA_VERSION = "PREF_DATA_VERSION"

    private const val NEED_SSO_LOGIN = "NEED_SSO_LOGIN"

    // Account Info
    private const val ACCOUNT_INFO_EFFECTIVE_ID = "ACCOUNT_INFO_EFFECTIVE_ID"
    private const val ACCOUNT_INFO_NAVER_FULL_ID = "ACCOUNT_INFO_NAVER_FULL_ID"
    private const val ACCOUNT_INFO_RESULT_ID = "ACCOUNT_INFO_RESULT_ID"
    private const val ACCOUNT_INFO_BIRTHDAY = "ACCOUNT_INFO_BIRTHDAY"
    private const val ACCOUNT_INFO_IS_ADULT = "ACCOUNT_INFO_IS_ADULT"
    private const val ACCOUNT_INFO_IS_JUNIOR = "ACCOUNT_INFO_IS_JUNIOR"
    private const val ACCOUNT_INFO_IS_REAL_NAME = "ACCOUNT_INFO_IS_REAL_NAME"
    private const val ACCOUNT_INFO_IS_NBP_TERMS = "ACCOUNT_INFO_IS_NBP_TERMS"
    private const val ACCOUNT_INFO_ME2DAY_ID = "ACCOUNT_INFO_ME2DAY_ID"
    private const val ACCOUNT_INFO_PRIVATE_SIGN = "ACCOUNT_INFO_PRIVATE_SIGN"
    private const val ACCOUNT_INFO_ID_TYPE = "ACCOUNT_INFO_ID_TYPE"
    private const val ACCOUNT_INFO_ID_NO = "ACCOUNT_INFO_ID_NO"

    // Login Result Info
    private const val LOGIN_RESULT_INFO_RESULT_CODE = "LOGIN_RESULT_INFO_RESULT_CODE"
    private const val LOGIN_RESULT_INFO_SERVER_TIMESTAMP = "LOGIN_RESULT_INFO_SERVER_TIMESTAMP"
    private const val LOGIN_RESULT_INFO_DEVICE_TIMESTAMP = "LOGIN_RESULT_INFO_DEVICE_TIMESTAMP"

    private const val RSAKEY_NAME = "RSAKEY_NAME"
    private const val RSAKEY_E_VALUE = "RSAKEY_E_VALUE"
    private const val RSAKEY_N_VALUE = "RSAKEY_N_VALUE"
    private const val RSAKEY_ISSUETIME = "RSAKEY_ISSUETIME"

    // Login
    private const val LAST_ACCOUNT_BACKUP_TIME = "LAST_ACCOUNT_BACKUP_TIME"
    private const val LAST_TRY_LOGIN_ID = "TRY_LOGIN_ID"
    private const val LAST_TRY_LOGIN_TYPE = "TRY_LOGIN_TYPE"
    private const val LAST_LOGIN_FAILED = "TRY_LOGIN_FAIL" // enum: LoginFailType
    private const val KEY_SENDING_NOW = "KEY_SENDING_NOW"
    private const val KEY_SENDING_DONE = "KEY_SENDING_DONE"
    private const val OTP_IMEI_REGISTED = "OTP_IMEI_REGISTED"
    private const val LAST_LOGIN_SUCCESS_ID = "LAST_LOGIN_SUCCESS_ID"
    private const val LAST_LOGIN_SUCCESS_TIMESTAMP = "LAST_LOGIN_SUCCESS_TIMESTAMP"
    private const val LAST_LOGOUT_TIMESTAMP = "LAST_LOGOUT_TIMESTAMP"
    private const val LAST_REQ_CHECK_CONFIDENT_ID = "LAST_REQ_CHECK_CONFIDENT_ID"

    // One Time Number
    private const val OTN_STATUS = "OTN_STATUS"
    private const val OTN_NUMBER = "OTN_NUMBER"
    private const val OTN_EXPIRED_TIMESTAMP = "OTN_EXPIRED_TIMESTAMP"
    private const val OTN_MAX_EXPIRES_IN = "OTN_MAX_EXPIRES_IN"
    private const val OTN_ID = "OTN_ID"
    private const val OTN_DES = "OTN_DES"
    private const val OTN_ERROR_CODE = "OTN_ERROR_CODE"

    /**
     * The N1 and N2 groups have the same five keys. N3 adds public and private key entries, and
     * each group is exposed through its own set of properties further down.
     */
    private const val NAVER_CERTIFICATE_N1_REGISTER_COUNT = "NAVER_CERTIFICATE_N1_REGISTER_COUNT"
    private const val NAVER_CERTIFICATE_N1_KEY_ALIAS = "NAVER_CERTIFICATE_N1_KEY_ALIAS"
    private const val NAVER_CERTIFICATE_N1_UUID = "NAVER_CERTIFICATE_N1_UUID"
    private const val NAVER_CERTIFICATE_N1_USER_CERT = "NAVER_CERTIFICATE_N1_USER_CERT"
    private const val NAVER_CERTIFICATE_N1_ROOT_CERT = "NAVER_CERTIFICATE_N1_ROOT_CERT"

    private const val NAVER_CERTIFICATE_N2_REGISTER_COUNT = "NAVER_CERTIFICATE_N2_REGISTER_COUNT"
    private const val NAVER_CERTIFICATE_N2_KEY_ALIAS = "NAVER_CERTIFICATE_N2_KEY_ALIAS"
    private const val NAVER_CERTIFICATE_N2_UUID = "NAVER_CERTIFICATE_N2_UUID"
    private const val NAVER_CERTIFICATE_N2_USER_CERT = "NAVER_CERTIFICATE_N2_USER_CERT"
    private const val NAVER_CERTIFICATE_N2_ROOT_CERT = "NAVER_CERTIFICATE_N2_ROOT_CERT"

    private const val NAVER_CERTIFICATE_N3_REGISTER_COUNT = "NAVER_CERTIFICATE_N3_REGISTER_COUNT"
    private const val NAVER_CERTIFICATE_N3_KEY_ALIAS = "NAVER_CERTIFICATE_N3_KEY_ALIAS"
    private const val NAVER_CERTIFICATE_N3_UUID = "NAVER_CERTIFICATE_N3_UUID"
    private const val NAVER_CERTIFICATE_N3_PUBLIC_KEY = "NAVER_CERTIFICATE_N3_PUBLIC_KEY"
    private const val NAVER_CERTIFICATE_N3_PRIVATE_KEY = "NAVER_CERTIFICATE_N3_PRIVATE_KEY"
    private const val NAVER_CERTIFICATE_N3_USER_CERT = "NAVER_CERTIFICATE_N3_USER_CERT"
    private const val NAVER_CERTIFICATE_N3_ROOT_CERT = "NAVER_CERTIFICATE_N3_ROOT_CERT"

    private const val NAVER_SIGN_REGISTER_COUNT = "NAVER_SIGN_REGISTER_COUNT"
    private const val NAVER_SIGN_SIGNING_COUNT = "NAVER_SIGN_SIGNING_COUNT"
    private const val NAVER_SIGN_UUID = "NAVER_SIGN_UUID"
    private const val NAVER_SIGN_KEYGUARD_ID = "NAVER_SIGN_KEYGUARD_ID"
    private const val NAVER_SIGN_BIOMETRIC_ID = "NAVER_SIGN_BIOMETRIC_ID"

    private const val NAVER_APP_FCM_DEVICE_TOKEN = "NAVER_APP_FCM_DEVICE_TOKEN"

    private const val FIDO_REG_CNT = "FIDO_REG_CNT"

    /**
     * Order matters here: the version read comes first, because its failure is what triggers the
     * switch to AES storage. Copying and removal of the old file happen only when the version
     * differs. NidPreferenceManager.migration() then runs on API 23+ on every call, whether or not
     * anything was copied.
     */
    fun migration() {
        val oldSharedPreferences =
            NidAppContext.ctx.getSharedPreferences(
                OLD_LOGIN_PREF_NAME_PER_APP,
                Context.MODE_PRIVATE,
            )

        var needMigration = true

        // The first read of the stored version is the first touch of the current storage. If it
        // throws, storage is switched to AES and the version is read again. The failure is
        // reported, with a separate message when it is an IOException.
        runCatching {
            needMigration = prefDataVersion != LATEST_PREFERENCE_DATA_VERSION
        }.onFailure { e ->
            NidPreferenceManager.switchPreferenceToAES()
            // Runs inside onFailure, so if this second read also throws, the exception is not
            // caught here and leaves migration().
            needMigration = prefDataVersion != LATEST_PREFERENCE_DATA_VERSION
            if (e is IOException) {
                NidNeloManager.request(
                    NidAppContext.ctx,
                    "NidLoginPreferenceManager::migration()| NidEncryptedSharedPreferences init failed",
                    e,
                )
            } else {
                NidNeloManager.request(NidAppContext.ctx, "NidLoginPreferenceManager::migration() | $e", null)
            }
        }

        // Example: a stored version of 0 or 529 is not equal to 530, so the copy runs; a stored
        // 530 skips both the copy and the removal of the old file.
        if (needMigration) {
            // Any exception stops the copy at that point and is only reported through
            // SafetyStackTracer. Entries not yet copied are lost, because the old file is still
            // removed below.
            runCatching {
                // The three composite values are copied through this object's setters first, so
                // they are stored under the current key names. The raw entries of the old file are
                // then copied under their original keys.
                val oldPrefs = LoginPreferenceManager(NidAppContext.ctx)
                setAccountInfo(oldPrefs.accountInfo)
                setLoginResultInfo(oldPrefs.loginResultInfo)
                setOtn(oldPrefs.otn)

                // Copy each old entry, retrying up to three times until the stored value reads back equal
                for ((key, value) in oldSharedPreferences.all) {
                    for (attempt in 0 until 3) {
                        // set dispatches on the runtime type. A value of any type other than
                        // String, Boolean, Int, Long or Float (for example a string set) is only
                        // logged and not stored.
                        this@NidLoginPreferenceManager[key] = value
                        val loaded = this@NidLoginPreferenceManager[key, value]
                        // get returns null for unsupported types, and a null value never passes
                        // this check, so both cases use all three attempts. Example: an Int 7 that
                        // loads back as 7 stops after the first attempt.
                        if (value != null && value == loaded) {
                            break
                        }
                    }
                }
            }.onFailure { e ->
                SafetyStackTracer.request(NidAppContext.ctx, "NidLoginPreferenceManager::migration() | $e")
            }

            // deleteSharedPreferences exists only from API 24. Older versions clear the file's
            // contents instead; apply() writes that asynchronously, and the empty file stays on
            // disk.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NidAppContext.ctx.deleteSharedPreferences(OLD_LOGIN_PREF_NAME_PER_APP)
            } else {
                oldSharedPreferences.edit().run {
                    clear()
                    apply()
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NidPreferenceManager.migration()
        }
    }

    /**
     * Picks the load overload, and its default, from the runtime type of value, so the result has
     * the same type as the value and the equality check in migration() compares like with like.
     * The String? branch comes first and also matches null, so a null value is read as a String
     * with "" as default. Example: value 5L matches the Long branch and loads with default 0L.
     */
    private operator fun get(
        key: String,
        value: Any?,
    ): Any? {
        return when (value) {
            is String? -> {
                NidPreferenceManager.load(key, "")
            }

            is Boolean -> {
                NidPreferenceManager.load(key, false)
            }

            is Int -> {
                NidPreferenceManager.load(key, 0)
            }

            is Long -> {
                NidPreferenceManager.load(key, 0L)
            }

            is Float -> {
                NidPreferenceManager.load(key, 0.0f)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Mirrors get's type dispatch. Because the String? branch also matches null, a null value is
     * passed to the String overload of save rather than being rejected. Anything not covered by a
     * branch is only logged through AppLog.
     */
    private operator fun set(
        key: String,
        value: Any?,
    ) {
        when (value) {
            is String? -> {
                NidPreferenceManager.save(key, value)
            }

            is Boolean -> {
                NidPreferenceManager.save(key, value)
            }

            is Int -> {
                NidPreferenceManager.save(key, value)
            }

            is Long -> {
                NidPreferenceManager.save(key, value)
            }

            is Float -> {
                NidPreferenceManager.save(key, value)
            }

            else -> {
                AppLog.print(
                    TAG,
                    "Preferences Set() fail | key:$key",
                )
            }
        }
    }

    /**
     * Starts from the mAccountInfo instance of a fresh LoginResult and overwrites each field from
     * its own key. Missing keys give "" for strings and false for flags. A new account field needs
     * a key constant, a property, and a line here and in setAccountInfo.
     */
    fun getAccountInfo(): LoginResult.AccountInfo {
        return LoginResult().mAccountInfo.apply {
            setResultId(accountInfoResultId)
            mEffectiveId = accountInfoEffectiveId
            mNaverFullId = accountInfoNaverFullId
            mIsJunior = accountInfoIsJunior
            mIsAdult = accountInfoIsAdult
            mIsRealname = accountInfoIsRealName
            setIsNbpTerms(accountInfoIsNbpTerms)
            mBirthday = accountInfoBirthday
            setMe2DayId(accountInfoMe2dayId)
            mPrivateSign = accountInfoPrivateSign
            mIdType = accountInfoIdType
            mIdNo = accountInfoIdNo
        }
    }

    /**
     * Writes one entry per field with a separate save call each. getAccountInfo reads the same
     * twelve keys back.
     */
    fun setAccountInfo(accountInfo: LoginResult.AccountInfo) {
        accountInfoResultId = accountInfo.getResultId()
        accountInfoEffectiveId = accountInfo.mEffectiveId
        accountInfoNaverFullId = accountInfo.mNaverFullId
        accountInfoIsJunior = accountInfo.mIsJunior
        accountInfoIsAdult = accountInfo.mIsAdult
        accountInfoIsRealName = accountInfo.mIsRealname
        accountInfoIsNbpTerms = accountInfo.getIsNbpTerms()
        accountInfoBirthday = accountInfo.mBirthday
        accountInfoMe2dayId = accountInfo.getMe2DayId()
        accountInfoPrivateSign = accountInfo.mPrivateSign
        accountInfoIdType = accountInfo.mIdType
        accountInfoIdNo = accountInfo.mIdNo
    }

    fun getLoginResultInfo(): LoginResultInfo {
        return LoginResultInfo().also {
            // The result code is stored as the enum's name (see setLoginResultInfo) and parsed
            // back with fromString. A missing entry passes "" to it.
            it.mResultCode = LoginResult.LoginResultType.fromString(loginResultInfoResultCode)
            it.mServerTimestamp = loginResultInfoServerTimestamp
            it.mDeviceTimestamp = loginResultInfoDeviceTimestamp
        }
    }

    fun setLoginResultInfo(loginResultInfo: LoginResultInfo) {
        loginResultInfoResultCode = loginResultInfo.mResultCode.name
        loginResultInfoServerTimestamp = loginResultInfo.mServerTimestamp
        loginResultInfoDeviceTimestamp = loginResultInfo.mDeviceTimestamp
    }

    /**
     * Combines the two composite reads into one new LoginResult. Nothing is cached, so each call
     * rebuilds both parts from storage.
     */
    fun getLoginResult(): LoginResult {
        return LoginResult().apply {
            // The call is qualified so it resolves to this object's method inside the apply block,
            // whose receiver is the new LoginResult.
            mAccountInfo = this@NidLoginPreferenceManager.getAccountInfo()
            mLoginResultInfo = getLoginResultInfo()
        }
    }

    fun setLoginResult(loginResult: LoginResult) {
        setAccountInfo(loginResult.mAccountInfo)
        setLoginResultInfo(loginResult.mLoginResultInfo)
    }

    /**
     * A null or empty id returns early and leaves both the stored id and the stored type
     * untouched, so the type is never written without an id.
     */
    fun setLastLoginData(
        id: String?,
        loginType: LoginType,
    ) {
        if (id.isNullOrEmpty()) {
            return
        }
        lastTryLoginId = id
        lastTryLoginType = loginType
    }

    /**
     * Null key parts are stored as "" rather than null. The issue time is stored as given.
     */
    fun setRSAKey(
        keyName: String?,
        eValue: String?,
        nValue: String?,
        issueTime: Long,
    ) {
        rsaKeyName = keyName ?: ""
        rsaKeyEValue = eValue ?: ""
        rsaKeyNValue = nValue ?: ""
        rsaKeyIssueTime = issueTime
    }

    /**
     * Builds the key from the stored name, e and n values only. The issue time is not passed in
     * and is read separately through rsaKeyIssueTime.
     */
    fun getRSAKey(): RsaKey {
        return RsaKey(
            NidAppContext.ctx,
            rsaKeyName,
            rsaKeyEValue,
            rsaKeyNValue,
        )
    }

    /**
     * A missing or empty status entry means no number is stored, and a default OneTimeLoginNumber
     * is returned. Otherwise each field is loaded with its own fallback, as shown below.
     */
    fun getOtn(): OneTimeLoginNumber {
        // Casting null to String? selects the String overload of load with a null default, so a
        // missing key yields null and counts as empty.
        return if (NidPreferenceManager.load(OTN_STATUS, null as String?).isNullOrEmpty()) {
            OneTimeLoginNumber()
        } else {
            OneTimeLoginNumber().apply {
                responseStat =
                    OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(
                        NidPreferenceManager.load(
                            OTN_STATUS,
                            "",
                        ),
                    )
                number = NidPreferenceManager.load(OTN_NUMBER, "")
                // Falls back to the current time in seconds. Example: 1_000_123 ms divided by 1000
                // in Long arithmetic gives 1_000.
                expiresAt =
                    NidPreferenceManager.load(
                        OTN_EXPIRED_TIMESTAMP,
                        System.currentTimeMillis() / 1000,
                    )
                maxExpiresIn = NidPreferenceManager.load(OTN_MAX_EXPIRES_IN, 33L)
                fullId = NidPreferenceManager.load(OTN_ID, "")
                description = NidPreferenceManager.load(OTN_DES, "")
                errorCode = NidPreferenceManager.load(OTN_ERROR_CODE, -1)
            }
        }
    }

    /**
     * Writes all seven fields every time, including default ones. removeOtn relies on this to
     * overwrite a previously stored number. The status is stored by its enum name, which getOtn
     * reads back with fromString.
     */
    fun setOtn(otn: OneTimeLoginNumber) {
        NidPreferenceManager.save(OTN_STATUS, otn.responseStat.name)
        NidPreferenceManager.save(OTN_NUMBER, otn.number)
        NidPreferenceManager.save(OTN_EXPIRED_TIMESTAMP, otn.expiresAt)
        NidPreferenceManager.save(OTN_MAX_EXPIRES_IN, otn.maxExpiresIn)
        NidPreferenceManager.save(OTN_ID, otn.fullId)
        NidPreferenceManager.save(OTN_DES, otn.description)
        NidPreferenceManager.save(OTN_ERROR_CODE, otn.errorCode)
    }

    /**
     * An invalid number is dropped without touching storage, so the previously stored number stays
     * readable through getOtn.
     */
    fun saveOtn(otn: OneTimeLoginNumber) {
        if (!otn.isValid) {
            return
        }
        setOtn(otn)
    }

    /**
     * Overwrites every OTN key with the values of a fresh default instance instead of removing the
     * keys.
     */
    fun removeOtn() {
        setOtn(OneTimeLoginNumber())
    }

    var lastTrySimpleId: String?
        get() {
            return NidPreferenceManager.load(LAST_TRY_SIMPLE_ID, "")
        }
        set(simpleId) {
            NidPreferenceManager.save(LAST_TRY_SIMPLE_ID, simpleId)
        }

    var lastSuccessSimpleId: String?
        get() {
            return NidPreferenceManager.load(LAST_SUCCESS_SIMPLE_ID, "")
        }
        set(simpleId) {
            NidPreferenceManager.save(LAST_SUCCESS_SIMPLE_ID, simpleId)
        }

    /**
     * Defaults to true when never saved, unlike most flags in this object, which default to false.
     */
    var uiStayOtnInChecked: Boolean
        get() {
            return NidPreferenceManager.load(UI_STAY_OTN_IN_CHECKED, true)
        }
        set(checked) {
            NidPreferenceManager.save(UI_STAY_OTN_IN_CHECKED, checked)
        }

    var lastReqRefreshTime: Long
        get() {
            return NidPreferenceManager.load(LAST_REQ_REFRESH_TIME, 0L)
        }
        set(time) {
            NidPreferenceManager.save(LAST_REQ_REFRESH_TIME, time)
        }

    var timeGap: Long
        get() {
            return NidPreferenceManager.load(TIME_GAP, 0L)
        }
        set(gap) {
            NidPreferenceManager.save(TIME_GAP, gap)
        }

    /**
     * Read by migration() to decide whether legacy data must be copied. A missing key reads as 0.
     */
    var prefDataVersion: Int
        get() {
            return NidPreferenceManager.load(PREF_DATA_VERSION, 0)
        }
        set(version) {
            NidPreferenceManager.save(PREF_DATA_VERSION, version)
        }

    /**
     * Defaults to true when never saved.
     */
    var needSSOLogin: Boolean
        get() {
            return NidPreferenceManager.load(NEED_SSO_LOGIN, true)
        }
        set(needs) {
            NidPreferenceManager.save(NEED_SSO_LOGIN, needs)
        }

    // Account Info
    var accountInfoEffectiveId: String?
        get() {
            // this.KEY refers to the object's own constant and is the same as the unqualified name
            // used by other properties.
            return NidPreferenceManager.load(this.ACCOUNT_INFO_EFFECTIVE_ID, "")
        }
        set(effectiveId) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_EFFECTIVE_ID, effectiveId)
        }

    var accountInfoNaverFullId: String?
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_NAVER_FULL_ID, "")
        }
        set(naverFullId) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_NAVER_FULL_ID, naverFullId)
        }

    var accountInfoResultId: String?
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_RESULT_ID, "")
        }
        set(resultId) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_RESULT_ID, resultId)
        }

    var accountInfoBirthday: String?
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_BIRTHDAY, "")
        }
        set(birthday) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_BIRTHDAY, birthday)
        }

    var accountInfoIdType: String?
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_ID_TYPE, "")
        }
        set(idType) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_ID_TYPE, idType)
        }

    var accountInfoIdNo: String?
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_ID_NO, "")
        }
        set(idNo) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_ID_NO, idNo)
        }

    var accountInfoPrivateSign: String?
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_PRIVATE_SIGN, "")
        }
        set(privateSign) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_PRIVATE_SIGN, privateSign)
        }

    var accountInfoMe2dayId: String?
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_ME2DAY_ID, "")
        }
        set(me2dayId) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_ME2DAY_ID, me2dayId)
        }

    var accountInfoIsJunior: Boolean
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_IS_JUNIOR, false)
        }
        set(isJunior) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_IS_JUNIOR, isJunior)
        }

    var accountInfoIsAdult: Boolean
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_IS_ADULT, false)
        }
        set(isAdult) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_IS_ADULT, isAdult)
        }

    var accountInfoIsRealName: Boolean
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_IS_REAL_NAME, false)
        }
        set(isRealName) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_IS_REAL_NAME, isRealName)
        }

    var accountInfoIsNbpTerms: Boolean
        get() {
            return NidPreferenceManager.load(this.ACCOUNT_INFO_IS_NBP_TERMS, false)
        }
        set(isNbpTerms) {
            NidPreferenceManager.save(this.ACCOUNT_INFO_IS_NBP_TERMS, isNbpTerms)
        }

    // Login Result Info
    var loginResultInfoResultCode: String?
        get() {
            // Holds the LoginResultType enum name written by setLoginResultInfo, not a free-form
            // code.
            return NidPreferenceManager.load(this.LOGIN_RESULT_INFO_RESULT_CODE, "")
        }
        set(resultCode) {
            NidPreferenceManager.save(this.LOGIN_RESULT_INFO_RESULT_CODE, resultCode)
        }

    var loginResultInfoServerTimestamp: String?
        get() {
            return NidPreferenceManager.load(this.LOGIN_RESULT_INFO_SERVER_TIMESTAMP, "")
        }
        set(serverTimestamp) {
            NidPreferenceManager.save(this.LOGIN_RESULT_INFO_SERVER_TIMESTAMP, serverTimestamp)
        }

    var loginResultInfoDeviceTimestamp: String?
        get() {
            return NidPreferenceManager.load(this.LOGIN_RESULT_INFO_DEVICE_TIMESTAMP, "")
        }
        set(deviceTimestamp) {
            NidPreferenceManager.save(this.LOGIN_RESULT_INFO_DEVICE_TIMESTAMP, deviceTimestamp)
        }

    /**
     * Set as a group by setRSAKey, which turns null parts into "" before they reach these setters.
     */
    var rsaKeyName: String?
        get() {
            return NidPreferenceManager.load(this.RSAKEY_NAME, "")
        }
        set(`val`) {
            NidPreferenceManager.save(this.RSAKEY_NAME, `val`)
        }

    var rsaKeyEValue: String?
        get() {
            return NidPreferenceManager.load(this.RSAKEY_E_VALUE, "")
        }
        set(`val`) {
            NidPreferenceManager.save(this.RSAKEY_E_VALUE, `val`)
        }

    var rsaKeyNValue: String?
        get() {
            return NidPreferenceManager.load(this.RSAKEY_N_VALUE, "")
        }
        set(`val`) {
            NidPreferenceManager.save(this.RSAKEY_N_VALUE, `val`)
        }

    var rsaKeyIssueTime: Long
        get() {
            return NidPreferenceManager.load(this.RSAKEY_ISSUETIME, 0L)
        }
        set(time) {
            NidPreferenceManager.save(this.RSAKEY_ISSUETIME, time)
        }

    var lastTryLoginId: String?
        get() {
            return NidPreferenceManager.load(
                LAST_TRY_LOGIN_ID,
                "",
            )
        }
        set(id) {
            NidPreferenceManager.save(
                LAST_TRY_LOGIN_ID,
                id,
            )
        }

    /**
     * Stored as the string from getValue() and parsed back with fromString. A missing entry passes
     * "" to fromString.
     */
    var lastTryLoginType: LoginType
        get() {
            return LoginType.fromString(NidPreferenceManager.load(LAST_TRY_LOGIN_TYPE, ""))
        }
        set(type) {
            NidPreferenceManager.save(LAST_TRY_LOGIN_TYPE, type.getValue())
        }

    var lastAccountBackupTime: Long
        get() {
            return NidPreferenceManager.load(LAST_ACCOUNT_BACKUP_TIME, 0L)
        }
        set(backupTime) {
            NidPreferenceManager.save(LAST_ACCOUNT_BACKUP_TIME, backupTime)
        }

    /**
     * Stored as the LoginFailType's value string and parsed back with fromString, like
     * lastTryLoginType.
     */
    var lastLoginFailed: LoginFailType
        get() = LoginFailType.fromString(NidPreferenceManager.load(LAST_LOGIN_FAILED, ""))
        set(loginFailed) = NidPreferenceManager.save(LAST_LOGIN_FAILED, loginFailed.value)

    var keySendingNow: String?
        get() {
            return NidPreferenceManager.load(this.KEY_SENDING_NOW, "")
        }
        set(now) {
            // Null is turned into "" before saving, so after clearing, a read returns "" and
            // cannot be told apart from an empty value.
            NidPreferenceManager.save(this.KEY_SENDING_NOW, now ?: "")
        }

    var keySendingDone: String?
        get() {
            return NidPreferenceManager.load(this.KEY_SENDING_DONE, "")
        }
        set(done) {
            NidPreferenceManager.save(this.KEY_SENDING_DONE, done ?: "")
        }

    var otpImeiRegisted: String?
        get() {
            return NidPreferenceManager.load(this.OTP_IMEI_REGISTED, "")
        }
        set(registed) {
            NidPreferenceManager.save(this.OTP_IMEI_REGISTED, registed)
        }

    var lastLoginSuccessId: String?
        get() = NidPreferenceManager.load(LAST_LOGIN_SUCCESS_ID, "")
        set(id) = NidPreferenceManager.save(LAST_LOGIN_SUCCESS_ID, id)

    var lastLoginSuccessTimestamp: Long
        get() = NidPreferenceManager.load(LAST_LOGIN_SUCCESS_TIMESTAMP, 0L)
        set(timestamp) = NidPreferenceManager.save(LAST_LOGIN_SUCCESS_TIMESTAMP, timestamp)

    var lastLogoutTimestamp: Long
        get() = NidPreferenceManager.load(LAST_LOGOUT_TIMESTAMP, 0L)
        set(timestamp) = NidPreferenceManager.save(LAST_LOGOUT_TIMESTAMP, timestamp)

    // Naver Certification
    var naverCertificateN1RegisterCount: Int
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N1_REGISTER_COUNT, 0)
        set(count) = NidPreferenceManager.save(NAVER_CERTIFICATE_N1_REGISTER_COUNT, count)

    var naverCertificateN1KeyAlias: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N1_KEY_ALIAS, "")
        set(keyAlias) = NidPreferenceManager.save(NAVER_CERTIFICATE_N1_KEY_ALIAS, keyAlias)

    var naverCertificateN1UserCert: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N1_USER_CERT, "")
        set(userCert) = NidPreferenceManager.save(NAVER_CERTIFICATE_N1_USER_CERT, userCert)

    var naverCertificateN1RootCert: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N1_ROOT_CERT, "")
        set(rootCert) = NidPreferenceManager.save(NAVER_CERTIFICATE_N1_ROOT_CERT, rootCert)

    var naverCertificateN1Uuid: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N1_UUID, "")
        set(n1Uuid) = NidPreferenceManager.save(NAVER_CERTIFICATE_N1_UUID, n1Uuid)

    var naverCertificateN2RegisterCount: Int
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N2_REGISTER_COUNT, 0)
        set(count) = NidPreferenceManager.save(NAVER_CERTIFICATE_N2_REGISTER_COUNT, count)

    var naverCertificateN2KeyAlias: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N2_KEY_ALIAS, "")
        set(keyAlias) = NidPreferenceManager.save(NAVER_CERTIFICATE_N2_KEY_ALIAS, keyAlias)

    var naverCertificateN2UserCert: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N2_USER_CERT, "")
        set(userCert) = NidPreferenceManager.save(NAVER_CERTIFICATE_N2_USER_CERT, userCert)

    var naverCertificateN2RootCert: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N2_ROOT_CERT, "")
        set(rootCert) = NidPreferenceManager.save(NAVER_CERTIFICATE_N2_ROOT_CERT, rootCert)

    var naverCertificateN2Uuid: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N2_UUID, "")
        set(uuid) = NidPreferenceManager.save(NAVER_CERTIFICATE_N2_UUID, uuid)

    var naverCertificateN3RegisterCount: Int
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N3_REGISTER_COUNT, 0)
        set(count) = NidPreferenceManager.save(NAVER_CERTIFICATE_N3_REGISTER_COUNT, count)

    var naverCertificateN3KeyAlias: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N3_KEY_ALIAS, "")
        set(keyAlias) = NidPreferenceManager.save(NAVER_CERTIFICATE_N3_KEY_ALIAS, keyAlias)

    var naverCertificateN3UserCert: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N3_USER_CERT, "")
        set(userCert) = NidPreferenceManager.save(NAVER_CERTIFICATE_N3_USER_CERT, userCert)

    var naverCertificateN3RootCert: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N3_ROOT_CERT, "")
        set(rootCert) = NidPreferenceManager.save(NAVER_CERTIFICATE_N3_ROOT_CERT, rootCert)

    var naverCertificateN3Uuid: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N3_UUID, "")
        set(uuid) = NidPreferenceManager.save(NAVER_CERTIFICATE_N3_UUID, uuid)

    var naverCertificateN3PublicKey: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N3_PUBLIC_KEY, "")
        set(publicKey) = NidPreferenceManager.save(NAVER_CERTIFICATE_N3_PUBLIC_KEY, publicKey)

    var naverCertificateN3PrivateKey: String?
        get() = NidPreferenceManager.load(NAVER_CERTIFICATE_N3_PRIVATE_KEY, "")
        set(privateKey) = NidPreferenceManager.save(NAVER_CERTIFICATE_N3_PRIVATE_KEY, privateKey)

    /**
     * The deprecated NAVER_SIGN properties still read and write their keys as before; the
     * annotation only warns callers at compile time.
     */
    @Deprecated("This field was deprecated")
    var naverSignRegisterCount: Int
        get() = NidPreferenceManager.load(NAVER_SIGN_REGISTER_COUNT, 0)
        set(count) = NidPreferenceManager.save(NAVER_SIGN_REGISTER_COUNT, count)

    @Deprecated("This field was deprecated")
    var naverSignSigningCount: Int
        get() = NidPreferenceManager.load(NAVER_SIGN_SIGNING_COUNT, 0)
        set(count) = NidPreferenceManager.save(NAVER_SIGN_SIGNING_COUNT, count)

    @Deprecated("This field was deprecated")
    var naverSignUuid: String?
        get() = NidPreferenceManager.load(NAVER_SIGN_UUID, "")
        set(uuid) = NidPreferenceManager.save(NAVER_SIGN_UUID, uuid)

    @Deprecated("This field was deprecated")
    var naverSignKeyguardId: String?
        get() = NidPreferenceManager.load(NAVER_SIGN_KEYGUARD_ID, "")
        set(keyguardId) = NidPreferenceManager.save(NAVER_SIGN_KEYGUARD_ID, keyguardId)

    @Deprecated("This field was deprecated")
    var naverSignBiometricId: String?
        get() = NidPreferenceManager.load(NAVER_SIGN_BIOMETRIC_ID, "")
        set(biometricId) = NidPreferenceManager.save(NAVER_SIGN_BIOMETRIC_ID, biometricId)

    /**
     * The getter returns "" when no token was ever saved.
     */
    var naverAppFcmDeviceToken: String?
        get() = NidPreferenceManager.load(NAVER_APP_FCM_DEVICE_TOKEN, "")
        set(pushToken) {
            // A null or empty token is reported through NidNeloManager together with the account's
            // id number and the device id. "" is then stored, which overwrites any earlier token.
            if (pushToken.isNullOrEmpty()) {
                NidNeloManager.request(
                    NidAppContext.ctx,
                    "LoginPreferenceManager::setFcmDeviceToken()- pushToken is null. idNo : " + NLoginManager.getIdNo() +
                        "deviceId : " + DeviceUtil.getUniqueDeviceId(NidAppContext.ctx),
                    null,
                )
                NidPreferenceManager.save(NAVER_APP_FCM_DEVICE_TOKEN, "")
                return
            }

            NidPreferenceManager.save(NAVER_APP_FCM_DEVICE_TOKEN, pushToken)
        }

    var fidoRegCnt: Int
        get() = NidPreferenceManager.load(FIDO_REG_CNT, 0)
        set(cnt) = NidPreferenceManager.save(FIDO_REG_CNT, cnt)

    /**
     * The getter merges this preference with the timestamp held by NidAccountManager, while the
     * setter writes only the preference. A read after a write can therefore return a larger value
     * than the one just saved.
     */
    var lastReqCheckConfidentId: Long
        get() {
            val timeStamp = NidAccountManager.getLastReqCheckConfidentIdTimestamp()
            val prefTimeStamp = NidPreferenceManager.load(LAST_REQ_CHECK_CONFIDENT_ID, 0L)
            // Uses the account manager's value when the preference is unset or older. Example:
            // account 200 and preference 150 give 200; account 100 and preference 150 give 150;
            // preference 0 gives the account value whatever it is.
            return if (prefTimeStamp == 0L || timeStamp > prefTimeStamp) timeStamp else prefTimeStamp
        }
        set(vl) {
            NidPreferenceManager.save(LAST_REQ_CHECK_CONFIDENT_ID, vl)
        }
}
