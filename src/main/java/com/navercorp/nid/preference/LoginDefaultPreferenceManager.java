/*
 * Keeps login-related values in Android SharedPreferences through a nested enum in which each
 * constant carries a key, a value type and, for legacy entries, the name of the preferences file
 * holding it. The constructor fills the static context and main preferences file once; every enum
 * method then reads those statics, so a manager must be built with a non-null context before any
 * key is read or written. Reads and writes funnel through private helpers that pick the
 * SharedPreferences getter or putter by the stored type name, with composite types turned into
 * strings by their own serializers or by a Gson class loaded through reflection.
 */
package com.navercorp.nid.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginFailType;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.model.LoginResultInfo;
import com.navercorp.nid.login.otn.OneTimeLoginNumber;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * 로그인 데이터를 가지고 있는 클래스입니다.
 */
@Keep
@Deprecated
public class LoginDefaultPreferenceManager {
	
	private static final String TAG = LoginDefaultPreferenceManager.class.getSimpleName();

	/**
	 * Name of the single file that holds every current key, whose constructor sets mVersion to
	 * PREFERENCE_DATA_VERSION; the constructor opens it into mPref.
	 */
	protected static final String LOGIN_PREF_NAME_PER_APP = "NaverLoginPreferenceData";
	
	// 로그인 관련 preference data 의 version을 int 값으로 기록한다.
	protected static final int PREFERENCE_DATA_VERSION = 530;
	/**
	 * Static, so one context is shared by every instance and by all enum constants; it is set from
	 * the first constructor call made while mPref is still null.
	 */
	protected static Context mContext;
	/**
	 * Main preferences file used by current keys; when still null, setSub returns false for them
	 * and get() yields null because getSub catches the resulting exception.
	 */
	protected static SharedPreferences mPref;

	/** Preference key list */
	@Keep
	protected static enum PREF_KEY {

		/**
		 * Read by the constructor right after mPref is opened; the int type makes getSub return 0
		 * when nothing is stored.
		 */
		PREF_DATA_VERSION("PREF_DATA_VERSION", int.class),

		LAST_TRY_LOGIN_ID("TRY_LOGIN_ID", String.class),
		LAST_TRY_LOGIN_ENCPW("TRY_LOGIN_ENCPW", String.class),
		LAST_TRY_LOGIN_TYPE("TRY_LOGIN_TYPE", LoginType.class),
		LAST_LOGIN_FAILED("TRY_LOGIN_FAIL", LoginFailType.class),

		LAST_TRY_SIMPLE_ID("UI_LAST_TRY_SIMPLE_ID", String.class),
		LAST_SUCCESS_SIMPLE_ID("UI_LAST_SUCCESS_SIMPLE_ID", String.class),
		LAST_LOGIN_SUCCESS_ID("LAST_LOGIN_SUCCESS_ID", String.class),
		LAST_LOGIN_SUCCESS_TIMESTAMP("LAST_LOGIN_SUCCESS_TIMESTAMP", long.class),
		LAST_LOGOUT_TIMESTAMP("LAST_LOGOUT_TIMESTAMP", long.class),
		TIME_GAP("TIME_GAP", long.class),
		LAST_REQ_REFRESH_TIME("LAST_REQ_REFRESH_TIME", long.class),
		LAST_REQ_CHECK_CONFIDENT_ID("LAST_REQ_CHECK_CONFIDENT_ID", long.class),

		/**
		 * The WITHOUT_GSON_ key prefix makes setSub and getSub use the type's own string
		 * serialization instead of the reflective Gson path used by VER_500_ACCOUNT_INFO.
		 */
		ACCOUNT_INFO("WITHOUT_GSON_ACCOUNT_INFO", LoginResult.AccountInfo.class),
		LOGIN_RESULT_INFO("WITHOUT_GSON_LOGIN_RESULT_INFO", LoginResultInfo.class),

		RSAKEY_NAME("RSAKEY_NAME", String.class),
		RSAKEY_E_VALUE("RSAKEY_E_VALUE", String.class),
		RSAKEY_N_VALUE("RSAKEY_N_VALUE", String.class),
		RSAKEY_ISSUETIME("RSAKEY_ISSUETIME", long.class),

