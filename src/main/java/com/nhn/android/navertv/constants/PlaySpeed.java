/*
 * Lists the player speeds, each with its float value and label resource. of() maps a float back to
 * a constant and defaults to X_1_0. toString returns the localized label.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

public enum PlaySpeed {

    X_0_5(0.5f, R.string.play_speed_x_0_5),
    X_1_0(1f, R.string.play_speed_x_1_0),
    X_1_25(1.25f, R.string.play_speed_x_1_25),
    X_1_5(1.5f, R.string.play_speed_x_1_5),
    X_2_0(2f, R.string.play_speed_x_2_0),
    ;

    private final float speed;
    @StringRes
    private final int res;

    PlaySpeed(float speed, @StringRes int res) {
        this.speed = speed;
        this.res = res;
    }

    // 다른 speed 일경우 x1.0 으로 return 하도록 한다.
    @NonNull
    public static PlaySpeed of(float speed) {
        for (PlaySpeed playSpeed : values()) {
            // Exact float equality: 1.25f matches X_1_25, but a value such as 1.2499f falls back
            // to X_1_0. All five listed speeds are exact in binary float.
            if (playSpeed.getSpeed() == speed) {
                return playSpeed;
            }
        }
        return X_1_0;
    }

    @StringRes
    public int getRes() {
        return res;
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public String toString() {
        // Resolves through ResourceUtils, so string concatenation or logging of a constant yields
        // its localized label, not its name.
        return ResourceUtils.getString(res);
    }
}
