/*
 * Parcels a HomePopupResult, including the redirect URL, age value and response code it does not
 * declare itself. It uses the same key-then-fields identity scheme as the other wrappers in this
 * package. The nested DisplayPlatform goes through DisplayPlatform$$Parcelable with the shared
 * IdentityCollection, so its Image and Text are keyed in the same table. Date-times travel as
 * Java-serialized objects and the response code travels as its enum constant name.
 */
package com.nhn.android.navertv.network.client.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.client.model.ErrorResult$$PackageHelper;
import com.nhn.android.navertv.network.exception.ResponseCode;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomePopupResult$$Parcelable implements Parcelable, ParcelWrapper<HomePopupResult> {
    public static final Parcelable.Creator<HomePopupResult$$Parcelable> CREATOR = new Parcelable.Creator<HomePopupResult$$Parcelable>() {
        @Override
        public HomePopupResult$$Parcelable createFromParcel(Parcel parcel) {
            return new HomePopupResult$$Parcelable(HomePopupResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HomePopupResult$$Parcelable[] newArray(int size) {
            return new HomePopupResult$$Parcelable[size];
        }
    };
    private HomePopupResult homePopupResult;

    public HomePopupResult$$Parcelable(HomePopupResult homePopupResult) {
        this.homePopupResult = homePopupResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.homePopupResult, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the end time, display platform, name, start time, template type, seq, redirect URL,
     * ageOver and response code in that order. read expects exactly this sequence, so adding or
     * moving one write without the matching read corrupts every later value.
     */
    public static void write(HomePopupResult homePopupResult, Parcel parcel, int flags, IdentityCollection parcelIdentityRepository) {
        int identity = parcelIdentityRepository.getKey(homePopupResult);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelIdentityRepository.put(homePopupResult));
        // writeSerializable stores the whole DateTime object; read casts the result back to
        // DateTime, so the field type must stay in step on both sides.
        parcel.writeSerializable(homePopupResult.exposureEndDateTime);
        DisplayPlatform$$Parcelable.write(homePopupResult.displayPlatform, parcel, flags, parcelIdentityRepository);
        parcel.writeString(homePopupResult.homePopupName);
        parcel.writeSerializable(homePopupResult.exposureStartDateTime);
        parcel.writeString(homePopupResult.homePopupTemplateType);
        parcel.writeInt(homePopupResult.homePopupSeq);
        // The redirectUrl and ageOver values are obtained by passing homePopupResult to
        // ErrorResult$$PackageHelper, not read as fields of this class.
        parcel.writeString(ErrorResult$$PackageHelper.accessErrorResult$FG$redirectUrl(homePopupResult));
        parcel.writeInt(ErrorResult$$PackageHelper.accessErrorResult$FG$ageOver(homePopupResult));
        // responseCode is not declared in HomePopupResult, so this reads the field it inherits
        // from ErrorResult.
        ResponseCode responseCode = homePopupResult.responseCode;
        // The enum is written by name, with null kept as a null string, so read can tell a missing
        // code from a real one.
        parcel.writeString(responseCode == null ? null : responseCode.name());
    }

    public static HomePopupResult read(Parcel parcel, IdentityCollection parcelIdentityRepository) {
        int readInt = parcel.readInt();
        if (!parcelIdentityRepository.containsKey(readInt)) {
            // The slot is reserved before any nested read, so a reference to this result met while
            // it is only partly built is reported as a loop.
            int identity = parcelIdentityRepository.reserve();
            HomePopupResult homePopupResult = new HomePopupResult();
            parcelIdentityRepository.put(identity, homePopupResult);
            // The reads mirror the write sequence one for one; the end time comes first here
            // because it was written first.
            homePopupResult.exposureEndDateTime = (DateTime) parcel.readSerializable();
            homePopupResult.displayPlatform = DisplayPlatform$$Parcelable.read(parcel, parcelIdentityRepository);
            homePopupResult.homePopupName = parcel.readString();
            homePopupResult.exposureStartDateTime = (DateTime) parcel.readSerializable();
            homePopupResult.homePopupTemplateType = parcel.readString();
            homePopupResult.homePopupSeq = parcel.readInt();
            // The inherited values are restored through the package helper's setters, in the same
            // slots they were written.
            ErrorResult$$PackageHelper.accessErrorResult$FS$redirectUrl(homePopupResult, parcel.readString());
            ErrorResult$$PackageHelper.accessErrorResult$FS$ageOver(homePopupResult, parcel.readInt());
            String string = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException for a name that is not a ResponseCode
            // constant, so the writing and reading sides need the same constant names.
            homePopupResult.responseCode = string == null ? null : Enum.valueOf(ResponseCode.class, string);
            parcelIdentityRepository.put(readInt, homePopupResult);
            return homePopupResult;
        } else if (!parcelIdentityRepository.isReserved(readInt)) {
            return (HomePopupResult) parcelIdentityRepository.get(readInt);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    @Override
    public HomePopupResult getParcel() {
        return this.homePopupResult;
    }
}
