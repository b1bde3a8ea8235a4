/*
 * Carries an ErrorResult across an Android Parcel through Parceler's ParcelWrapper contract. An
 * IdentityCollection makes sure an instance already written in the same pass is sent as just its
 * key. The fields go in a fixed order: redirectUrl, then ageOver, then responseCode as its enum
 * constant name. read must consume them in exactly that order.
 */
package com.nhn.android.navertv.network.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.exception.ResponseCode;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ErrorResult$$Parcelable implements Parcelable, ParcelWrapper<ErrorResult> {
    private ErrorResult errorResult;
    public static final Parcelable.Creator<ErrorResult$$Parcelable> CREATOR = new Parcelable.Creator<ErrorResult$$Parcelable>() {
        public ErrorResult$$Parcelable createFromParcel(Parcel parcel) {
            return new ErrorResult$$Parcelable(ErrorResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ErrorResult$$Parcelable[] newArray(int size) {
            return new ErrorResult$$Parcelable[size];
        }
    };

    public ErrorResult$$Parcelable(ErrorResult errorResult) {
        this.errorResult = errorResult;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.errorResult, parcel, flags, new IdentityCollection());
    }

    public static void write(ErrorResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The code treats -1 as a result not yet written during this pass.
        int identity = identityMap.getKey(result);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(result));
            parcel.writeString(result.redirectUrl);
            parcel.writeInt(result.ageOver);
            // The enum goes by constant name, with null for a missing code, so the parcel depends
            // on names rather than ordinal order; a renamed ResponseCode constant no longer
            // matches parcels written with the old name.
            parcel.writeString(result.responseCode == null ? null : result.responseCode.name());
        }
    }

    public ErrorResult getParcel() {
        return this.errorResult;
    }

    public int describeContents() {
        return 0;
    }

    public static ErrorResult read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ErrorResult) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            ErrorResult result = new ErrorResult();
            identityMap.put(key, result);
            result.redirectUrl = parcel.readString();
            result.ageOver = parcel.readInt();
            String responseCodeName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException when the name matches no ResponseCode
            // constant, and a null name restores a null code.
            result.responseCode = responseCodeName == null ? null : (ResponseCode) Enum.valueOf(ResponseCode.class, responseCodeName);
            identityMap.put(identity, result);
            return result;
        }
    }
}
