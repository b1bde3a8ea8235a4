/*
 * Moves EventGift objects through an Android Parcel using Parceler's wrapper contract. write emits
 * an identity int, then the gift name, the winner count and winners, and the gift URL. read
 * consumes these in the same order. An IdentityCollection maps each instance to an int, so a gift
 * met twice in one pass is written once and read back as the same object. CREATOR rebuilds the
 * wrapper with a fresh identity map for each top-level unparcel.
 */
package com.nhn.android.navertv.network.client.model.notice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventGift$$Parcelable implements Parcelable, ParcelWrapper<EventGift> {
    private EventGift eventGift;

    public EventGift$$Parcelable(EventGift gift) {
        this.eventGift = gift;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.eventGift, parcel, flags, new IdentityCollection());
    }

    public static void write(EventGift gift, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Returns -1 when this gift has not yet been written in the current pass.
        int identity = identityMap.getKey(gift);
        if(identity != -1) {
            // A repeat instance is written as its identity alone, and read sees that id already
            // present in the map.
            parcel.writeInt(identity);
        } else {
            // A new id is written first, ahead of the fields, so read can register the object
            // under it.
            parcel.writeInt(identityMap.put(gift));
            parcel.writeString(gift.giftName);
            if(gift.winnerList == null) {
                // -1 marks a null list, which read tells apart from an empty list of size 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(gift.winnerList.size());
                Iterator iterator = gift.winnerList.iterator();

                while(iterator.hasNext()) {
                    String winner = (String)iterator.next();
                    parcel.writeString(winner);
                }
            }

            // The field order here must match read exactly, because Parcel values carry no names.
            parcel.writeString(gift.giftUrl);
        }
    }

    public int describeContents() {
        return 0;
    }

    public EventGift getParcel() {
        return this.eventGift;
    }

    public static EventGift read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An unseen id means the full field data follows; a known id returns the already-built
        // instance.
        if(!identityMap.containsKey(identity)) {
            EventGift gift;
            if(identityMap.isReserved(identity)) {
                // A reserved but unfilled id means the instance is still under construction, which
                // is the cycle being reported.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // A reservation is taken and the empty gift is registered before its fields are
                // read, so nested references can resolve to it.
                int reservation = identityMap.reserve();
                gift = new EventGift();
                identityMap.put(reservation, gift);
                gift.giftName = parcel.readString();
                int size = parcel.readInt();
                ArrayList winnerList;
                // A negative count restores the null list written as -1; for example, size 2 reads
                // two winner strings.
                if(size < 0) {
                    winnerList = null;
                } else {
                    winnerList = new ArrayList(size);

                    for(int i = 0; i < size; ++i) {
                        winnerList.add(parcel.readString());
                    }
                }

                gift.winnerList = winnerList;
                gift.giftUrl = parcel.readString();
                // Maps the gift under the identity that was read from the stream, in addition to
                // the reservation.
                identityMap.put(identity, gift);
                return gift;
            }
        } else {
            return (EventGift)identityMap.get(identity);
        }
    }

    public static final Creator<EventGift$$Parcelable> CREATOR = new Creator<EventGift$$Parcelable>() {
        public EventGift$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per parcel keeps ids from separate unparcel calls from
            // colliding.
            return new EventGift$$Parcelable(EventGift$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public EventGift$$Parcelable[] newArray(int size) {
            return new EventGift$$Parcelable[size];
        }
    };
}
