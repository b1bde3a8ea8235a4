/*
 * Turns a SingleTrackSource into Parcel data and back again, so Android can carry it through a
 * Parcel using CREATOR and writeToParcel. Both directions go through the static write and read
 * helpers. Each top-level call creates a new b instance and passes it down. The two maps are
 * written in a fixed order, urlLoadables then loadedUrls, and read back in that same order, so any
 * change to one side must be made to the other. The rebuilt object comes from the two-map
 * constructor of SingleTrackSource.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.player.player.jetplayer.loadable.UrlLoadable;

import java.util.Map;
import java.util.TreeMap;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.b;

public class SingleTrackSource$$Parcelable implements Parcelable, ParcelWrapper<SingleTrackSource> {

    private SingleTrackSource singleTrackSource;

    /**
     * Android finds this field by name when it rebuilds the wrapper; every createFromParcel call
     * reads with its own new b instance.
     */
    public static final Parcelable.Creator<SingleTrackSource$$Parcelable> CREATOR
            = new Parcelable.Creator<SingleTrackSource$$Parcelable>() {
        @Override
        public SingleTrackSource$$Parcelable createFromParcel(Parcel parcel) {
            return new SingleTrackSource$$Parcelable(read(parcel, new b()));
        }

        @Override
        public SingleTrackSource$$Parcelable[] newArray(int size) {
            return new SingleTrackSource$$Parcelable[size];
        }
    };

    public SingleTrackSource$$Parcelable(SingleTrackSource singleTrackSource) {
        this.singleTrackSource = singleTrackSource;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(singleTrackSource, parcel, flags, new b());
    }

    /**
     * An int id is always written first. When c returns anything other than -1, that id is all
     * that is written. Otherwise the id returned by e is written, followed by both maps.
     */
    public static void write(SingleTrackSource singleTrackSource, Parcel parcel, int flags, b identityMap) {
        int id = identityMap.c(singleTrackSource);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = identityMap.e(singleTrackSource);
            parcel.writeInt(id);
            // Each map is written as its size, or as -1 when the map is null. Then, for each
            // entry, a 1 and the key (or a lone -1 for a null key), followed by the value.
            if (singleTrackSource.urlLoadables == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(singleTrackSource.urlLoadables.size());
                for (Map.Entry<Integer, UrlLoadable> entry : singleTrackSource.urlLoadables.entrySet()) {
                    boolean key = entry.getKey() != null;
                    if (key) {
                        parcel.writeInt(1);
                        parcel.writeInt(entry.getKey());
                    } else {
                        parcel.writeInt(-1);
                    }
                    // Values go through Java serialization, so every field that a concrete
                    // UrlLoadable carries must itself be serializable for this write to succeed.
                    parcel.writeSerializable(entry.getValue());
                }
            }
            if (singleTrackSource.loadedUrls == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(singleTrackSource.loadedUrls.size());
                for (Map.Entry<Integer, String> entry : singleTrackSource.loadedUrls.entrySet()) {
                    boolean key = entry.getKey() != null;
                    if (key) {
                        parcel.writeInt(1);
                        parcel.writeInt(entry.getKey());
                    } else {
                        parcel.writeInt(-1);
                    }
                    parcel.writeString(entry.getValue());
                }
            }
        }
    }

    /**
     * Mirrors write. When a(id) holds, it returns what b gives back for that id without reading
     * any map data, and it throws instead if d(id) also holds. Otherwise it reads the two maps in
     * write's order.
     */
    public static SingleTrackSource read(Parcel parcel, b identityMap) {
        TreeMap<Integer, UrlLoadable> urlLoadables;
        TreeMap<Integer, String> loadedUrls;
        int id = parcel.readInt();
        if (identityMap.a(id)) {
            if (identityMap.d(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable"
                        + " and deseralization cannot continue.  This error is most likely due to using"
                        + " @ParcelConstructor or @ParcelFactory.");
            }
            return (SingleTrackSource) identityMap.b(id);
        }

        // The value from g is taken before either map is read, and it is later paired with the
        // finished object next to id.
        int deferredId = identityMap.g();
        int size = parcel.readInt();
        // A negative size stands for the -1 written for a null map. A size of 0 gives an empty
        // TreeMap, not null.
        if (size < 0) {
            urlLoadables = null;
        } else {
            urlLoadables = new TreeMap<>();
            for (int i = 0; i < size; i++) {
                // Any non-negative marker means an int key follows. write only ever emits 1 (key
                // present) or -1 (key null).
                boolean nonnull = parcel.readInt() >= 0;
                Integer key;
                if (nonnull) {
                    key = parcel.readInt();
                } else {
                    key = null;
                }
                UrlLoadable value = (UrlLoadable) parcel.readSerializable();
                urlLoadables.put(key, value);
            }
        }

        size = parcel.readInt();
        if (size < 0) {
            loadedUrls = null;
        } else {
            loadedUrls = new TreeMap<>();
            for (int i = 0; i < size; i++) {
                boolean nonnull = parcel.readInt() >= 0;
                Integer key;
                if (nonnull) {
                    key = parcel.readInt();
                } else {
                    key = null;
                }
                String value = parcel.readString();
                loadedUrls.put(key, value);
            }
        }


        // Only the two maps are restored. The TrackSource constructor builds a new loader, so URLs
        // already resolved before parceling survive through loadedUrls.
        SingleTrackSource singleTrackSourceInner = new SingleTrackSource(urlLoadables, loadedUrls);

        identityMap.f(deferredId, singleTrackSourceInner);
        identityMap.f(id, singleTrackSourceInner);

        return singleTrackSourceInner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SingleTrackSource getParcel() {
        return singleTrackSource;
    }
}
