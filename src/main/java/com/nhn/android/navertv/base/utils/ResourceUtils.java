/*
 * Resolves Android resources (booleans, colors, dimensions, drawables, integers and strings) from
 * a Context that may be null, falling back to the application context held by NGlobalApplication.
 * Every getter goes through applicationContextIfNull, either directly or via getResources, so code
 * without a Context in scope can still look up resources. Only getDrawable guards against bad ids;
 * the other getters let the framework's Resources.NotFoundException reach the caller.
 */
package com.nhn.android.navertv.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;

import androidx.annotation.DimenRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * 리소스 관련 유틸 클래스.
 */
public class ResourceUtils {

    private static final String TAG = ResourceUtils.class.getCanonicalName();

    /**
     * Android never assigns zero as a resource id, so zero marks the absence of a resource.
     */
    public static final int INVALID_RESOURCE_ID = 0;

    private ResourceUtils() {
        // nothing to do.
    }

    @NonNull
    private static Context applicationContextIfNull(@Nullable Context context) {
        // ObjectUtils.defaultIfNull picks the application context only when context is null, but
        // because it is a plain argument, NGlobalApplication.getContext() is still evaluated on
        // every call.
        return ObjectUtils.defaultIfNull(context, NGlobalApplication.getContext());
    }

    public static boolean getBoolean(@Nullable Context context, @BoolRes int boolResId) {
        return getResources(context).getBoolean(boolResId);
    }

    @ColorInt
    public static int getColorInt(@Nullable Context context, @ColorRes int colorResId) {
        return ContextCompat.getColor(applicationContextIfNull(context), colorResId);
    }

    public static ColorStateList getColorStateList(@Nullable Context context, @ColorRes int colorResId) {
        return ContextCompat.getColorStateList(applicationContextIfNull(context), colorResId);
    }

    public static float getDimension(@Nullable Context context, @DimenRes int dimenResId) {
        return getResources(context).getDimension(dimenResId);
    }

    public static int getDimensionPixelSize(@Nullable Context context, @DimenRes int dimenResId) {
        return getResources(context).getDimensionPixelSize(dimenResId);
    }

    @SuppressLint("ResourceType")
    @Nullable
    public static Drawable getDrawable(@Nullable Context context, @DrawableRes int drawableResId) {
        // Ids of zero or below, such as INVALID_RESOURCE_ID, return null without a lookup, so
        // callers may pass an unset id.
        if (drawableResId <= 0) {
            return null;
        }

        try {
            return ContextCompat.getDrawable(applicationContextIfNull(context),
                    drawableResId);
        } catch (Resources.NotFoundException e) {
            // A missing drawable is logged at debug level and reported as null instead of thrown,
            // so callers must handle a null result.
            NLogger.d(TAG, "getDrawable", "getDrawable error. drawableResId : " + drawableResId, e);
            return null;
        }
    }

    public static int getInteger(@Nullable Context context, @IntegerRes int integerResId) {
        return getResources(context).getInteger(integerResId);
    }

    /**
     * 리소스 가져오기.
     */
    static Resources getResources(@Nullable Context context) {
        // Shared by getBoolean, getDimension, getDimensionPixelSize and getInteger, so they all
        // get the same null-context fallback.
        return applicationContextIfNull(context).getResources();
    }

    public static String getString(@StringRes int stringResId) {
        return getString(null, stringResId);
    }

    public static String getString(@Nullable Context context, @StringRes int stringResId) {
        return applicationContextIfNull(context).getString(stringResId);
    }

    public static String getString(@StringRes int stringResId, Object... formatArgs) {
        return getString(null, stringResId, formatArgs);
    }

    public static String getString(@Nullable Context context, @StringRes int stringResId,
                                   Object... formatArgs) {
        // formatArgs fill the Formatter placeholders in the string resource, e.g. %d with an int.
        return applicationContextIfNull(context).getString(stringResId, formatArgs);
    }
}
