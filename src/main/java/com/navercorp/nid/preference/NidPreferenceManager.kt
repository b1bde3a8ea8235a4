/*
 * Persists typed key-value settings through one process-wide instance that delegates to either an
 * AES-backed or a plain PreferenceStore. All public access goes through the synchronized companion
 * functions, which create the instance lazily with the application context from NidAppContext and
 * forward to the private underscore methods. Which store is used comes from a boolean flag kept in
 * a separate SharedPreferences file. switchPreferenceToAES sets that flag, and migration copies
 * AES-store entries into a plain store and then discards the AES data.
 */
package com.navercorp.nid.preference

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext
import kotlin.jvm.JvmStatic
import preference.Logger
import preference.PreferenceStore

/**
 * Preference 파일의 Load, Save 관리
 */
@Keep
class NidPreferenceManager(val context: Context) {

	/**
	 * Chosen once in init and replaced only by _switchPreferenceToAES.
	 */
	private var preferences: PreferenceStore
	private val AES_PREF_NAME: String = "NidAESSharedPreferencesData"

	@Keep
	companion object {
		private val TAG = "NidPreferenceManager"
		private const val IS_AES_PREFERENCE = "IS_AES_PREFERENCE"
		private const val NID_PREF_TYPE_PREF_NAME = "NidPrefType"
		private var instance: NidPreferenceManager? = null

		@JvmStatic
		@Synchronized
		fun load(key: String, defaultValue: Float = 0.0F): Float {
			return getInstance()._load(key, defaultValue)
		}

		@JvmStatic
		@Synchronized
		private fun getInstance(): NidPreferenceManager {
			if (instance == null) {
				instance = NidPreferenceManager(NidAppContext.ctx)
			}
			return instance!!
		}

		@JvmStatic
		@Synchronized
		fun save(key: String, value: Float) {
			getInstance()._save(key, value)
		}

		@JvmStatic
		@Synchronized
		fun load(key: String, defaultValue: Int = 0): Int {
			return getInstance()._load(key, defaultValue)
		}

		@JvmStatic
		@Synchronized
		fun save(key: String, value: Int) {
			getInstance()._save(key, value)
		}

		@JvmStatic
		@Synchronized
		fun load(key: String, defaultValue: Long = 0L): Long {
			return getInstance()._load(key, defaultValue)
		}

		@JvmStatic
		@Synchronized
		fun save(key: String, value: Long) {
			getInstance()._save(key, value)
		}

		@JvmStatic
		@Synchronized
		fun load(key: String, defaultValue: String? = null): String? {
			return getInstance()._load(key, defaultValue)
		}

		@JvmStatic
		@Synchronized
		fun save(key: String, value: String?) {
			getInstance()._save(key, value)
		}

		@JvmStatic
		@Synchronized
		fun load(key: String, defaultValue: Boolean = false): Boolean {
			return getInstance()._load(key, defaultValue)
		}

		@JvmStatic
		@Synchronized
		fun save(key: String, value: Boolean) {
			getInstance()._save(key, value)
		}

		@JvmStatic
		@Synchronized
		fun clear() {
			getInstance()._clear()
		}

		@JvmStatic
		@Synchronized
		fun migration() {
			getInstance()._migration()
		}

		@JvmStatic
		@Synchronized
		fun remove(key: String) {
			getInstance()._remove(key)
		}

		@JvmStatic
		@Synchronized
		fun removeAll() {
			getInstance()._removeAll()
		}

		@JvmStatic
		@Synchronized
		fun switchPreferenceToAES() {
			getInstance()._switchPreferenceToAES()
		}
	}