		/**
		 * Kept as one string built by toStorageString and parsed back by the OneTimeLoginNumber
		 * string constructor.
		 */
		OTN("OTN", OneTimeLoginNumber.class),
		OTP_IMEI_REGISTED("OTP_IMEI_REGISTED", String.class),
		UI_STAY_OTN_IN_CHECKED("UI_STAY_OTN_IN_CHECKED", boolean.class),

		NEED_SSO_LOGIN("NEED_SSO_LOGIN", boolean.class),

		KEY_SENDING_NOW("KEY_SENDING_NOW", String.class),
		KEY_SENDING_DONE("KEY_SENDING_DONE", String.class),

		FIDO_REG_CNT("FIDO_REG_CNT", int.class),

        NAVER_APP_FCM_DEVICE_TOKEN("NAVER_APP_FCM_DEVICE_TOKEN", String.class),

		/**
		 * Nsign 서비스를 등록한 횟수
		 */
		@Deprecated
		NAVER_SIGN_REGISTER_COUNT("NAVER_SIGN_REGISTER_COUNT", int.class),

		/**
		 * Nsign 서비스를 사용하여 서명한 횟수
		 */
		@Deprecated
		NAVER_SIGN_SIGNING_COUNT("NAVER_SIGN_SIGNING_COUNT", int.class),

        /**
         * Naver Sign Service UUID
         */
        @Deprecated
        NAVER_SIGN_UUID("NAVER_SIGN_UUID", String.class),

		/**
		 * Naver Sign Service - KeyGuard Key Id
		 */
        @Deprecated
		NAVER_SIGN_KEYGUARD_ID("NAVER_SIGN_KEYGUARD_ID", String.class),

		/**
		 * Naver Sign Service - BiometricKey Id
		 */
        @Deprecated
        NAVER_SIGN_BIOMETRIC_ID("NAVER_SIGN_BIOMETRIC_ID", String.class),

        /**
         * Naver Certificate Service - N1 Key Alias
         */
        NAVER_CERTIFICATE_N1_KEY_ALIAS("NAVER_CERTIFICATE_N1_KEY_ALIAS", String.class),

        /**
         * Naver Certificate Service - N2 Key Alias
         */
        NAVER_CERTIFICATE_N2_KEY_ALIAS("NAVER_CERTIFICATE_N2_KEY_ALIAS", String.class),

        /**
         * Naver Certificate Service - N3 Key Alias
         */
        NAVER_CERTIFICATE_N3_KEY_ALIAS("NAVER_CERTIFICATE_N3_KEY_ALIAS", String.class),

        /**
         * Naver Certificate Service N1 - 등록 카운트
         */
        NAVER_CERTIFICATE_N1_REGISTER_COUNT("NAVER_CERTIFICATE_N1_REGISTER_COUNT", int.class),

        /**
         * Naver Certificate Service N2 - 등록 카운트
         */
        NAVER_CERTIFICATE_N2_REGISTER_COUNT("NAVER_CERTIFICATE_N2_REGISTER_COUNT", int.class),

        /**
         * Naver Certificate Service N3 - 등록 카운트
         */
        NAVER_CERTIFICATE_N3_REGISTER_COUNT("NAVER_CERTIFICATE_N3_REGISTER_COUNT", int.class),

        /**
         * Naver Certificate Service N1 - UUID
         */
        NAVER_CERTIFICATE_N1_UUID("NAVER_CERTIFICATE_N1_UUID", String.class),

        /**
         * Naver Certificate Service N2 - UUID
         */
        NAVER_CERTIFICATE_N2_UUID("NAVER_CERTIFICATE_N2_UUID", String.class),

        /**
         * Naver Certificate Service N3 - UUID
         */
        NAVER_CERTIFICATE_N3_UUID("NAVER_CERTIFICATE_N3_UUID", String.class),

        /**
         * Naver Certificate Service N1 - NAVER User Certificate
         */
        NAVER_CERTIFICATE_N1_USER_CERT("NAVER_CERTIFICATE_N1_USER_CERT", String.class),

        /**
         * Naver Certificate Service N2 - NAVER User Certificate
         */
        NAVER_CERTIFICATE_N2_USER_CERT("NAVER_CERTIFICATE_N2_USER_CERT", String.class),

