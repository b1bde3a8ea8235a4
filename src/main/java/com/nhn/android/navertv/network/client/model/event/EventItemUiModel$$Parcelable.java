/*
 * Writes an EventItemUiModel into an Android Parcel and rebuilds it, nesting its EventItem through
 * EventItem$$Parcelable with the same identity map, so an event item shared by two models in one
 * pass comes back as one instance. The order is fixed: the model's key, then the nested item, then
 * the footer flag as 1 or 0.
 */
package com.nhn.android.navertv.network.client.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventItemUiModel$$Parcelable implements Parcelable, ParcelWrapper<com.nhn.android.navertv.network.client.model.event.EventItemUiModel> {

    /**
     * Each createFromParcel starts from an empty identity map.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<EventItemUiModel$$Parcelable> CREATOR = new Parcelable.Creator<EventItemUiModel$$Parcelable>() {
        @Override
        public EventItemUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new EventItemUiModel$$Parcelable(EventItemUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EventItemUiModel$$Parcelable[] newArray(int size) {
            return new EventItemUiModel$$Parcelable[size];
        }
    };
    private com.nhn.android.navertv.network.client.model.event.EventItemUiModel eventItemUiModel;

    public EventItemUiModel$$Parcelable(com.nhn.android.navertv.network.client.model.event.EventItemUiModel model) {
        eventItemUiModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(eventItemUiModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.nhn.android.navertv.network.client.model.event.EventItemUiModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // Passing identityMap on means the nested item's keys continue from this model's keys
            // rather than starting again.
            EventItem$$Parcelable.write(model.eventItem, parcel, flags, identityMap);
            parcel.writeInt(model.isFooter ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.nhn.android.navertv.network.client.model.event.EventItemUiModel getParcel() {
        return eventItemUiModel;
    }

    public static com.nhn.android.navertv.network.client.model.event.EventItemUiModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key marks a model whose constructor argument is still being read. Meeting
            // it here is an instance loop, which cannot be resolved because that model does not
            // exist yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.nhn.android.navertv.network.client.model.event.EventItemUiModel) identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            // The nested EventItem has to be read before the model exists, because the
            // @ParcelConstructor takes it; the reservation taken just before holds this model's
            // slot in the meantime.
            com.nhn.android.navertv.network.client.model.event.EventItemUiModel model = new com.nhn.android.navertv.network.client.model.event.EventItemUiModel(EventItem$$Parcelable.read(parcel, identityMap));
            identityMap.put(reservation, model);
            // Any value other than 1 reads as false, which matches the 1 or 0 that write stores.
            model.isFooter = parcel.readInt() == 1;
            identityMap.put(identity, model);
            return model;
        }
    }
}
