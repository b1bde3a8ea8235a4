/*
 * Keeps one device id per process in an enum singleton. It reads the id from id files, or derives
 * a new one when none is valid, then writes it back to the storage locations for the current API
 * level. A new id joins a fixed prefix, the first valid source among phone number, ANDROID_ID,
 * Widevine unique id and random UUID, and a model-name hash. getDeviceId loads lazily and returns
 * the id passed through CipherHelper.encrypt, while getRawDeviceId returns the cached value as is.
 * Each step reports to McmsLogger under the DEVICE_INFO type.
 */
package com.nhn.android.navertv.base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.base.storage.StorageUtils;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.UUID;

public enum DeviceManager
{
	INSTANCE;

	/**
	 * getAndroidId rejects an ANDROID_ID equal to this value, so the next id source is tried.
	 */
	private static final String KNOWN_FAKE_ANDROID_ID = "9774d56d682e549c";
	/**
	 * A stored or derived id equal to this text counts as invalid, as does a blank one.
	 */
	private static final String INVALID_ID = "0";
	private static final String DEVICE_NAME_ENCODING_TYPE = "UTF-8";
	private static final String PACKAGE_PRIVATE_DEVICE_ID_FILE_NAME = "deviceId";
	private static final String LEGACY_DEVICE_ID_ROOT_PATH = ".deviceid";
	private static final String LEGACY_DEVICE_ID_ANDROID_DATA_PATH = "Android/data/.deviceid";
	private static final String SERIES_ON_DEVICE_ID_PATH = "SeriesOn/.deviceId";

	public static final String TAG = DeviceManager.class.getSimpleName();

	/**
	 * The cached id stays null until loadDeviceId runs, and loadDeviceId replaces it only when it
	 * is not valid.
	 */
	private String deviceId;
	private String deviceModel;

	private String generateDeviceId()
	{
		// The id is the prefix, the unique source id and the absolute model-name hash, joined by
		// underscores.
		return "navertv_" + getUniqueId(NGlobalApplication.getContext()) + "_" + Math.abs(Build.MODEL.hashCode());
	}

	@Nullable
	@SuppressLint("HardwareIds")
	private String getAndroidId(Context context)
	{
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (StringUtils.equals(id, KNOWN_FAKE_ANDROID_ID))
		{
			sendMcmsLog("getAndroidId", "AndroidId is null. caused by equal fake id");
			return null;
		}

		sendMcmsLog("getAndroidId", "android id : " + id);
		return id;
	}

	private File[] getFilesToStore()
	{
		final File packagePrivateFile = new File(NGlobalApplication.getContext().getFilesDir(), PACKAGE_PRIVATE_DEVICE_ID_FILE_NAME);
		// From API 30 on, only the app-private file is written. Below that, the three shared
		// external-storage paths are written first, then the private file.
		if (VersionUtils.INSTANCE.isAPI30OrAbove())
		{
			return new File[]{
					packagePrivateFile
			};
		}
		final File externalStorageDirectory = Environment.getExternalStorageDirectory();
		return new File[]{
				new File(externalStorageDirectory, LEGACY_DEVICE_ID_ROOT_PATH),
				new File(externalStorageDirectory, LEGACY_DEVICE_ID_ANDROID_DATA_PATH),
				new File(externalStorageDirectory, SERIES_ON_DEVICE_ID_PATH),
				packagePrivateFile
		};
	}

	private String getRandomId()
	{
		String id = UUID.randomUUID().toString();
		sendMcmsLog("getRandomId", "random id : " + id);

		return id;
	}

	private File[] getStoredFiles()
	{
		final File packagePrivateFile = new File(NGlobalApplication.getContext().getFilesDir(), PACKAGE_PRIVATE_DEVICE_ID_FILE_NAME);
		// On API 30+, reading still checks the external paths while legacy external storage is in
		// effect, so an id stored there earlier is found before a new one would be generated.
		if (VersionUtils.INSTANCE.isAPI30OrAbove() && !StorageUtils.isExternalStorageLegacy())
		{
			return new File[]{
					packagePrivateFile
			};
		}
		else
		{
			final File externalStorageDirectory = Environment.getExternalStorageDirectory();
			return new File[]{
					new File(externalStorageDirectory, LEGACY_DEVICE_ID_ROOT_PATH),
					new File(externalStorageDirectory, LEGACY_DEVICE_ID_ANDROID_DATA_PATH),
					new File(externalStorageDirectory, SERIES_ON_DEVICE_ID_PATH),
					packagePrivateFile
			};
		}
	}