        /**
         * Naver Certificate Service N3 - NAVER User Certificate
         */
        NAVER_CERTIFICATE_N3_USER_CERT("NAVER_CERTIFICATE_N3_USER_CERT", String.class),

        /**
         * Naver Certificate Service N1 - NAVER Root Certificate
         */
        NAVER_CERTIFICATE_N1_ROOT_CERT("NAVER_CERTIFICATE_N1_ROOT_CERT", String.class),

        /**
         * Naver Certificate Service N2 - NAVER Root Certificate
         */
        NAVER_CERTIFICATE_N2_ROOT_CERT("NAVER_CERTIFICATE_N2_ROOT_CERT", String.class),

        /**
         * Naver Certificate Service N3 - NAVER Root Certificate
         */
        NAVER_CERTIFICATE_N3_ROOT_CERT("NAVER_CERTIFICATE_N3_ROOT_CERT", String.class),

        /**
         * Naver Certificate Service N3 - NAVER N3 Private Key
         */
        NAVER_CERTIFICATE_N3_PRIVATE_KEY("NAVER_CERTIFICATE_N3_PRIVATE_KEY", String.class),

        /**
         * Naver Certificate Service N3 - NAVER N3 Public Key
         */
        NAVER_CERTIFICATE_N3_PUBLIC_KEY("NAVER_CERTIFICATE_N3_PUBLIC_KEY", String.class),

		/**
		 * Entries from here on use the four-argument constructor, which does not store its version
		 * argument, so mVersion stays 0 and every method opens the file named by mPrefName instead
		 * of using mPref.
		 */
		VER_516_UI_LAST_ID_EDITVIEW_TEXT(516, "NaverLoginPreferenceData", "UI_LAST_ID_EDITVIEW_TEXT", String.class),
		VER_510_LAST_REQ_REFRESH_TIME(510, "NaverLoginPreferenceData", "LAST_REQ_REFRESH_TIME", String.class),
	 	VER_503_UI_AUTO_LOGIN_CHECKED(503, "NaverLoginPreferenceData", "UI_AUTO_LOGIN_CHECKED", boolean.class),
	 	VER_503_UI_SIMPLE_LOGIN_CHECKED(503, "NaverLoginPreferenceData", "UI_SIMPLE_LOGIN_CHECKED", boolean.class),
		VER_500_AUTO(500, "NaverLoginPreferenceData", "AUTO", String.class),
	 	VER_500_ACCOUNT_INFO(500, "NaverLoginPreferenceData", "ACCOUNT_INFO", LoginResult.AccountInfo.class),
	 	VER_500_LOGIN_RESULT_INFO(500, "NaverLoginPreferenceData", "LOGIN_RESULT_INFO", LoginResultInfo.class),

