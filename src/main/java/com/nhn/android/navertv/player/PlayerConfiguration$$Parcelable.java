/*
 * Writes a PlayerConfiguration into an Android Parcel and rebuilds it, wrapping the instance so
 * getParcel can hand it back through Parceler's ParcelWrapper contract. write and read share one
 * layout: an identity int, then six 0/1 ints in a fixed order, written only the first time an
 * object is seen. Any change to one method must therefore be mirrored in the other. An
 * IdentityCollection maps objects to ints during a single pass, so a repeated reference is written
 * as just its key and read back as the same instance.
 */
package com.nhn.android.navertv.player;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayerConfiguration$$Parcelable implements Parcelable, ParcelWrapper<PlayerConfiguration> {
    private PlayerConfiguration playerConfiguration;

    public static final Parcelable.Creator<PlayerConfiguration$$Parcelable> CREATOR = new Parcelable.Creator<PlayerConfiguration$$Parcelable>() {
        @Override
        public PlayerConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with a fresh IdentityCollection, so identities never carry over
            // between parcels.
            return new PlayerConfiguration$$Parcelable(PlayerConfiguration$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PlayerConfiguration$$Parcelable[] newArray(int size) {
            return new PlayerConfiguration$$Parcelable[size];
        }
    };

    public PlayerConfiguration$$Parcelable(PlayerConfiguration configuration) {
        playerConfiguration = configuration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(playerConfiguration, parcel, flags, new IdentityCollection());
    }

    public static void write(PlayerConfiguration configuration, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key of -1 means this object has not yet been written in the current pass.
        int identity = identityCollection.getKey(configuration);
        if (identity != -1) {
            // For a repeat reference only the key is written, and read will find that key already
            // in the collection.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(configuration));
            // This order must match the reads below: mobile, quality, display, log, continue
            // watching, lock.
            parcel.writeInt(configuration.isAllowedUsingMobileTemporarily() ? 1: 0);
            parcel.writeInt(configuration.isEnabledQualitySelection() ? 1: 0);
            parcel.writeInt(configuration.isEnabledDisplayDetector() ? 1: 0);
            parcel.writeInt(configuration.isEnabledPlayerLog() ? 1: 0);
            parcel.writeInt(configuration.isEnabledContinueWatching() ? 1: 0);
            parcel.writeInt(configuration.isEnabledSimultaneousPlaybackLock() ? 1: 0);
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public PlayerConfiguration getParcel() {
        return playerConfiguration;
    }

    public static PlayerConfiguration read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity means the object was already read in this pass, so the same instance is
        // returned.
        if (identityCollection.containsKey(identity)) {
            // A reserved id whose object is not yet built means the data points back to an object
            // still under construction, which a constructor-based rebuild cannot resolve.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlayerConfiguration) identityCollection.get(identity);
        }
        // Reserving before reading the fields marks this object as under construction, so a
        // self-reference is caught by the check above.
        int reservedId = identityCollection.reserve();

        // Any value other than 1 reads as false.
        boolean allowedUsingMobileTemporarily = parcel.readInt() == 1;
        boolean enabledQualitySelection = parcel.readInt() == 1;
        boolean enabledDisplayDetector = parcel.readInt() == 1;
        boolean enabledPlayerLog = parcel.readInt() == 1;
        boolean enabledContinueWatching = parcel.readInt() == 1;
        boolean enabledSimultaneousPlaybackLock = parcel.readInt() == 1;
        PlayerConfiguration configuration = new PlayerConfiguration(allowedUsingMobileTemporarily, enabledQualitySelection, enabledDisplayDetector, enabledPlayerLog, enabledContinueWatching, enabledSimultaneousPlaybackLock);
        // The instance is stored under both keys, so a lookup by the reserved slot or by the
        // written identity returns it.
        identityCollection.put(reservedId, configuration);
        identityCollection.put(identity, configuration);
        return configuration;
    }
}
