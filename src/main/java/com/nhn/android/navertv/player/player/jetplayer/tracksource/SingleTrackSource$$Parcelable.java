package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.base.player.player.jetplayer.loadable.UrlLoadable;

import java.util.Map;
import java.util.TreeMap;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.SingleTrackSource;

public class SingleTrackSource$$Parcelable implements Parcelable, ParcelWrapper<SingleTrackSource> {

    private SingleTrackSource singleTrackSource;

    public static final Parcelable.Creator<SingleTrackSource$$Parcelable> CREATOR
            = new Parcelable.Creator<SingleTrackSource$$Parcelable>() {
        @Override
        public SingleTrackSource$$Parcelable createFromParcel(Parcel parcel) {
            return new SingleTrackSource$$Parcelable(read(parcel, new IdentityCollection()));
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
        write(singleTrackSource, parcel, flags, new IdentityCollection());
    }

    public static void write(SingleTrackSource singleTrackSource, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(singleTrackSource);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = identityMap.put(singleTrackSource);
            parcel.writeInt(id);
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

    public static SingleTrackSource read(Parcel parcel, IdentityCollection identityMap) {
        TreeMap<Integer, UrlLoadable> urlLoadables;
        TreeMap<Integer, String> loadedUrls;
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable"
                        + " and deseralization cannot continue.  This error is most likely due to using"
                        + " @ParcelConstructor or @ParcelFactory.");
            }
            return (SingleTrackSource) identityMap.get(id);
        }

        int deferredId = identityMap.reserve();
        int size = parcel.readInt();
        if (size < 0) {
            urlLoadables = null;
        } else {
            urlLoadables = new TreeMap<>();
            for (int i = 0; i < size; i++) {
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


        SingleTrackSource singleTrackSourceInner = new SingleTrackSource(urlLoadables, loadedUrls);

        identityMap.put(deferredId, singleTrackSourceInner);
        identityMap.put(id, singleTrackSourceInner);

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
