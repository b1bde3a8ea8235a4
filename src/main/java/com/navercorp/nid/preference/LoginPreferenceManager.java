/*
 * Upgrades login data saved by older releases into the current preference keys, and exposes the
 * account info, login result info and one-time number stored there. The constructor passes the
 * stored data version from isNeedMigration to doMigration. doMigration chains the version steps: a
 * step runs only when the version variable equals its starting version, and each success writes
 * the new version to PREF_DATA_VERSION. The steps share mContext from the superclass and copy and
 * delete PREF_KEY entries. The two oldest steps also hand a saved auto cookie to NidCookieManager
 * when it holds none.
 */
package com.navercorp.nid.preference;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.model.LoginResultInfo;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.login.otn.OneTimeLoginNumber;

import java.util.Objects;

import login.StringBuilderUtil;

@Deprecated
@Keep
public class LoginPreferenceManager extends LoginDefaultPreferenceManager {
    private static final String TAG = "LoginPreferenceManager";
    private Context context;

    public LoginPreferenceManager(Context context) {
        super(context);
        this.context = context;
        // isNeedMigration runs first. With no stored version it writes the current one and returns
        // -1, so doMigration does nothing.
        doMigration(isNeedMigration());
    }

    /**
     * Fails only when there is no context or the device-named SharedPreferences file is missing.
     * Otherwise it always returns true, even when every legacy key is empty.
     */
    private boolean doMig_0_to_503() {
        if (mContext == null) {
            return false;
        }
        if (mContext.getSharedPreferences(Build.DEVICE, 0) == null) {
            return false;
        }
        LoginResult result = new LoginResult();
        String sLoginId = null;
        boolean bLoginIdMatched = false;
        LoginType sType = LoginType.NONE;
        PREF_KEY.VER_0_COOKIE.del();
        PREF_KEY.VER_0_RSAKEY_NAME.clear();
        PREF_KEY.VER_0_OTN_ID.clear();
        String id = (String) PREF_KEY.VER_0_TRY_LOGIN_ID_AUTO.get();
        // The auto-login id wins over the manual id, and they match only when equal: auto "abc"
        // with manual "abc" sets bLoginIdMatched, while auto "abc" with manual "xyz" keeps "abc"
        // unmatched.
        if (id == null || id.length() == 0) {
            sLoginId = (String) PREF_KEY.VER_0_TRY_LOGIN_ID.get();
        } else {
            try {
                sLoginId = id;
                if (id.equals((String) PREF_KEY.VER_0_TRY_LOGIN_ID.get())) {
                    bLoginIdMatched = true;
                }
            } catch (Exception e) {
            }
        }
        // The old id is used only when neither newer key gave an id.
        if (sLoginId == null || sLoginId.length() == 0) {
            sLoginId = (String) PREF_KEY.VER_0_TRY_LOGIN_ID_OLD.get();
        }

        String sOriLoginId = "";
        String sGroupID = "";
        // For a group id, sOriLoginId is the effective id and sGroupID is "." plus the second
        // dot-separated part of getRidOfNaverEmail's result, so "user.grp" would give ".grp".
        if (NaverAccount.isGroupId(sLoginId)) {
            sOriLoginId = NaverAccount.getEffectiveIdFromFullId(sLoginId);
            sGroupID = StringBuilderUtil.newStringBuilder(".").append(NaverAccount.getRidOfNaverEmail(sLoginId).split("\\.")[1]).toString();
        }
        if (LoginDefine.DEVELOPER_VERSION) {
            Objects.toString(PREF_KEY.VER_0_TRY_LOGIN_ID_AUTO.get());
            Objects.toString(PREF_KEY.VER_0_TRY_LOGIN_ID.get());
            Objects.toString(PREF_KEY.VER_0_LAST_LOGIN_SUCCESS.get());
            Objects.toString(PREF_KEY.VER_0_LAST_LOGIN_TYPE.get());
            Objects.toString(PREF_KEY.VER_0_TRY_LOGIN_TYPE.get(sLoginId));
        }
        PREF_KEY.VER_0_TRY_LOGIN_ID_AUTO.del();
        PREF_KEY.VER_0_TRY_LOGIN_ID.del();
        PREF_KEY.VER_0_TRY_LOGIN_ID_OLD.del();
        // The password falls back from the per-id manual entry to the try entry to the old entry.
        // All three are deleted whatever is found.
        String sPw = (String) PREF_KEY.VER_0_MENUAL_PW.get(sLoginId);
        if (sPw == null || sPw.length() == 0) {
            sPw = (String) PREF_KEY.VER_0_TRY_LOGIN_PW.get();
        }
        if (sPw == null || sPw.length() == 0) {
            sPw = (String) PREF_KEY.VER_0_TRY_LOGIN_PW_OLD.get();
        }
        PREF_KEY.VER_0_MENUAL_PW.del(sLoginId);
        PREF_KEY.VER_0_TRY_LOGIN_PW.del();
        PREF_KEY.VER_0_TRY_LOGIN_PW_OLD.del();
        String strType = (String) PREF_KEY.VER_0_TRY_LOGIN_TYPE.get(sLoginId);
        if (strType == null || strType.length() == 0) {
            strType = (String) PREF_KEY.VER_0_LAST_LOGIN_TYPE.get();
        }
        // When the full id yields no type, the type is looked up under the effective id, then
        // under the group suffix, and both entries are deleted.
        if (!TextUtils.isEmpty(sOriLoginId) && (TextUtils.isEmpty(strType) || "NONE".equals(strType))) {
            strType = (String) PREF_KEY.VER_0_TRY_LOGIN_TYPE.get(sOriLoginId);
            PREF_KEY.VER_0_TRY_LOGIN_TYPE.del(sOriLoginId);
            if (TextUtils.isEmpty(strType) || "NONE".equals(strType)) {
                strType = (String) PREF_KEY.VER_0_TRY_LOGIN_TYPE.get(sGroupID);
            }
            PREF_KEY.VER_0_TRY_LOGIN_TYPE.del(sGroupID);
        }
        PREF_KEY.VER_0_TRY_LOGIN_TYPE.del(sLoginId);
        PREF_KEY.VER_0_LAST_LOGIN_TYPE.del();
        // Any other stored string leaves the type as NONE.
        if ("ManualLogin".equals(strType)) {
            sType = LoginType.NORMAL;
        } else if ("AutoLogin".equals(strType)) {
            sType = LoginType.AUTO;
        } else if ("SimpleLogin".equals(strType)) {
            sType = LoginType.TOKEN;
        }
        // A type is kept only when the auto and manual ids matched, so an unmatched ManualLogin
        // still becomes NONE.
        if (!bLoginIdMatched) {
            sType = LoginType.NONE;
        }


        Boolean bLoginResult = (Boolean) PREF_KEY.VER_0_LAST_LOGIN_SUCCESS.get();
        // A missing success flag counts as success. When the flag is false, the account info is
        // written with the defaults of a new LoginResult.
        if (bLoginResult == null || bLoginResult.booleanValue() == true) {
            result.mLoginResultInfo.mResultCode = LoginResult.LoginResultType.SUCCESS;
            LoginResult.AccountInfo accountInfo = result.mAccountInfo;
            accountInfo.mNaverFullId = sLoginId;
            accountInfo.mEffectiveId = NaverAccount.getEffectiveIdFromFullId(sLoginId);
        }
        PREF_KEY key = PREF_KEY.VER_0_LAST_LOGIN_SUCCESS;
        key.del();
        Boolean bAutoLoginChecked = (Boolean) PREF_KEY.VER_0_AUTO_LOGIN_CHECKED.get();
        Boolean bSimpleLoginChecked = (Boolean) PREF_KEY.VER_0_SIMPLE_LOGIN_CHECKED.get();
        PREF_KEY.VER_0_AUTO_LOGIN_CHECKED.del();
        PREF_KEY.VER_0_SIMPLE_LOGIN_CHECKED.del();
        PREF_KEY.VER_0_OTN_NOMORE_HELPPAGE.get();
        String sScookie = (String) PREF_KEY.VER_0_AUTO.get(sLoginId);
        // The cookie uses the same lookup as the type: full id, then effective id, then group
        // suffix.
        if (!TextUtils.isEmpty(sOriLoginId) && TextUtils.isEmpty(sScookie)) {
            sScookie = (String) PREF_KEY.VER_0_AUTO.get(sOriLoginId);
            PREF_KEY.VER_0_AUTO.del(sOriLoginId);
            if (TextUtils.isEmpty(sScookie)) {
                sScookie = (String) PREF_KEY.VER_0_AUTO.get(sGroupID);
            }
            PREF_KEY.VER_0_AUTO.del(sGroupID);
        }
        PREF_KEY.VER_0_AUTO.clear();
        PREF_KEY.VER_0_OTN_NOMORE_HELPPAGE.clear();
        if (LoginDefine.DEVELOPER_VERSION) {
            Objects.toString(sType);
        }
        PREF_KEY.LAST_TRY_LOGIN_ID.set(sLoginId);
        PREF_KEY.LAST_TRY_LOGIN_ENCPW.set(sPw);
        PREF_KEY.LAST_TRY_LOGIN_TYPE.set(sType);
        // A cookie already present in NidCookieManager is never replaced.
        if (TextUtils.isEmpty(NidCookieManager.getInstance().getSAutoCookie()) && !TextUtils.isEmpty(sScookie)) {
            NidCookieManager.getInstance().setSAutoCookie(sScookie);
        }
        PREF_KEY.ACCOUNT_INFO.set(result.mAccountInfo);
        PREF_KEY.LOGIN_RESULT_INFO.set(result.mLoginResultInfo);
        // This edit-text key is deleted again by doMig_516_to_522 once the chain reaches that
        // step.
        PREF_KEY.VER_516_UI_LAST_ID_EDITVIEW_TEXT.set(sLoginId);
        PREF_KEY.LAST_TRY_SIMPLE_ID.set(sLoginId);
        PREF_KEY.LAST_SUCCESS_SIMPLE_ID.set(sLoginId);
        return true;
    }

