/*
 * Records a media position range in seconds (from, to or both) for integrated logs. The static
 * factories convert long positions with PlayerUtils.toSecWithPrecision. The private constructor
 * then rounds each non-null value to at most four decimal places, and it leaves the other side
 * null when only one is given.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.player.player.PlayerUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MediaTime implements Serializable {
    /**
     * Locale.ROOT fixes the decimal separator to '.', so Double.parseDouble can read the formatted
     * text back on any device locale; for example, 12.345678 formats to "12.3457".
     */
    private static final DecimalFormat FORMATTER = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private static final long serialVersionUID = 59074419809506612L;
    @Expose
    @SerializedName("from")
    Double fromSec;
    @Expose
    @SerializedName("to")
    Double toSec;

    private MediaTime(@Nullable Double fromSec, @Nullable Double toSec) {
        // Any failure in formatting or parsing is swallowed rather than thrown, so the field being
        // set, and any later one, stays null.
        try {
            if (fromSec != null) {
                this.fromSec = Double.parseDouble(FORMATTER.format(fromSec));
            }
            if (toSec != null) {
                this.toSec = Double.parseDouble(FORMATTER.format(toSec));
            }
        } catch (Throwable ignore) {
        }
    }

    public static MediaTime create(long from, long to) {
        return new MediaTime(PlayerUtils.toSecWithPrecision(from), PlayerUtils.toSecWithPrecision(to));
    }

    public static MediaTime from(long from) {
        return new MediaTime(PlayerUtils.toSecWithPrecision(from), null);
    }

    public static MediaTime to(long to) {
        return new MediaTime(null, PlayerUtils.toSecWithPrecision(to));
    }

    @Override
    public String toString() {
        return "MediaTime{" +
                "from=" + fromSec +
                ", to=" + toSec +
                '}';
    }
}