	init {
		// Below Android M the AES store is always used and the flag is ignored; from M on the flag
		// picks the store, falling back to a plain store when it was never written.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			preferences = if (isAESPreference) AesPreferenceStore() else PlainPreferenceStore()
		} else {
			preferences = AesPreferenceStore()
		}
	}

	private fun _load(key: String, defValue: Float): Float = preferences.getFloat(key, defValue)

	private fun _save(key: String, value: Float) {
		preferences.setFloat(key, value)
	}

	private fun _load(key: String, defValue: Int): Int {
		return preferences.getInt(key, defValue)
	}

	private fun _save(key: String, value: Int) {
		preferences.setInt(key, value)
	}

	private fun _load(key: String, defValue: Long): Long {
		return preferences.getLong(key, defValue)
	}

	private fun _save(key: String, value: Long) {
		preferences.setLong(key, value)
	}

	private fun _load(key: String, defValue: String?): String? {
		return preferences.getString(key, defValue)
	}

	private fun _save(key: String, value: String?) {
		preferences.setString(key, value)
	}

	private fun _load(key: String, defValue: Boolean): Boolean {
		return preferences.getBoolean(key, defValue)
	}

	private fun _save(key: String, value: Boolean) {
		preferences.setBoolean(key, value)
	}

	private fun _clear() {
		preferences.clear()
	}

	// AES Preference의 데이터를 현재 Preference로 옮기는 작업입니다.
	private fun _migration() {
		// Nothing needs moving when the active store already is the AES store.
		if (preferences is AesPreferenceStore) {
			return
		}

		val newPref = AesPreferenceStore()
		try {
			val allData = newPref.all
			// Each entry read from the AES store is written through the companion save, i.e. into
			// the shared instance's active store, then read back and compared, up to three tries;
			// a null value never passes the comparison, so it is written all three times.
			for ((key, value) in allData) {
				// 저장 후 읽은 값이 같아질 때까지 최대 3번 반복합니다.
				for (j in 0..2) {
					set(key, value)
					val dupValue: Any? = get(key, value)
					if (value != null && value == dupValue) {
						break
					}
				}
			}
		} catch (e: Throwable) {
			// A failure stops copying the remaining entries, but the AES data is still removed
			// below.
			Logger.error(TAG, "aesPreferenceMigration Failed. e : ${e.message}")
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			NidAppContext.ctx.deleteSharedPreferences(AES_PREF_NAME)
		} else {
			newPref.clear()
		}
	}

	private fun _remove(key: String) {
		preferences.remove(key)
	}

	private fun _removeAll() {
		clear()
	}

	private fun _switchPreferenceToAES() {
		// The flag is persisted first so that later instances, e.g. after a process restart, also
		// pick the AES store in init.
		setAESPreference(true)
		preferences = AesPreferenceStore()
	}

	private operator fun get(key: String, defaultValue: Any?): Any? {
		// The default's runtime type picks the typed loader, always with that type's zero value; a
		// null default matches is String? and loads a string.
		return when (defaultValue) {
			is Int -> load(key, 0)
			is Long -> load(key, 0L)
			is String? -> load(key, "")
			is Boolean -> load(key, false)
			is Float -> load(key, 0.0F)
			else -> null
		}
	}

	private val isAESPreference: Boolean
		get() {
			val pref = context.getSharedPreferences(NID_PREF_TYPE_PREF_NAME, Context.MODE_PRIVATE)
			return pref.getBoolean(IS_AES_PREFERENCE, false)
		}

	private operator fun set(key: String, value: Any?) {
		// Mirrors get: the value's runtime type picks the typed save and a null is stored as a
		// String, while any other type is only logged.
		when (value) {
			is Int -> save(key, value)
			is Long -> save(key, value)
			is String? -> save(key, value)
			is Boolean -> save(key, value)
			is Float -> save(key, value)
			else -> Logger.warn(TAG, "Preferences Set() fail | key:$key")
		}
	}

	private fun setAESPreference(value: Boolean) {
		val pref = context.getSharedPreferences(NID_PREF_TYPE_PREF_NAME, Context.MODE_PRIVATE)
		val editor = pref.edit()
		editor.putBoolean(IS_AES_PREFERENCE, value)
		editor.apply()
	}
}