	@Nullable
	@SuppressLint("HardwareIds")
	private String getTelephonyId(Context context)
	{
		// Only Android 5.1 and lower reach the phone-number lookup; newer versions return null at
		// once.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			sendMcmsLog("getTelephonyId", "telephonyId is null. caused by Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1");
			return null;
		}

		// android 5.1 이하.
		final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager == null)
		{
			sendMcmsLog("getTelephonyId", "telephonyId is null. caused by TelephonyManager is null.");
			return null;
		}

		String[] requiredPermissions = {
			Manifest.permission.READ_SMS,
			Manifest.permission.READ_PHONE_STATE
		};
		// Both permissions must be granted; the first denied one ends the lookup with null.
		for (String permission : requiredPermissions)
		{
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) // 일부 권한 거부됨
			{
				sendMcmsLog("getTelephonyId", "telephonyId is null. caused by denied " + permission);
				return null;
			}
		}

		String id = telephonyManager.getLine1Number();
		sendMcmsLog("getTelephonyId", "telephonyId : " + id);

		// A blank number becomes an empty string, which isValidDeviceId still rejects, so
		// getUniqueId moves on to ANDROID_ID.
		if (StringUtils.isBlank(id))
		{
			id = "";
		}

		return id;
	}

	/**
	 * Returns the first candidate that passes isValidDeviceId. The random UUID is the last
	 * fallback and is returned without a check.
	 */
	private String getUniqueId(Context context)
	{
		String id = getTelephonyId(context); // 폰 번호, 5.1 이하에서만 사용가능.
		if (isValidDeviceId(id))
		{
			return id;
		}

		id = getAndroidId(context); // android_id
		if (isValidDeviceId(id))
		{
			return id;
		}

		id = getWidevineId(); // widevine id
		if (isValidDeviceId(id))
		{
			return id;
		}

		id = getRandomId();
		return id;
	}

	@Nullable
	private String getWidevineId()
	{
		try
		{
			// Any failure in creating the MediaDrm or reading the property lands in the catch
			// below.
			String uuid = Base64.encodeToString(new MediaDrm(C.WIDEVINE_UUID).getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID), 11);
			sendMcmsLog("getWidevineId", "widevine id : " + uuid);
			return uuid;
		}
		catch (Exception e)
		{ // exception 발생시 null 리턴
			sendMcmsLog("getWidevineId", "Failed to get widevine id", e);
			return null;
		}
	}

	private boolean isNotValidDeviceId(String id)
	{
		return !isValidDeviceId(id);
	}

	private boolean isValidDeviceId(String id)
	{
		return StringUtils.isNotBlank(id) && StringUtils.notEquals(INVALID_ID, id);
	}

	@Nullable
	private String readValidDeviceIdFrom(File[] files)
	{
		// Files are tried in array order, so on the full list the external paths win over the
		// private file. Only the first line of each file is read.
		for (File file : files)
		{
			if (!file.exists())
			{
				sendMcmsLog("readDeviceIdFrom", "device id file not exist. file: " + file);
				continue;
			}

			if (!file.canRead())
			{
				sendMcmsLog("readDeviceIdFrom", "cannot read device id file. file: " + file);
				continue;
			}

			BufferedReader reader = null;
			try
			{
				reader = new BufferedReader(new FileReader(file));
				final String id = reader.readLine();
				if (!isValidDeviceId(id))
				{
					sendMcmsLog("readDeviceIdFrom", "invalid device id : " + id + ", file: " + file);
					// Continuing from inside the try still runs the finally block, so each opened
					// reader is closed before the next file.
					continue;
				}
				sendMcmsLog("readDeviceIdFrom", "Succeed to read device id from " + file + ". device id : " + id);
				return id;
			}
			catch (IOException ioe)
			{
				sendMcmsLog("readDeviceIdFrom", "Failed to read device id. file: " + file, ioe);
				continue;
			}
			finally
			{
				StreamUtils.closeQuietly(reader);
			}
		}
		return null;
	}

	private void sendMcmsLog(String method, String message)
	{
		sendMcmsLog(method, message, null);
	}

	private void storeDeviceIdIfNeeds(File[] files, String deviceId)
	{
		for (File file : files)
		{
			// An existing file whose length matches the id length is taken as already holding the
			// id and is left alone; any other file is overwritten.
			if (file.exists() && file.length() == deviceId.length()) // 아이디 파일이 이미 있음
			{
				continue;
			}

			final File parentDirectory = file.getParentFile();
			if (parentDirectory == null)
			{
				sendMcmsLog("storeDeviceId", "Failed to store device id. file: " + file + ", cause: parent file is null");
				continue;
			}
			// Missing parent directories are created. If that fails, the file is skipped and
			// storing goes on with the next one.
			if (!parentDirectory.exists() && !parentDirectory.mkdirs())
			{
				sendMcmsLog("storeDeviceId", "Failed to store device id. file: " + file + ", cause: failed to make parent dir");
				continue;
			}

			BufferedWriter writer = null;
			try
			{
				writer = new BufferedWriter(new FileWriter(file));
				writer.write(deviceId);
				sendMcmsLog("storeDeviceId", "Succeed to store device id. file: " + file + ", id : " + deviceId);
			}
			catch (IOException ioe)
			{
				sendMcmsLog("storeDeviceId", "Failed to save device id. file: " + file, ioe);
			}
			finally
			{
				StreamUtils.closeQuietly(writer);
			}
		}
	}

	public String getDeviceId()
	{
		// Calling this before loadDeviceId logs an error and then loads in the same call, so the
		// first call may do file I/O.
		if (isNotValidDeviceId(deviceId))
		{
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "getDeviceId()", McmsLogType.DEVICE_INFO)
					.addBaseInfo("getDeviceId() is called, but deviceId has not been loaded.")
					.build());

			// 아이디가 로드되지 않았으면 로드.
			loadDeviceId();
		}
		return CipherHelper.encrypt(getRawDeviceId());
	}

	public String getDeviceModel()
	{
		if (StringUtils.isBlank(deviceModel))
		{
			try
			{
				// URL-encodes MANUFACTURER_MODEL, so spaces become plus signs. The result is
				// cached and reused while it is not blank.
				deviceModel = URLEncoder.encode(Build.MANUFACTURER + "_" + Build.MODEL, DEVICE_NAME_ENCODING_TYPE);
			}
			catch (UnsupportedEncodingException e)
			{
				deviceModel = Build.MANUFACTURER + "_" + Build.MODEL;
			}
		}

		return deviceModel;
	}

	public String getDeviceName(String deviceName)
	{
		if (StringUtils.isBlank(deviceName))
		{
			return ResourceUtils.getString(R.string.unknown_device_name);
		}

		String decodedDeviceName;

		try
		{
			// Reverses the URL encoding done by getDeviceModel; a blank name or an encoding
			// failure gives the unknown-device label.
			decodedDeviceName = URLDecoder.decode(deviceName, DEVICE_NAME_ENCODING_TYPE);
		}
		catch (UnsupportedEncodingException e)
		{
			decodedDeviceName = ResourceUtils.getString(R.string.unknown_device_name);
		}

		return decodedDeviceName;
	}

	public String getDeviceVersion()
	{
		String release = Build.VERSION.RELEASE;

		if (StringUtils.isBlank(release))
		{
			return "";
		}

		return release;
	}

	public String getRawDeviceId()
	{
		return deviceId;
	}

	public void loadDeviceId()
	{
		// Returns early once a valid id is cached, so files are read and written only while the id
		// is not yet valid.
		if (isValidDeviceId(deviceId))
		{
			return;
		}
		deviceId = readValidDeviceIdFrom(getStoredFiles());
		if (isNotValidDeviceId(deviceId))
		{
			deviceId = generateDeviceId();
		}
		// Runs after both the read path and the generate path, so an id read from one location is
		// also copied to the others that lack it.
		storeDeviceIdIfNeeds(getFilesToStore(), deviceId);
	}

	private void sendMcmsLog(String method, String message, @Nullable Throwable throwable)
	{
		McmsLogger.i(TAG, method, McmsLogType.DEVICE_INFO, message, throwable);
	}
}