    /**
     * Always returns true. It copies the version 500 account and result info, moves the auto
     * cookie, and deletes those keys along with OTN.
     */
    private boolean doMig_500_to_503() {
        LoginResult result = new LoginResult();
        result.mAccountInfo = (LoginResult.AccountInfo) PREF_KEY.VER_500_ACCOUNT_INFO.get();
        result.mLoginResultInfo = (LoginResultInfo) PREF_KEY.VER_500_LOGIN_RESULT_INFO.get();
        PREF_KEY.ACCOUNT_INFO.set(result.mAccountInfo);
        PREF_KEY.LOGIN_RESULT_INFO.set(result.mLoginResultInfo);
        String sScookie = (String) PREF_KEY.VER_500_AUTO.get();
        if (TextUtils.isEmpty(NidCookieManager.getInstance().getSAutoCookie()) && !TextUtils.isEmpty(sScookie)) {
            NidCookieManager.getInstance().setSAutoCookie(sScookie);
        }
        PREF_KEY.VER_500_ACCOUNT_INFO.del();
        PREF_KEY.VER_500_LOGIN_RESULT_INFO.del();
        PREF_KEY.VER_500_AUTO.del();
        PREF_KEY.OTN.del();
        // When the last try type is NONE but an encrypted password or an RSA exponent remains,
        // NEED_SSO_LOGIN is set to false and the password is dropped.
        if (LoginType.NONE.equals(PREF_KEY.LAST_TRY_LOGIN_TYPE.get()) && (!TextUtils.isEmpty((String) PREF_KEY.LAST_TRY_LOGIN_ENCPW.get()) || !TextUtils.isEmpty((String) PREF_KEY.RSAKEY_E_VALUE.get()))) {
            PREF_KEY.NEED_SSO_LOGIN.set(false);
            PREF_KEY.LAST_TRY_LOGIN_ENCPW.del();
        }
        return true;
    }

