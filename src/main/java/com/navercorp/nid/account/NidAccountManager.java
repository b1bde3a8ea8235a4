/*
 * Stores and queries per-account login data in the Android AccountManager under one account type
 * from AccountTypeConstants. That data covers the token and its secret, a validity flag, creation
 * and change stamps, a FIDO hash and signing counter, an OTP hash, an N3 key pair and confident-id
 * markers. All state lives in the system account store and is reached through one lazily created
 * static AccountManager handle, so init must run before the methods that use the handle directly.
 * Reads go through getUserData, which retries null results, and writes go through
 * setUserDataRetry, which writes, waits and reads back. Most setters act only when isSharedLoginId
 * finds the id in the store, and several target NLoginManager.getEffectiveId.
 */
package com.navercorp.nid.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.navercorp.nid.NidAppContext;
import com.navercorp.nid.crypto.HashUtil;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.log.SafetyStackTracer;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginConfigurator;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.api.NaverLoginConnection;
import com.navercorp.nid.preference.NidLoginPreferenceManager;
import com.navercorp.nid.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Keep
public class NidAccountManager {
    /**
     * User-data key for the private half of the N3 key pair, always stored on the effective id's
     * account.
     */
    private static final String NAVER_CERT_N3_PRIVATE_KEY = "naver_cert_n3_private_key";
    private static final String NAVER_CERT_N3_PUBLIC_KEY = "naver_cert_n3_public_key";
    private static final String TAG = "NidAccountManager";
    /**
     * Shared handle that stays null until init sets it from the application context. getUserData,
     * setUserDataRetry, removeAccount and getNaverAccountList read it without calling init first.
     */
    private static volatile AccountManager accountManager;

