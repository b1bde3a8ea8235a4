/*
 * Holds a broadcast's airing dates, counters and on-air flag as Gson reads them from JSON, with
 * setters for filling one in code, and turns them into display text. The ints start at -1, the
 * dates at null and onair at false until they are set. TvInfo$$Parcelable parcels the fields
 * directly.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class TvInfo {

    @SerializedName("sesnCntsSeq")
    @Expose
    int sesnCntsSeq = -1;

    @SerializedName("dssId")
    @Expose
    int dssId = -1;

    @SerializedName("broadcastingTotalCount")
    @Expose
    int broadcastingTotalCount = -1;
    @SerializedName("broadcastingStartDate")
    @Expose
    DateTime broadcastingStartDate;

    @SerializedName("broadcastingDate")
    @Expose
    DateTime broadcastingDate;

    @SerializedName("broadcastingEndDate")
    @Expose
    DateTime broadcastingEndDate;

    @SerializedName("broadcastingFreeCount")
    @Expose
    int broadcastingFreeCount = -1;

    @SerializedName("onair")
    @Expose
    boolean onair = false;

    public void setDssId(int dssId) {
        this.dssId = dssId;
    }

    public void setBroadcastingStartDate(DateTime broadcastingStartDate) {
        this.broadcastingStartDate = broadcastingStartDate;
    }

    public void setBroadcastingEndDate(DateTime broadcastingEndDate) {
        this.broadcastingEndDate = broadcastingEndDate;
    }

    /**
     * Stores into onair, which isOnAir and both text builders read.
     */
    public void setOnAir(boolean onAir) {
        this.onair = onAir;
    }

    public void setBroadcastingTotalCount(int broadcastingTotalCount) {
        this.broadcastingTotalCount = broadcastingTotalCount;
    }

    public void setBroadcastingFreeCount(int broadcastingFreeCount) {
        this.broadcastingFreeCount = broadcastingFreeCount;
    }

    public void setBroadcastingDate(DateTime broadcastingDate) {
        this.broadcastingDate = broadcastingDate;
    }

    public void setSesnCntsSeq(int sesnCntsSeq) {
        this.sesnCntsSeq = sesnCntsSeq;
    }

    public int getSesnCntsSeq() {
        return sesnCntsSeq;
    }

    public int getDssId() {
        return dssId;
    }

    public DateTime getBroadcastingStartDate() {
        return broadcastingStartDate;
    }

    public DateTime getBroadcastingEndDate() {
        return broadcastingEndDate;
    }

    public boolean isOnAir() {
        return onair;
    }

    public int getBroadcastingTotalCount() {
        return broadcastingTotalCount;
    }

    public int getBroadcastingFreeCount() {
        return broadcastingFreeCount;
    }

    public DateTime getBroadcastingDate() {
        return broadcastingDate;
    }

    /**
     * Off air always gives the off-air text. On air with a total of 0 gives the plain on-air text,
     * and any other total, including the default -1, is passed as the format argument, so 12
     * formats the on-air text with 12.
     */
    public String getOnAirToText() {
        if (!isOnAir()) {
            return ResourceUtils.getString(R.string.broadcasting_off_air);
        }

        int totalBroadcastingCount = getBroadcastingTotalCount();

        if (totalBroadcastingCount == 0) {
            return ResourceUtils.getString(R.string.on_air);

        } else {
            return ResourceUtils.getString(R.string.broadcasting_on_air, totalBroadcastingCount);
        }
    }

    /**
     * On air needs only the start date; off air needs both and gives start, a tilde, then end,
     * each formatted by DateTimeUtils.formattedDot. A missing required date gives an empty string
     * rather than a partial range.
     */
    public String getOnAirDateToText() {
        DateTime start = getBroadcastingStartDate();
        DateTime end = getBroadcastingEndDate();

        if (isOnAir()) {

            if (start == null) {
                return "";
            }
            return DateTimeUtils.formattedDot(start);
        }

        // An off-air item with a start but no end returns an empty string, not the start alone.
        if (start == null || end == null) {
            return "";
        }
        return DateTimeUtils.formattedDot(start) + "~" + DateTimeUtils.formattedDot(end);
    }
}
