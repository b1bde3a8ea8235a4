/*
 * Process-wide holder for the application Context and package metadata. initialize must run before
 * any getter, because reading the context earlier throws UninitializedPropertyAccessException. The
 * first package lookup caches the PackageInfo, which packageName, versionCode and versionName then
 * share.
 */
package com.nhn.android.navertv.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

object AppGlobal {

    @SuppressLint("StaticFieldLeak")
    private lateinit var _appContext: Context

    val appContext: Context
        get() = _appContext

    val packageName: String
        get() = packageInfo.packageName

    val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(packageInfo)

    val versionName: String
        get() = packageInfo.versionName!!

    /**
     * Loaded once on first access, so it also needs initialize to have run first.
     */
    private val packageInfo: PackageInfo by lazy {
        _appContext.packageManager.getPackageInfo(_appContext.packageName, 0)
    }

    internal fun initialize(appContext: Context) {
        _appContext = appContext
    }

}
