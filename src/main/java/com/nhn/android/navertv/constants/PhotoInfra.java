/*
 * Turns an image path into a resized image URL by parsing it, adding a type query parameter taken
 * from a Size constant, and rebuilding the string. A blank path gives an empty string instead of a
 * URL.
 */
package com.nhn.android.navertv.constants;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.StringUtils;

/**
 * 이미지 URL 에 사이즈 type 파라미터를 붙여 리사이즈된 이미지 URL 을 만든다.
 */
public class PhotoInfra {
    private PhotoInfra() {
    }

    @NonNull
    public static String getResizeUrl(@Nullable String path, @NonNull Size size) {
        if (StringUtils.isBlank(path)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(path).buildUpon();
        // appendQueryParameter adds rather than replaces, so a path that already carries type ends
        // up with two. Example: "a.jpg" with W480 becomes "a.jpg?type=w480_2".
        builder.appendQueryParameter("type", size.parameter);
        return builder.build().toString();
    }

    public enum Size {
        F130_185("f130_185"),
        F260_370("f260_370"),
        F390_555("f390_555"),

        F100_143("f100_143"),
        F200_286("f200_286"),
        F300_429("f300_429"),

        F90_129("f90_129"),
        F180_258("f180_258"),
        F270_387("f270_387"),

        F135_185("f135_185"),

        FF272_145("ff272_145"),
        W320("w320"),
        W320_2("w320_2"),
        /**
         * W480 and W640 send "w480_2" and "w640_1", so a constant's name does not always match its
         * parameter string.
         */
        W480("w480_2"),
        W640("w640_1"),

        S44("s44");

        private final String parameter;

        Size(String parameter) {
            this.parameter = parameter;
        }
    }
}