		/**
		 * The file name is the literal four-character string "null", not a null reference, so
		 * getSharedPreferences opens a real file of that name.
		 */
		VER_0_COOKIE(0, "null", "keyLoginCookie", String.class),
		/**
		 * The file name is the device name from Build.DEVICE, so it differs between device models.
		 */
		VER_0_TRY_LOGIN_ID(0, Build.DEVICE, "kKeyLastLoginedIdentify", String.class),
		VER_0_TRY_LOGIN_ID_OLD(0, Build.DEVICE, "kKeyLoginIdentify", String.class),
		VER_0_TRY_LOGIN_PW_OLD(0, Build.DEVICE, "kKeyLoginPassword", String.class),
		VER_0_TRY_LOGIN_ID_AUTO(0, Build.DEVICE, "kKeyLoginID", String.class),
		VER_0_TRY_LOGIN_PW(0, Build.DEVICE, "kKeyLoginPW", String.class),
		VER_0_LAST_LOGIN_SUCCESS(0, Build.DEVICE, "kKeyLoginSuccess", boolean.class),
		VER_0_AUTO_LOGIN_CHECKED(0, Build.DEVICE, "kKeyAutoLogin", boolean.class),
		VER_0_SIMPLE_LOGIN_CHECKED(0, "keyLastLogin_" + LoginDefine.SVC, "keySimpleCheck", boolean.class),
		VER_0_LAST_LOGIN_TYPE(0, "keyLastLogin_" + LoginDefine.SVC, "keyLoginType", String.class),
		VER_0_OTN_EXPIRED_TIME(0, "LoingPreferenceData_OTLN", "kKeyOtlnExpiredTimestamp", long.class),
		VER_0_OTN_ID(0, "LoingPreferenceData_OTLN", "kKeyOtlnId", String.class),
		VER_0_OTN_NUMBER(0, "LoingPreferenceData_OTLN", "kKeyOtlnNumber", String.class),
		VER_0_OTN_NOMORE_HELPPAGE(0, "LoingPreferenceData_OneTimeLoginNum", "kKeyOneTimeLogin_HelpPageShow", boolean.class),
		VER_0_RSAKEY_NAME(0, "LoingPreferenceData_RSAKey", "RSAKEY_NAME", String.class),
		VER_0_RSAKEY_E_VALUE(0, "LoingPreferenceData_RSAKey", "RSAKEY_E_VALUE", String.class),
		VER_0_RSAKEY_N_VALUE(0, "LoingPreferenceData_RSAKey", "RSAKEY_N_VALUE", String.class),
		VER_0_RSAKEY_ISSUETIME(0, "LoingPreferenceData_RSAKey", "RSAKEY_ISSUETIME", long.class),
		/**
		 * File names containing %s are templates; only the loginId overloads of set, get and del
		 * fill them, for example VER_0_AUTO with id "abc" opens "OtpAuto_abc".
		 */
		VER_0_TRY_LOGIN_TYPE(0, "key_" + Build.DEVICE + "_%s", "kKeyLoginType", String.class),
		VER_0_MENUAL_ID(0, "key_manual_" + Build.DEVICE + "_%s", "kManualLoginID", String.class),
		VER_0_MENUAL_PW(0, "key_manual_" + Build.DEVICE + "_%s", "kManualLoginPW", String.class),
		VER_0_AUTO(0, "OtpAuto_%s", "OtpAutoValue", String.class)

		;
		
		private String mPrefName;
		private String mKey;
		/**
		 * Holds the canonical class name rather than the Class, so type checks in setSub and
		 * getSub are string comparisons; for AccountInfo it includes the outer class, as
		 * "…LoginResult.AccountInfo".
		 */
		private String mType;
		private int mVersion;

		private PREF_KEY(final int version, final String prefName, final String key, final @SuppressWarnings("rawtypes") Class type) {
			mPrefName = prefName;
			mKey = key;
			mType = type.getCanonicalName();
		}

		private PREF_KEY(final String key, final @SuppressWarnings("rawtypes") Class type) {
			// Current keys get version 530 and no file name, which routes them to the shared
			// mPref.
			mVersion = PREFERENCE_DATA_VERSION;			
			mPrefName = null;
			mKey = key;
			mType = type.getCanonicalName();
		}
		
		/**
		 * Tries to commit up to three times and sleeps 50 ms before each retry, so a failing write
		 * blocks the caller for about 100 ms before returning false.
		 */
		public boolean set(final Object obj) {
			SharedPreferences pref;
			if (mVersion == 0) {
				pref = mContext.getSharedPreferences(mPrefName, 0);
			} else {
                pref = mPref;
			}

			boolean result = false;
			
			int num = 0;
			// A type mismatch in obj fails every attempt the same way, since setSub catches the
			// ClassCastException and returns false each time.
			while (!result && num < 3) {
				if (num > 0) {
					try {
						Thread.sleep(50);						
					} catch (Exception ignored) {
						
					}
				}
				
				result = setSub(pref, obj);
				num++;				
			}
			
			return result;
		}
		
		public boolean set(final String loginId, final Object obj) {
			// String.format replaces %s with loginId; a name without a format specifier comes back
			// unchanged.
			String prefName = String.format(mPrefName, loginId);
			SharedPreferences pref = mContext.getSharedPreferences(prefName, 0);

			boolean result = false;
			int num = 0;
			while (!result && num < 3) {
				if (num > 0) {
					try {
						Thread.sleep(50);						
					} catch (Exception ignored) {
						
					}
				}

				result = setSub(pref, obj);
				num++;
			}
			
			return result;
		}

