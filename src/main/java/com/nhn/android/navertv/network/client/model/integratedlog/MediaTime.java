/*
 * Serializable media position range in seconds for an event, with either end optional. The
 * factories take milliseconds and convert them through PlayerUtils.toSecWithPrecision. The
 * constructor then rounds each end to at most four decimals before storing it.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.player.player.PlayerUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MediaTime implements Serializable {

    /**
     * US symbols keep the decimal separator a dot, so Double.parseDouble can read the formatted
     * text back whatever the device locale.
     */
    private static final DecimalFormat FORMATTER =
            new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
    private static final long serialVersionUID = 59074419809506612L;

    @SerializedName("from")
    @Expose
    Double fromSec;

    @SerializedName("to")
    @Expose
    Double toSec;

    private MediaTime(@Nullable Double fromSec, @Nullable Double toSec) {
        // For example, 12.345678 formats as "12.3457" and parses back to 12.3457. If formatting or
        // parsing throws, the exception is swallowed and any end not yet assigned stays null.
        try {
            if (fromSec != null) {
                this.fromSec = Double.parseDouble(FORMATTER.format(fromSec));
            }

            if (toSec != null) {
                this.toSec = Double.parseDouble(FORMATTER.format(toSec));
            }
        } catch (Throwable e) {

        }
    }

    public static MediaTime create(long fromMillis, long toMillis) {
        return new MediaTime(
                PlayerUtils.toSecWithPrecision(fromMillis),
                PlayerUtils.toSecWithPrecision(toMillis));
    }

    public static MediaTime from(long fromMillis) {
        return new MediaTime(PlayerUtils.toSecWithPrecision(fromMillis), null);
    }

    public static MediaTime to(long toMillis) {
        return new MediaTime(null, PlayerUtils.toSecWithPrecision(toMillis));
    }

    @Override
    public String toString() {
        return "MediaTime{" +
                "from=" + fromSec +
                ", to=" + toSec +
                '}';
    }
}
