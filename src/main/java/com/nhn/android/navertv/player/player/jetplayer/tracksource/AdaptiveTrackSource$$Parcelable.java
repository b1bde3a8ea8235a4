/*
 * Writes an AdaptiveTrackSource into an Android Parcel and rebuilds it, in the form Parceler
 * expects. write and read must mirror each other exactly. The order is an identity id, then the
 * urlLoadables map (a count, then for each entry a key flag, the key and a serialized loadable),
 * then the loadedUrls map in the same layout with strings, then the two secure HLS strings and the
 * serialized manifest. One IdentityCollection is shared across a single write or read, so an
 * instance seen earlier is written as its id alone and read back as the same object. Android uses
 * CREATOR to rebuild the wrapper, and each top-level call starts with a fresh IdentityCollection.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.android.jetplayer.extension.hls.component.HlsMasterPlaylistManifest;
import com.nhn.android.navertv.player.player.jetplayer.loadable.UrlLoadable;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AdaptiveTrackSource$$Parcelable implements Parcelable, ParcelWrapper<AdaptiveTrackSource> {

    /**
     * The instance that getParcel returns after writeToParcel or createFromParcel.
     */
    private AdaptiveTrackSource adaptiveTrackSource;

    public AdaptiveTrackSource$$Parcelable(AdaptiveTrackSource source) {
        adaptiveTrackSource = source;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(adaptiveTrackSource, parcel, flags, new IdentityCollection());
    }

    public static void write(AdaptiveTrackSource source, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written; if the same source appears twice in
        // one parcel, only its id is written the second time.
        int existingId = identityMap.getKey(source);
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // Registered before its fields are written, so any reference back to it while writing
            // resolves to this id.
            int newId = identityMap.put(source);
            parcel.writeInt(newId);
            TreeMap<Integer, UrlLoadable> urlLoadables = source.urlLoadables;
            // A null map is written as count -1. read turns a negative count back into null, so an
            // empty map (count 0) and a null map stay distinct.
            if (urlLoadables == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(urlLoadables.size());
                Iterator iterator = urlLoadables.entrySet().iterator();
                for (; iterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Each key is preceded by a flag: -1 marks a null key and no key follows;
                    // otherwise 1 is followed by the key. For example, the entry 1500 is written
                    // as the ints 1 and 1500, followed by its serialized loadable.
                    if (entry.getKey() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(((Integer) entry.getKey()).intValue());
                    }
                    // Written with Java serialization, so every field a UrlLoadable subclass holds
                    // must itself be Serializable.
                    parcel.writeSerializable((UrlLoadable) entry.getValue());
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
            // These three writes must stay in the same order as the three reads at the end of
            // read().
            parcel.writeString(source.secureHlsKey);
            parcel.writeString(source.secureHlsValue);
            parcel.writeSerializable(source.hlsMasterPlaylistManifest);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AdaptiveTrackSource getParcel() {
        return adaptiveTrackSource;
    }

    public static final Parcelable.Creator<AdaptiveTrackSource$$Parcelable> CREATOR = new Parcelable.Creator<AdaptiveTrackSource$$Parcelable>() {


        @Override
        public AdaptiveTrackSource$$Parcelable createFromParcel(Parcel parcel) {
            return new AdaptiveTrackSource$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AdaptiveTrackSource$$Parcelable[] newArray(int size) {
            return new AdaptiveTrackSource$$Parcelable[size];
        }
    };

    public static AdaptiveTrackSource read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity id: an id that is already complete returns the shared
        // instance, and an id that is only reserved means the object refers to itself while it is
        // being built.
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (AdaptiveTrackSource) identityMap.get(id);
            }
        } else {
            // Reserved before the maps are read, so a nested reference to this object during
            // construction is caught as a loop instead of being read again.
            int reservedId = identityMap.reserve();
            int urlLoadableCount = parcel.readInt();
            TreeMap<Integer, UrlLoadable> urlLoadables = urlLoadableCount < 0 ? null : new TreeMap<Integer, UrlLoadable>();
            if (urlLoadableCount >= 0) {
                int index = 0;
                for (index = 0; index < urlLoadableCount; index++) {
                    // The first readInt is the flag. The second readInt, which is the key, runs
                    // only when the flag is not negative, which mirrors how write() lays out each
                    // entry.
                    Integer key = parcel.readInt() < 0 ? null : parcel.readInt();
                    urlLoadables.put(key, (UrlLoadable) parcel.readSerializable());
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
            AdaptiveTrackSource adaptiveTrackSource;
            // The two maps go through the package-private @ParcelConstructor, and the remaining
            // fields are assigned directly afterwards.
            adaptiveTrackSource = new AdaptiveTrackSource(urlLoadables, loadedUrls);
            // Replaces the reservation, so the id now resolves to the built instance and no longer
            // counts as a loop.
            identityMap.put(reservedId, adaptiveTrackSource);
            adaptiveTrackSource.secureHlsKey = parcel.readString();
            adaptiveTrackSource.secureHlsValue = parcel.readString();
            adaptiveTrackSource.hlsMasterPlaylistManifest = (HlsMasterPlaylistManifest) parcel.readSerializable();
            // Also registered under the id read from the parcel, which later back-references
            // within the same read carry.
            identityMap.put(id, adaptiveTrackSource);
            return adaptiveTrackSource;
        }
    }
}