		/**
		 * Returns the value from getSub, or null when the key is a boolean with nothing stored,
		 * when the type is not handled, or when reading throws.
		 */
		public Object get() {
            try {
                SharedPreferences pref;
                // Equivalent to the mVersion == 0 test in set and del, since every constant has
                // mVersion of either 0 or 530.
                if (mVersion == PREFERENCE_DATA_VERSION) {
                    pref = mPref;
                } else {
                    pref = mContext.getSharedPreferences(mPrefName, 0);
                }
                
                return getSub(pref);
            } catch (Exception e) {
                e.getMessage();
            }
            return null;
		}

		/**
		 * Unlike get(), exceptions thrown here are not caught beyond what getSub itself catches.
		 */
		public Object get(final String loginId) {
			String prefName = String.format(mPrefName, loginId);
			SharedPreferences pref = mContext.getSharedPreferences(prefName, 0);

			return getSub(pref);
		}

		public String getValue() {
			return mKey;
		}

		/**
		 * Returns false without touching the file when the current value reads as null or as an
		 * empty string; an int or long key reads as 0 rather than null, so it is always removed.
		 */
		public boolean del() {
			SharedPreferences pref;
			if (mVersion == 0) {
				pref = mContext.getSharedPreferences(mPrefName, 0);
			} else {
                pref = mPref;
			}

			Object obj = getSub(pref);
			
			if (obj == null) {
				return false;
			} else if (obj instanceof String) {
				if (((String) obj).length() == 0) {
					return false;
				}
			}

			return delSub(pref);
		}

		public boolean del(final String loginId) {
			String prefName = String.format(mPrefName, loginId);
			SharedPreferences pref = mContext.getSharedPreferences(prefName, 0);

			Object obj = getSub(pref);
			
			if (obj == null) {
				return false;
			} else if (obj instanceof String) {
				if (((String) obj).length() == 0) {
					return false;
				}
			}

			return delSub(pref);
		}

		/**
		 * Only acts on entries with mVersion 0, and then wipes the whole named file, so any other
		 * keys sharing it (for example all four VER_0_RSAKEY entries) are removed too; a current
		 * key returns at once.
		 */
		public void clear() {
			SharedPreferences pref;
			if (mVersion == 0) {
				pref = mContext.getSharedPreferences(mPrefName, 0);
			} else {
				return;
			}

			Object obj = getSub(pref);
			
			if (obj == null) {
				return;
			} else if (obj instanceof String) {
				// Nothing is cleared when this entry's own value is empty, even if other keys in
				// the same file hold data.
				if (TextUtils.isEmpty((String) obj)) {
					return;
				}
			}

			SharedPreferences.Editor editor = pref.edit();
			editor.clear();
			editor.commit();
		}

		/**
		 * Returns editor.commit(), which writes synchronously; a type not matched by any branch
		 * still commits with nothing put.
		 */
		private boolean setSub(SharedPreferences pref, Object obj) {
			if (pref == null) {
				return false;
			}

			SharedPreferences.Editor editor = pref.edit();
			if (editor == null) {
				return false;
			}

			try {
				if(mType.equals(int.class.getCanonicalName())) { 
					// Unboxing a null obj throws NullPointerException here, which the catch turns
					// into a false result.
					editor.putInt(mKey, (Integer) obj);				
				} else if(mType.equals(long.class.getCanonicalName())) {
					editor.putLong(mKey, (Long) obj);
				} else if(mType.equals(String.class.getCanonicalName())) {
					editor.putString(mKey, (String) obj);
				} else if(mType.equals(boolean.class.getCanonicalName())) {
					editor.putBoolean(mKey, (Boolean) obj);	
					
				} else if (mType.equals(LoginType.class.getCanonicalName())) {
					editor.putString(mKey, ((LoginType) obj).getValue());	
				} else if (mType.equals(LoginFailType.class.getCanonicalName())) {
					editor.putString(mKey, ((LoginFailType) obj).getValue());

				} else if (mType.equals(LoginResult.AccountInfo.class.getCanonicalName())) {
					// For the prefixed key a null obj is stored as "", which getSub later reads
					// back as the default AccountInfo of a new LoginResult.
					if (mKey.startsWith("WITHOUT_GSON_")) {
						editor.putString(mKey, (obj != null) ? ((LoginResult.AccountInfo) obj).toStringForSerialization() : "");
					} else {
						LoginResult.AccountInfo accountInfo = (LoginResult.AccountInfo) obj;
						Objects.toString(accountInfo);
						
						// When reflection fails, getJsonStringByGson returns "", so an empty
						// string is stored rather than an error raised.
						String appticlesForSerialization = getJsonStringByGson(accountInfo);
						editor.putString(mKey, appticlesForSerialization);
					}		
					
				} else if (mType.equals(LoginResultInfo.class.getCanonicalName())) {	
					if (mKey.startsWith("WITHOUT_GSON_")) {
						editor.putString(mKey, (obj != null) ? ((LoginResultInfo) obj).toStringForSerialization() : "");
					} else {
						LoginResultInfo loginResultInfo = (LoginResultInfo) obj;
						Objects.toString(loginResultInfo);
						
						String appticlesForSerialization = getJsonStringByGson(loginResultInfo);
						editor.putString(mKey, appticlesForSerialization);
					}					

				} else if (mType.equals(OneTimeLoginNumber.class.getCanonicalName())) {	
					editor.putString(mKey, (obj != null) ? ((OneTimeLoginNumber) obj).toStorageString() : "");

				}

				return editor.commit();
			} catch (Exception | Error e) {
				e.getMessage();
			}
			return false;
		}