    private boolean doMig_503_to_510() {
        if (mContext == null) {
            return false;
        }
        PREF_KEY.VER_503_UI_AUTO_LOGIN_CHECKED.del();
        PREF_KEY.VER_503_UI_SIMPLE_LOGIN_CHECKED.del();
        return true;
    }

    private boolean doMig_510_to_516() {
        if (mContext == null) {
            return false;
        }
        try {
            // This version stored the time as a string. A non-numeric value makes Long.valueOf
            // throw, which is swallowed: the new key stays unset and the step still succeeds.
            String value = (String) PREF_KEY.VER_510_LAST_REQ_REFRESH_TIME.get();
            if (value != null) {
                PREF_KEY.LAST_REQ_REFRESH_TIME.set(Long.valueOf(value));
            }
        } catch (Exception e) {
        }
        return true;
    }

    private boolean doMig_516_to_522() {
        if (mContext == null) {
            return false;
        }
        PREF_KEY.VER_516_UI_LAST_ID_EDITVIEW_TEXT.del();
        return true;
    }

    /**
     * No data moves. The check only lets the version advance to 530.
     */
    private boolean doMig_522_to_530() {
        return mContext != null;
    }

    // Runs each migration step in turn, storing every data version reached.
    private synchronized void doMigration(int ver) {
        if (ver != -1) {
            // Only versions 0 and 500 have a first step. Starting at 510, the chain runs three
            // steps and writes 516, 522 and 530. A failing step stops the chain, because later
            // checks compare ver, and the stored version keeps the last success. A version outside
            // the chain, such as 505, matches no step and stays unchanged.
            if (ver == 0 ? doMig_0_to_503() : ver == 500 && doMig_500_to_503()) {
                ver = 503;
                PREF_KEY.PREF_DATA_VERSION.set(Integer.valueOf(503));
            }
            if (ver == 503 && doMig_503_to_510()) {
                ver = 510;
                PREF_KEY.PREF_DATA_VERSION.set(Integer.valueOf(510));
            }
            if (ver == 510 && doMig_510_to_516()) {
                ver = 516;
                PREF_KEY.PREF_DATA_VERSION.set(Integer.valueOf(516));
            }
            if (ver == 516 && doMig_516_to_522()) {
                ver = 522;
                PREF_KEY.PREF_DATA_VERSION.set(Integer.valueOf(522));
            }
            if (ver == 522 && doMig_522_to_530()) {
                PREF_KEY.PREF_DATA_VERSION.set(Integer.valueOf(530));
            }
        }
    }

    // Returns the stored data version when it is older than 530, otherwise -1.
    private int isNeedMigration() {
        PREF_KEY key = PREF_KEY.PREF_DATA_VERSION;
        Integer ver = (Integer) key.get();
        // Nothing stored is treated as fresh data, so no step runs.
        if (ver == null) {
            key.set(PREFERENCE_DATA_VERSION);
            return -1;
        } else if (ver.intValue() < PREFERENCE_DATA_VERSION) {
            return ver.intValue();
        } else {
            return -1;
        }
    }

    /**
     * Holds what a migration step or a later login wrote under ACCOUNT_INFO.
     */
    public LoginResult.AccountInfo getAccountInfo() {
        return (LoginResult.AccountInfo) PREF_KEY.ACCOUNT_INFO.get();
    }

    public LoginResultInfo getLoginResultInfo() {
        return (LoginResultInfo) PREF_KEY.LOGIN_RESULT_INFO.get();
    }

    /**
     * doMig_500_to_503 deletes this key while upgrading from version 500.
     */
    public OneTimeLoginNumber getOTN() {
        return (OneTimeLoginNumber) PREF_KEY.OTN.get();
    }
}
