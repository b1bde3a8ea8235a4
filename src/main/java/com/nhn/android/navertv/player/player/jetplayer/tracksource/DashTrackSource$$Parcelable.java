/*
 * Writes a DashTrackSource into an Android Parcel and reads it back, in the form Parceler expects.
 * The layout is an identity id, then the urlLoadables map (a count, then for each entry a key
 * flag, the key and a serialized DashUrlLoadable), then the loadedUrls map in the same layout with
 * strings, and finally the chosen dashUrlLoadable serialized on its own. read consumes the values
 * in exactly that order, and any change on one side must be matched on the other. A shared
 * IdentityCollection turns repeated instances into id references and catches self-reference while
 * an object is being built. CREATOR rebuilds the wrapper with a fresh IdentityCollection.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.player.player.jetplayer.loadable.DashUrlLoadable;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class DashTrackSource$$Parcelable implements Parcelable, ParcelWrapper<DashTrackSource> {

    /**
     * The instance that getParcel returns.
     */
    private DashTrackSource dashTrackSource;

    public DashTrackSource$$Parcelable(DashTrackSource source) {
        dashTrackSource = source;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dashTrackSource, parcel, flags, new IdentityCollection());
    }

    public static void write(DashTrackSource source, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this source has not yet been written to this parcel; otherwise only its earlier
        // id is written.
        int existingId = identityMap.getKey(source);
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // Registered before its contents are written, so back-references inside them resolve
            // to this id.
            int newId = identityMap.put(source);
            parcel.writeInt(newId);
            TreeMap<Integer, DashUrlLoadable> urlLoadables = source.urlLoadables;
            // -1 marks a null map; read distinguishes it from an empty map, which is written with
            // a count of 0.
            if (urlLoadables == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(urlLoadables.size());
                Iterator iterator = urlLoadables.entrySet().iterator();
                for (; iterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // For each entry, the flag -1 stands for a null key with no key value
                    // following; the flag 1 is followed by the int key. For example, the key 720
                    // is written as 1 and then 720.
                    if (entry.getKey() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(((Integer) entry.getKey()).intValue());
                    }
                    // Each value is written with Java serialization, so DashUrlLoadable and
                    // everything it holds must be Serializable.
                    parcel.writeSerializable((DashUrlLoadable) entry.getValue());
                }
            }
            TreeMap<Integer, String> loadedUrls = source.loadedUrls;
            if (loadedUrls == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(loadedUrls.size());
                Iterator loadedIterator = loadedUrls.entrySet().iterator();
                for (; loadedIterator.hasNext(); ) {
                    Map.Entry loadedEntry = (Map.Entry) loadedIterator.next();
                    if (loadedEntry.getKey() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(((Integer) loadedEntry.getKey()).intValue());
                    }
                    parcel.writeString((String) loadedEntry.getValue());
                }
            }
            // Written after both maps because read() assigns it only after the constructor has
            // run.
            parcel.writeSerializable(source.dashUrlLoadable);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DashTrackSource getParcel() {
        return dashTrackSource;
    }

    public static final Parcelable.Creator<DashTrackSource$$Parcelable> CREATOR = new Parcelable.Creator<DashTrackSource$$Parcelable>() {


        @Override
        public DashTrackSource$$Parcelable createFromParcel(Parcel parcel) {
            return new DashTrackSource$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DashTrackSource$$Parcelable[] newArray(int size) {
            return new DashTrackSource$$Parcelable[size];
        }
    };

    public static DashTrackSource read(Parcel parcel, IdentityCollection identityMap) {
        // An id already in the map either returns the finished shared instance or, if it is only
        // reserved, means a loop that cannot be resolved.
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DashTrackSource) identityMap.get(id);
            }
        } else {
            // Reserving the slot first lets a nested reference to this object, met while the maps
            // are being read, be detected as a loop.
            int reservedId = identityMap.reserve();
            int urlLoadableCount = parcel.readInt();
            TreeMap<Integer, DashUrlLoadable> urlLoadables = urlLoadableCount < 0 ? null : new TreeMap<Integer, DashUrlLoadable>();
            if (urlLoadableCount >= 0) {
                int index = 0;
                for (index = 0; index < urlLoadableCount; index++) {
                    // The second readInt, which is the key, happens only when the flag read first
                    // is not negative, which matches the entry layout in write().
                    Integer key = parcel.readInt() < 0 ? null : parcel.readInt();
                    urlLoadables.put(key, (DashUrlLoadable) parcel.readSerializable());
                }
            }
            int loadedUrlCount = parcel.readInt();
            TreeMap<Integer, String> loadedUrls = loadedUrlCount < 0 ? null : new TreeMap<Integer, String>();
            if (loadedUrlCount >= 0) {
                int loadedIndex = 0;
                for (loadedIndex = 0; loadedIndex < loadedUrlCount; loadedIndex++) {
                    Integer loadedKey = parcel.readInt() < 0 ? null : parcel.readInt();
                    loadedUrls.put(loadedKey, parcel.readString());
                }
            }
            DashTrackSource dashTrackSource;
            // The constructor picks the map's first value as dashUrlLoadable; the assignment below
            // then replaces it with the value read from the parcel.
            dashTrackSource = new DashTrackSource(urlLoadables, loadedUrls);
            // From this point the reserved id resolves to the built object and no longer triggers
            // the loop error.
            identityMap.put(reservedId, dashTrackSource);
            dashTrackSource.dashUrlLoadable = (DashUrlLoadable) parcel.readSerializable();
            // Also stored under the id from the parcel, so later references in the same read
            // return this instance.
            identityMap.put(id, dashTrackSource);
            return dashTrackSource;
        }
    }
}