		@SuppressWarnings("unchecked")
		private Object getSub(final SharedPreferences pref) {
			try {
				// Missing values read as 0 for int and long and "" for String, so callers cannot
				// tell "absent" from those values.
				if(mType.equals(int.class.getCanonicalName())) { 
					return pref.getInt(mKey, 0);				
				} else if(mType.equals(long.class.getCanonicalName())) {
					return pref.getLong(mKey, 0);
				} else if(mType.equals(String.class.getCanonicalName())) {
					return pref.getString(mKey, "");
				} else if(mType.equals(boolean.class.getCanonicalName())) {
					// 저장된 값이 없으면 null 을 돌려준다.
					boolean defValue = true;					
					// Reads the key with both defaults to detect absence: a stored false makes the
					// first test true, a stored true makes the second true, and a missing key
					// gives true and false, so neither holds and the method falls through to
					// return null.
					if (true != pref.getBoolean(mKey, defValue) || pref.getBoolean(mKey, !defValue)) {
						return pref.getBoolean(mKey, defValue);
					}
					
				} else if (mType.equals(LoginType.class.getCanonicalName())) {
					// A missing key passes null to fromString, so the result for absent values
					// depends on LoginType.
					return LoginType.fromString(pref.getString(mKey, null));	
				} else if (mType.equals(LoginFailType.class.getCanonicalName())) {
					return LoginFailType.fromString(pref.getString(mKey, null));	
					
				} else if (mType.equals(LoginResult.AccountInfo.class.getCanonicalName())) {		
					String accountInfoForSerialization = pref.getString(mKey, null);
					
					if(TextUtils.isEmpty(accountInfoForSerialization)) {
						// An empty or missing string yields the default AccountInfo from a fresh
						// LoginResult, not null.
						return new LoginResult().mAccountInfo;	
					} else{	
						if (mKey.startsWith("WITHOUT_GSON_")) {
							return new LoginResult().new AccountInfo(accountInfoForSerialization);
						} else {
							// Returns null if the reflective Gson call fails.
							Object accountInfo = getDataFromJsonByGson(accountInfoForSerialization, LoginResult.AccountInfo.class);
							
							if(LoginDefine.DEVELOPER_VERSION) {
								Objects.toString((LoginResult.AccountInfo) accountInfo);
							}
							
							return accountInfo;
						}						
					}

				} else if (mType.equals(LoginResultInfo.class.getCanonicalName())) {					
					String loginResultInfoForSerialization = pref.getString(mKey, null);
					
					if(TextUtils.isEmpty(loginResultInfoForSerialization)) {
						// As with AccountInfo, an empty or missing string gives the default object
						// held by a new LoginResult.
						return new LoginResult().mLoginResultInfo;	
					} else{	
						if (mKey.startsWith("WITHOUT_GSON_")) {
							return new LoginResultInfo(loginResultInfoForSerialization);						
						} else{
							Object loginResultInfo = getDataFromJsonByGson(loginResultInfoForSerialization, LoginResultInfo.class);
							
							if(LoginDefine.DEVELOPER_VERSION) {
								Objects.toString((LoginResultInfo) loginResultInfo);
							}
							
							return loginResultInfo;
						}
						
					}

				} else if (mType.equals(OneTimeLoginNumber.class.getCanonicalName())) {
					String otncache = pref.getString(mKey, null);
					
					if(TextUtils.isEmpty(otncache)){
						// Missing data yields an empty OneTimeLoginNumber rather than null, so
						// callers can use the result without a null check.
						return new OneTimeLoginNumber();
					} else{	
						return new OneTimeLoginNumber(otncache);
					}
				} 
			} catch (Exception ignored) {								
			} catch (Error e) {
				e.getMessage();
			}
			return null;
		}
		
