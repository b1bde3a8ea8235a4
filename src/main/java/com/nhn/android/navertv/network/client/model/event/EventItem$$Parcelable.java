/*
 * Writes an EventItem into an Android Parcel and reads it back, so it can be passed wherever a
 * Parcelable is expected. A shared IdentityCollection gives each instance a key, so an item met
 * twice in one pass is written once and read back as one instance. read must take the six fields
 * in exactly the order write puts them: end date, background color, name, event type, number, then
 * thumbnail URL.
 */
package com.nhn.android.navertv.network.client.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.EventType;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventItem$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.network.client.model.event.EventItem> {

    /**
     * Each createFromParcel starts from an empty identity map, so keys from one parcel never match
     * another's.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<EventItem$$Parcelable> CREATOR = new Parcelable.Creator<EventItem$$Parcelable>() {
        @Override
        public EventItem$$Parcelable createFromParcel(Parcel parcel) {
            return new EventItem$$Parcelable(EventItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EventItem$$Parcelable[] newArray(int size) {
            return new EventItem$$Parcelable[size];
        }
    };
    private com.nhn.android.navertv.network.client.model.event.EventItem eventItem;

    public EventItem$$Parcelable(com.nhn.android.navertv.network.client.model.event.EventItem item) {
        eventItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(eventItem, parcel, flags, new IdentityCollection());
    }

    public static void write(com.nhn.android.navertv.network.client.model.event.EventItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(item));
            // The Joda DateTime goes through Java serialization, because Parcel has no method for
            // it.
            parcel.writeSerializable(item.eventEndDate);
            parcel.writeString(item.backgroundColor);
            parcel.writeString(item.eventName);
            // The enum travels as its constant name, and null is kept as a null string.
            parcel.writeString(item.eventType == null ? null : item.eventType.name());
            parcel.writeInt(item.eventNo);
            parcel.writeString(item.thumbnailUrl);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.nhn.android.navertv.network.client.model.event.EventItem getParcel() {
        return eventItem;
    }

    public static com.nhn.android.navertv.network.client.model.event.EventItem read(Parcel parcel, IdentityCollection identityMap) {
        EventType eventType;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved means the item is mid-build and is reported as an
            // instance loop; a finished item is returned as the same instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.nhn.android.navertv.network.client.model.event.EventItem) identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            com.nhn.android.navertv.network.client.model.event.EventItem item = new com.nhn.android.navertv.network.client.model.event.EventItem();
            identityMap.put(reservation, item);
            item.eventEndDate = ((DateTime) parcel.readSerializable());
            item.backgroundColor = parcel.readString();
            item.eventName = parcel.readString();
            String typeName = parcel.readString();
            // A name that is not an EventType constant makes Enum.valueOf throw
            // IllegalArgumentException.
            eventType = typeName == null ? null : Enum.valueOf(EventType.class, typeName);
            item.eventType = eventType;
            item.eventNo = parcel.readInt();
            item.thumbnailUrl = parcel.readString();
            // The finished item is stored under the key read from the parcel, so later uses of
            // that key in the same pass return it.
            identityMap.put(identity, item);
            return item;
        }
    }
}