    /**
     * Returns false for another signing app or when no account of the type exists, and otherwise
     * true as soon as any account's has_confident_id flag is "y".
     */
    public static boolean hasConfidentId() {
        List allAccounts;
        if (NLoginConfigurator.isOtherSigningApp() || (allAccounts = getAccountList()) == null || allAccounts.size() == 0) {
            return false;
        }
        Iterator it = allAccounts.iterator();
        while (it.hasNext()) {
            String naverAccount = (String) it.next();
            if (hasConfidentId(naverAccount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any SecurityException from reading the accounts lands in the catch and yields false.
     * Otherwise adding is allowed only while the count is below MAX_NUM_SIMPLE_ID.
     */
    public static boolean isAbleAddingSimpleLoginAccount(Context context) {
        try {
            init();
            accountManager.getAccounts();
            return getAccountCount() < LoginDefine.MAX_NUM_SIMPLE_ID;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Convenience overload with no callbacks or handler; the removal itself is identical.
     */
    public static void removeAccount(final Activity context, final String id, final boolean flagSync) {
        removeAccount(context, id, flagSync, null, null, null);
    }

    /**
     * Writes nothing unless the id is already present in the account store. The timestamp is in
     * seconds (currentTimeMillis / 1000) and feeds getLastReqCheckConfidentIdTimestamp, and the
     * flag is stored as "y" or "n". The hashed id is saved only when reqCheckSignInId is
     * non-empty, which isExistConfidentId later compares against.
     */
    public static void setHasConfidentId(Context context, String naverId, boolean bResult,
                                         String reqCheckSignInId, boolean reqNadd) {
        Account account = new Account(naverId, AccountTypeConstants.NAVER_ACCOUNT_TYPE);
        if (isSharedLoginId(naverId)) {
            if (reqNadd) {
                setUserDataRetry(account, "timestamp_set_has_confident_id", String.valueOf(System.currentTimeMillis() / 1000));
            }
            setUserDataRetry(account, "has_confident_id", bResult ? "y" : "n");
            if (!TextUtils.isEmpty(reqCheckSignInId)) {
                setUserDataRetry(account, "confident_id", makeHashedConfidentId(context, reqCheckSignInId));
            }
        }
    }

    public static boolean hasConfidentId(String naverId) {
        // Matches "y" case-insensitively, so "Y" also counts; a missing value gives false.
        return "y".equalsIgnoreCase(getUserData(naverId, "has_confident_id"));
    }

    /**
     * When the limit is not yet reached, the answer is true. Once the count reaches
     * MAX_NUM_SIMPLE_ID, the id is still accepted if it is already in the store or its hash
     * matches a stored confident_id. For example, with the limit reached and a new id that has no
     * confident hash, the result is false.
     */
    public static boolean isAbleAddingSimpleLoginAccount(Context context, String naverId) {
        try {
            init();
            accountManager.getAccounts();
            if (getAccountCount() >= LoginDefine.MAX_NUM_SIMPLE_ID) {
                if (!isSharedLoginId(naverId) && !isExistConfidentId(context, naverId)) {
                    return false;
                }
            }
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static void removeAccount(final Activity context, final String id, final boolean flagSync,
                                     final AccountManagerCallback<Boolean> callback, final AccountManagerCallback<Bundle> bundleCallback,
                                     final Handler handler) {
        // Only when the authenticator belongs to the package named here and its versionCode is
        // below 475 is a server-side token deletion requested. Token and secret are read before
        // removeAccount, because removal also drops the account's user data.
        if ("com.nhn.android.search".equalsIgnoreCase(getAuthenticatorPackageName(context))) {
            try {
                if (context.getPackageManager().getPackageInfo("com.nhn.android.search", 0).versionCode < 475) {
                    NaverLoginConnection.requestDeleteToken(context, id, getToken(id), getTokenSecret(id),
                            flagSync, null);
                }
            } catch (PackageManager.NameNotFoundException e) {
                if (!LoginDefine.DEVELOPER_VERSION) {
                    e.toString();
                    e.getMessage();
                }
            }
        }
        Account accountTmp = new Account(id, AccountTypeConstants.NAVER_ACCOUNT_TYPE);
        AccountManagerFuture<?> future;
        // Below API 22 the removal uses the overload without an Activity and reports through the
        // Boolean callback. Later versions pass the Activity and report through the Bundle
        // callback.
        if (Build.VERSION.SDK_INT < 22) {
            future = accountManager.removeAccount(accountTmp, callback, handler);
            // With flagSync the call blocks on getResult until removal finishes, and any failure
            // is swallowed; without it the method returns while removal is still pending.
            if (flagSync) {
                try {
                    future.getResult();
                } catch (Exception e) {
                }
            }
        } else {
            future = accountManager.removeAccount(accountTmp, context, bundleCallback, handler);
            if (flagSync) {
                try {
                    future.getResult();
                } catch (Exception e) {
                }
            }
        }
        // A backup runs only on API 23 and later, when this app qualifies as the main app and the
        // authenticator is not the package checked above.
        if (AppUtil.isNaverApp(context) && !"com.nhn.android.search".equalsIgnoreCase(getAuthenticatorPackageName(context)) &&
                Build.VERSION.SDK_INT >= 23) {
            NidLoginManager.INSTANCE.backup();
        }
    }

    /**
     * Each map entry whose value is "y" (any case) is marked confident and the others not. reqNadd
     * is true, so every present id also gets a fresh timestamp, but no hash is stored. A null map
     * does nothing.
     */
    public static void setHasConfidentId(Context context, HashMap<String, String> serverInfo) {
        if(serverInfo != null) {
            for (String id : serverInfo.keySet()) {
                setHasConfidentId(context, id, "y".equalsIgnoreCase(serverInfo.get(id)), null, true);
            }
        }
    }

    private NidAccountManager() {
    }

    /**
     * isOnManager must be read before addAccountExplicitly, because afterwards the id would always
     * be present. That order keeps the original key_token_created stamp on an existing account and
     * sets it only for a new one. Token, secret, the "valid" flag and the change stamp are
     * rewritten in both cases.
     */
    private static void addAccountOnManager(String id, String token, String tokensecret) {
        Account account = new Account(id, AccountTypeConstants.NAVER_ACCOUNT_TYPE);
        boolean isOnManager = isSharedLoginId(id);
        accountManager.addAccountExplicitly(account, null, null);
        setUserDataRetry(account, "key_token", token);
        setUserDataRetry(account, "key_tokensecret", tokensecret);
        setUserDataRetry(account, "key_tokenvalid", "valid");
        setUserDataRetry(account, "key_token_changed", DeviceUtil.getTimeStampString());
        if (!isOnManager) {
            setUserDataRetry(account, "key_token_created", DeviceUtil.getTimeStampString());
        }
    }

    /**
     * Maps the null returned for no accounts or an error to 0.
     */
    public static int getAccountCount() {
        ArrayList<String> list = getAccountList();
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Calls init when needed, then keeps the names of accounts of the type that are not empty. It
     * returns null when the device has no accounts at all or the lookup throws. It returns an
     * empty list when accounts exist but none is of the type, so callers must handle both.
     */
    public static ArrayList<String> getAccountList() {
        Account[] acccounts;
        ArrayList<String> idlist;
        if (accountManager == null) {
            init();
        }
        try {
            acccounts = accountManager.getAccounts();
            if ((acccounts == null || acccounts.length == 0)) {
                return null;
            }
            idlist = new ArrayList<>();
            for (Account account : acccounts) {
                if (AccountTypeConstants.NAVER_ACCOUNT_TYPE.equals(account.type)
                        && !TextUtils.isEmpty(account.name)) {
                    idlist.add(account.name);
                }
            }
            return idlist;
        } catch (SecurityException ex) {
            SafetyStackTracer.print(TAG, ex);
            return null;
        } catch (Exception ex) {
            SafetyStackTracer.print(TAG, ex);
            return null;
        }
    }

    /**
     * getAccountList builds a new list on every call, so removing the id here does not affect
     * other callers. Only the first equal entry is removed.
     */
    public static ArrayList<String> getAccountListWithoutTarget(String id) {
        ArrayList<String> accountList = getAccountList();
        if (accountList == null) {
            return null;
        }
        if (accountList.contains(id)) {
            accountList.remove(id);
        }
        return accountList;
    }

    private static String getAccountTypeFromLoginResult() {
        try {
            return NidLoginPreferenceManager.INSTANCE.getAccountInfoIdType();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resolves the label of the app holding the authenticator. It returns "" when no authenticator
     * of the type is registered or its package cannot be found.
     */
    public static String getAuthenticatorAppName(Context context) {
        String authName = "";
        String authPackageName = getAuthenticatorPackageName(context);
        if (!TextUtils.isEmpty(authPackageName)) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = null;
            try {
                appInfo = pm.getApplicationInfo(authPackageName, 0);
            } catch (final PackageManager.NameNotFoundException e) {
            }
            authName = (String) (appInfo != null ? pm.getApplicationLabel(appInfo) : "");
        }
        return authName;
    }

    /**
     * Scans every registered authenticator. If several declare the type, the last one wins, and ""
     * means none was found.
     */
    public static String getAuthenticatorPackageName(Context context) {
        String authPackageName = "";
        for (AuthenticatorDescription auth : AccountManager.get(context).getAuthenticatorTypes()) {
            if (auth.type.equals(AccountTypeConstants.NAVER_ACCOUNT_TYPE)) {
                authPackageName = auth.packageName;
            }
        }
        return authPackageName;
    }

    /**
     * Returns null when there is no effective id; otherwise the stored value, which may itself be
     * null.
     */
    public static String getFidoHashValue() {
        String naverId = NLoginManager.getEffectiveId();
        if (TextUtils.isEmpty(naverId)) {
            return null;
        }
        return getUserData(naverId, "key_fidohashvalue_naverapp");
    }

    /**
     * Returns null for no effective id, a missing value or a value that does not parse as an
     * Integer, so callers cannot tell these cases apart.
     */
    public static Integer getFidoSigningCnt() {
        String naverId = NLoginManager.getEffectiveId();
        if (TextUtils.isEmpty(naverId)) {
            return null;
        }
        String fidoCnt = getUserData(naverId, "key_fidosigningcnt_naverapp");
        if (TextUtils.isEmpty(fidoCnt)) {
            return null;
        }
        try {
            return Integer.valueOf(fidoCnt);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The stored hash is returned only when has_confident_id is "y"; a hash kept after the flag
     * turns "n" is ignored.
     */
    private static String getHashedConfidentId(String naverId) {
        if (hasConfidentId(naverId)) {
            return getUserData(naverId, "confident_id");
        }
        return null;
    }

    /**
     * Takes the largest parsable timestamp in seconds across all accounts, skipping empty or
     * non-numeric values. For example, stored values "100", "abc" and "250" give 250, and no
     * accounts give 0.
     */
    public static long getLastReqCheckConfidentIdTimestamp() {
        ArrayList<String> allAccounts = getAccountList();
        long lastTimestamp = 0L;
        if (allAccounts == null) {
            return lastTimestamp;
        }
        Iterator it = allAccounts.iterator();
        while (it.hasNext()) {
            String naverAccount = (String) it.next();
            String timestampStr = getUserData(naverAccount, "timestamp_set_has_confident_id");
            try {
                if (TextUtils.isEmpty(timestampStr)) {
                    continue;
                } else if (lastTimestamp < Long.parseLong(timestampStr)) {
                    lastTimestamp = Long.parseLong(timestampStr);
                }
            } catch (Exception e) {
            }
        }
        return lastTimestamp;
    }

    /**
     * Returns null until init has set the handle; it does not call init itself, so isSharedLoginId
     * and the setters that depend on it see no accounts before then.
     */
    public static Account[] getNaverAccountList() {
        if (accountManager != null) {
            return accountManager.getAccountsByType(AccountTypeConstants.NAVER_ACCOUNT_TYPE);
        }
        return null;
    }

    /**
     * Returns "" when the effective id is not in the store, but null when the id is present and
     * the key is missing.
     */
    public static String getNaverOtpHash() {
        String naverId = NLoginManager.getEffectiveId();
        if (isSharedLoginId(naverId)) {
            return getUserData(naverId, "key_naverotp_hash");
        }
        return "";
    }

    /**
     * Returns the first account of the type, in AccountManager order, whose token passes
     * isValidToken, or null when there is none.
     */
    public static String getSSOAccountId() {
        Account[] accounts = getNaverAccountList();
        if (accounts == null) {
            return null;
        }
        for (Account account : accounts) {
            if (isValidToken(account.name)) {
                return account.name;
            }
        }
        return null;
    }

    public static String getToken(String id) {
        return getUserData(id, "key_token");
    }

    /**
     * A missing value arrives as null, and Long.parseLong(null) throws NumberFormatException, so
     * absent and malformed stamps both give 0.
     */
    public static long getTokenCreatedTimeStamp(String id) {
        String timestamp = getUserData(id, "key_token_created");
        try {
            return Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getTokenSecret(String id) {
        return getUserData(id, "key_tokensecret");
    }

    /**
     * Tries up to three times while the value is null, sleeping 50 ms before the second and third
     * reads. A key that is really absent therefore costs about 100 ms before null is returned. Any
     * exception, including a null handle before init, stops the loop and returns null.
     */
    public static String getUserData(String id, String key) {
        Account account = new Account(id, AccountTypeConstants.NAVER_ACCOUNT_TYPE);
        int count = 0;
        String result = null;
        while (result == null && count < 3) {
            count++;
            try {
                if (count > 1) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                    }
                }
                result = accountManager.getUserData(account, key);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return result;
    }

    /**
     * Reads once without retrying. A missing key makes toCharArray throw on null, which is caught,
     * so the result is null.
     */
    public static char[] getUserDataToCharArray(String id, String key) {
        char[] result = null;
        try {
            Account account = new Account(id, AccountTypeConstants.NAVER_ACCOUNT_TYPE);
            result = accountManager.getUserData(account, key).toCharArray();
        } catch (Exception ex) {
            SafetyStackTracer.print(TAG, ex);
        }
        return result;
    }

    /**
     * Compares names case-insensitively across accounts of every type, then reads key_token for
     * that name under the configured type. The validity flag is never consulted, and the first
     * match wins.
     */
    public static String getValidOAuthTokenByNaverId(String naverId) {
        for (Account account : accountManager.getAccounts()) {
            if (account.name.equalsIgnoreCase(naverId)) {
                return getUserData(account.name, "key_token");
            }
        }
        return null;
    }

    /**
     * A missing or unreadable counter restarts at 1; a stored "4" becomes 5. The write is dropped
     * when the effective id is not in the store.
     */
    public static void increaseFidoSigningCnt() {
        Integer fidoSigningCnt = getFidoSigningCnt();
        if (fidoSigningCnt == null) {
            setFidoSigningCnt(1);
        } else {
            setFidoSigningCnt(fidoSigningCnt + 1);
        }
    }

    /**
     * Fetches the system AccountManager from the application context once; later calls do nothing
     * while the handle is set.
     */
    public static void init() {
        if (accountManager == null) {
            synchronized (NidAccountManager.class) {
                accountManager = AccountManager.get(NidAppContext.getContext());
            }
        }
    }

    public static void initFidoSigningCnt() {
        setFidoSigningCnt(0);
    }

    /**
     * Only accounts already in the store are flagged. isValidToken and isInvalidToken then report
     * the token as unusable while it stays stored.
     */
    public static void invalidateToken(String id) {
        if (isSharedLoginId(id)) {
            setUserDataRetry(new Account(id, AccountTypeConstants.NAVER_ACCOUNT_TYPE), "key_tokenvalid", "invalid");
        }
    }

    /**
     * Looks only at authenticator services whose ResolveInfo text contains one of three specific
     * service class names. It returns true for the first such package that is installed outside
     * external storage and shares a signing certificate with this app.
     */
    public static boolean isAnyAuthenticatorOnInternalMem(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo resolveInfo : pm.queryIntentServices(new Intent("android.accounts.AccountAuthenticator"),
                PackageManager.GET_META_DATA)) {
            String name = resolveInfo.serviceInfo.packageName;

            if (resolveInfo.toString().contains("com.nhn.android.login.account.AuthenticationService")) {
                if (isOnInternalMem(context, name) && verifySignature(context, name)) {
                    return true;
                }
            }
            if (resolveInfo.toString().contains("com.navercorp.nid.login.core.account.NaverAuthenticationService")) {
                if (isOnInternalMem(context, name) && verifySignature(context, name)) {
                    return true;
                }
            }
            if (resolveInfo.toString().contains("com.navercorp.nid.account.NaverAuthenticationService")) {
                if (isOnInternalMem(context, name) && verifySignature(context, name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hashes the candidate and compares it with each account's stored confident hash; accounts
     * whose confident flag is not "y" contribute nothing. Empty input or an uninitialized handle
     * gives false.
     */
    private static boolean isExistConfidentId(Context context, String naverId) {
        if (TextUtils.isEmpty(naverId)) {
            return false;
        }
        Account[] naverAccounts = getNaverAccountList();

        String naverIdHashed;
        String checkIdHashed = makeHashedConfidentId(context, naverId);
        if (naverAccounts == null) {
            return false;
        }
        for (Account account : naverAccounts) {
            naverIdHashed = getHashedConfidentId(account.name);
            if (!(TextUtils.isEmpty(naverIdHashed) || !naverIdHashed.equals(checkIdHashed))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for the exact id type "NG" from the stored login result; a preference failure maps
     * to null and so to false.
     */
    public static boolean isGroupId() {
        if ("NG".equals(getAccountTypeFromLoginResult())) {
            return true;
        }
        return false;
    }

    /**
     * Empty ids count as invalid. Otherwise only the exact, case-sensitive "invalid" flag returns
     * true, so a missing flag or missing token returns false, and a false result does not imply
     * isValidToken is true.
     */
    public static boolean isInvalidToken(String naverId) {
        if (TextUtils.isEmpty(naverId)) {
            return true;
        }
        String isInvalidToken = getUserData(naverId, "key_tokenvalid");
        if (isInvalidToken == null || !isInvalidToken.equals("invalid")) {
            return false;
        }
        return true;
    }

    /**
     * Any lookup failure, such as a package that is not installed, gives false rather than an
     * exception.
     */
    public static boolean isOnInternalMem(Context context, String serviceName) {
        boolean retValue = false;
        try {
            int flags = context.getPackageManager().getApplicationInfo(serviceName, 0).flags;
            // ApplicationInfo.FLAG_EXTERNAL_STORAGE
            if ((flags & 262144) == 0) {
                retValue = true;
            }
        } catch (Exception e) {
        }
        return retValue;
    }

    /**
     * Exact, case-sensitive name match against accounts of the type; an empty id or an
     * uninitialized handle gives false.
     */
    public static boolean isSharedLoginId(String naverId) {
        if (TextUtils.isEmpty(naverId)) {
            return false;
        }
        Account[] naverAccounts = getNaverAccountList();
        if (naverAccounts != null) {
            for (Account naverAccount : naverAccounts) {
                String accountInManager = naverAccount.name;
                if (accountInManager.equals(naverId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Probes access with a read for a placeholder account; only the SecurityException matters, not
     * the value. On denial an Activity context shows a toast naming the authenticator app on the
     * UI thread, and any other context fails silently.
     */
    public static boolean isSimpleLoginVerified(final Context context) {
        if (NLoginConfigurator.isOtherSigningApp()) {
            return false;
        }
        try {
            AccountManager.get(context).getUserData(new Account("test", AccountTypeConstants.NAVER_ACCOUNT_TYPE),
                    "key_token");
            return true;
        } catch (SecurityException ex) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(context, String.format(context.getString(LoginResourceIds.Messages.authenticator_permission_denied),
                                getAuthenticatorAppName(context)), Toast.LENGTH_LONG).show();
                    }
                });
            }
            return false;
        }
    }

    /**
     * Requires a non-empty token and treats only an "invalid" flag (any case) as invalid, so a
     * missing flag passes.
     */
    public static boolean isValidToken(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        String token = getToken(id);
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        String isValidToken = getUserData(id, "key_tokenvalid");
        if (!TextUtils.isEmpty(isValidToken) && isValidToken.equalsIgnoreCase("invalid")) {
            return false;
        }
        return true;
    }

    public static char[] loadN3PrivateKey() {
        return getUserDataToCharArray(NLoginManager.getEffectiveId(), NAVER_CERT_N3_PRIVATE_KEY);
    }

    public static String loadN3PublicKey() {
        return getUserData(NLoginManager.getEffectiveId(), NAVER_CERT_N3_PUBLIC_KEY);
    }

    /**
     * The context is not used; the hash depends only on the id.
     */
    private static String makeHashedConfidentId(Context context, String naverId) {
        return HashUtil.hash(naverId);
    }

    /**
     * Unlike the other setters, this does not check isSharedLoginId. Empty keys are skipped by
     * setUserDataRetry, so an empty value leaves the old one in place.
     */
    public static void saveN3KeyPair(String privateKey, String publicKey) {
        String naverId = NLoginManager.getEffectiveId();
        Account account = new Account(naverId, AccountTypeConstants.NAVER_ACCOUNT_TYPE);
        setUserDataRetry(account, NAVER_CERT_N3_PRIVATE_KEY, privateKey);
        setUserDataRetry(account, NAVER_CERT_N3_PUBLIC_KEY, publicKey);
    }

    /**
     * Returns false only for empty input. Otherwise it returns true without confirming the write.
     */
    public static boolean setAccountOnManager(final Context context, final String id, final String token,
                                              final String tokensecret) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token) || TextUtils.isEmpty(tokensecret)) {
            return false;
        }
        // A non-Activity context fails the cast and lands in the catch, so the write then runs
        // synchronously on the calling thread. From a background thread the Activity path only
        // queues the write on the UI thread, and the 100 ms sleep merely gives it time to run.
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    addAccountOnManager(id, token, tokensecret);
                }
            });
        } catch (Exception e) {
            addAccountOnManager(id, token, tokensecret);
        }
        try {
            Thread.sleep(100);
        } catch (Exception e) {
        }
        if (LoginDefine.DEVELOPER_VERSION) {
            getToken(id);
            getTokenSecret(id);
        }
        return true;
    }

    /**
     * Storing a new hash also resets the signing counter to 0; both writes are skipped when the
     * effective id is not in the store.
     */
    public static void setFidoHashValue(String hashValue) {
        String naverId = NLoginManager.getEffectiveId();
        if (isSharedLoginId(naverId)) {
            setUserDataRetry(new Account(naverId, AccountTypeConstants.NAVER_ACCOUNT_TYPE), "key_fidohashvalue_naverapp", hashValue);
            initFidoSigningCnt();
        }
    }

    private static void setFidoSigningCnt(Integer cnt) {
        String naverId = NLoginManager.getEffectiveId();
        if (isSharedLoginId(naverId)) {
            setUserDataRetry(new Account(naverId, AccountTypeConstants.NAVER_ACCOUNT_TYPE), "key_fidosigningcnt_naverapp", String.valueOf(cnt));
        }
    }

    public static void setIdValid(String id) {
        Account account = new Account(id, AccountTypeConstants.NAVER_ACCOUNT_TYPE);
        if (isSharedLoginId(id)) {
            setUserDataRetry(account, "key_tokenvalid", "valid");
        }
    }

    public static void setNaverOtpHash(String hashValue) {
        String naverId = NLoginManager.getEffectiveId();
        if (isSharedLoginId(naverId)) {
            setUserDataRetry(new Account(naverId, AccountTypeConstants.NAVER_ACCOUNT_TYPE), "key_naverotp_hash", hashValue);
        }
    }

    /**
     * Null accounts and empty keys or values are ignored, so this cannot clear a value. Each round
     * writes, waits 50 ms and reads back, and stops on an exact match. After three failed rounds
     * it returns without any sign of failure. A null handle is not caught here.
     */
    private static void setUserDataRetry(Account account, String key, String value) {
        if (account == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            accountManager.setUserData(account, key, value);
            try {
                Thread.sleep(50);
            } catch (Exception e) {
            }
            String returnValue = accountManager.getUserData(account, key);
            if (!TextUtils.isEmpty(returnValue) && returnValue.equals(value)) {
                return;
            }
        }
    }

    /**
     * True when any signature of this app equals any signature of the other package. A missing
     * package or any error while comparing gives false.
     */
    private static boolean verifySignature(Context context, String s) {
        String client = context.getPackageName();
        PackageInfo m_packageinfo;
        PackageInfo i_packageinfo;
        try {
            m_packageinfo = context.getPackageManager().getPackageInfo(client,
                    PackageManager.GET_SIGNATURES);
            i_packageinfo = context.getPackageManager().getPackageInfo(s, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        try {
            for (int i = 0; i < m_packageinfo.signatures.length; i++) {
                for (int j = 0; j < i_packageinfo.signatures.length; j++) {
                    if (LoginDefine.DEVELOPER_VERSION) {
                        m_packageinfo.signatures[i].toCharsString();
                        i_packageinfo.signatures[j].toCharsString();
                    }
                    if (m_packageinfo.signatures[i].equals(i_packageinfo.signatures[j])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