		/**
		 * Finds a constructor with no parameters by scanning all declared ones; if none has zero
		 * parameters the loop leaves the last one examined, newInstance throws and null is
		 * returned.
		 */
		private Object getDataFromJsonByGson(String jsonString, @SuppressWarnings("rawtypes") Class type) {
			
			try{	
				Class<?> GsonClass = Class.forName("com.google.ngson.Gson");  // gson class type
				Constructor<?> GsonConstructor = null; // gson ctor
				for(int i=0; (i<GsonClass.getDeclaredConstructors().length); i++){
					GsonConstructor = GsonClass.getDeclaredConstructors()[i];

					if(GsonConstructor.getGenericParameterTypes().length == 0) {
						break;
					}
				}
				
				Object mGson = GsonConstructor.newInstance(); // gson instance
				Method fromJson = GsonClass.getMethod("fromJson", String.class, Class.class);  // fromJson method
				// The Class argument selects fromJson(String, Class), so the result is an instance
				// of the given type.
				if(fromJson != null) return fromJson.invoke(mGson, jsonString, type); // json to obj
				
			}catch(Exception e){
				if(LoginDefine.DEVELOPER_VERSION) {
					e.printStackTrace();
				}
			}
			
			return null;
		}
		
		/**
		 * Mirrors getDataFromJsonByGson but calls toJson(Object); any failure returns an empty
		 * string instead of null.
		 */
		private String getJsonStringByGson(Object object) {
			
			try{
				Class<?> GsonClass = Class.forName("com.google.ngson.Gson");  // gson class type
				Constructor<?> GsonConstructor = null; // gson ctor
				for(int i=0; (i<GsonClass.getDeclaredConstructors().length); i++){
					GsonConstructor = GsonClass.getDeclaredConstructors()[i];

					if(GsonConstructor.getGenericParameterTypes().length == 0) {
						break;
					}
				}
				
				Object mGson = GsonConstructor.newInstance(); // gson instance
				Method toJson = GsonClass.getMethod("toJson", Object.class); // toJson method
				
				if(toJson != null) return (String)toJson.invoke(mGson,object); // obj to json
				
			}catch(Exception e){
				if(LoginDefine.DEVELOPER_VERSION) {
					e.printStackTrace();
				}
			}	
			
			return "";
		}

		/**
		 * 주어진 SharedPreferences 에서 이 PREF_KEY 의 키 값을 삭제한다.
		 */
		private boolean delSub(SharedPreferences pref) {
			if (pref == null) {
				return false;
			}

			SharedPreferences.Editor editor = pref.edit();
			if (editor == null) {
				return false;
			}

			try {
				// Removes only this entry's key; other keys in the same file are left as they are.
				editor.remove(mKey);

				return editor.commit();
			} catch (Exception e) {
				e.getMessage();
			}
			return false;
		}
	}
	
 
	/**
	 * Does nothing when mPref is already set, so later calls keep the first context and file even
	 * when given a different context.
	 */
	public LoginDefaultPreferenceManager(final Context context) {
		
		if (mPref == null) {
			mContext = context;
            // A null context is stored into mContext and leaves mPref null, so the next
            // constructor call runs the setup again.
            if (context == null) {
                return;
            }

			if (mPref == null) {
				// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
				mPref = mContext.getSharedPreferences(LOGIN_PREF_NAME_PER_APP, 0);
			}

			// 저장된 preference data version 을 읽는다.
			int version = (int) PREF_KEY.PREF_DATA_VERSION.get();
		}

	}
}
