/*
 * Wraps an EventItem for list display, or stands for a list footer with no item, and tells list
 * diffing when two entries match.
 */
package com.nhn.android.navertv.network.client.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EventItemUiModel
        implements UiModel, DiffItem<EventItemUiModel> {

    @Nullable
    final EventItem eventItem;
    /**
     * Not final, so createFooterUiModel and EventItemUiModel$$Parcelable can set it after
     * construction.
     */
    boolean isFooter = false;

    @ParcelConstructor
    public EventItemUiModel(@Nullable EventItem eventItem) {
        this.eventItem = eventItem;
    }

    public static EventItemUiModel createFooterUiModel() {
        // A footer carries a null item, so both comparisons below return false for it, even
        // against another footer.
        EventItemUiModel footerUiModel = new EventItemUiModel(null);
        footerUiModel.isFooter = true;
        return footerUiModel;
    }

    @Nullable
    public EventItem getEventItem() {
        return eventItem;
    }

    public boolean isFooter() {
        return isFooter;
    }

    @Override
    public boolean areContentsTheSame(@NonNull EventItemUiModel newItem) {
        EventItem eventItem = newItem.getEventItem();
        // Same content needs both items present, equal names by StringUtils.equals, and end dates
        // at the same instant by Joda's isEqual, which compares milliseconds whatever the time
        // zone.
        return this.eventItem != null && eventItem != null
                && StringUtils.equals(this.eventItem.getEventName(), eventItem.getEventName())
                && this.eventItem.getEventEndDate().isEqual(eventItem.getEventEndDate());
    }

    @Override
    public boolean areItemsTheSame(@NonNull EventItemUiModel newItem) {
        EventItem eventItem = newItem.getEventItem();
        return this.eventItem != null && eventItem != null
                && this.eventItem.getEventNo() == eventItem.getEventNo();
    }
}
