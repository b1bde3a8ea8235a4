/*
 * A serializable ad image, given as an optional drawable and optional URI, with width, height and
 * a scale factor.
 */
package com.naver.gfpsdk;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.Serializable;

public interface Image extends Serializable {

    @Nullable Drawable getDrawable();

    @Nullable Uri getUri();

    int getWidth();

    int getHeight();

    double getScale();
}
