/*
 * Parcels a LaunchScheme, which adds no fields of its own. The full write path therefore holds
 * only the identity int, the uri, the used flag as 1 or 0, and the userId. read reads these back
 * in the same order after building the scheme from the uri. CREATOR and writeToParcel each start a
 * new IdentityCollector.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollector;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LaunchScheme$$Parcelable implements Parcelable, ParcelWrapper<LaunchScheme> {

	public static final Parcelable.Creator<LaunchScheme$$Parcelable> CREATOR
			= new Parcelable.Creator<LaunchScheme$$Parcelable>() {
		@Override
		public LaunchScheme$$Parcelable createFromParcel(Parcel parcel) {
			return new LaunchScheme$$Parcelable(LaunchScheme$$Parcelable.read(parcel, new IdentityCollector()));
		}

		@Override
		public LaunchScheme$$Parcelable[] newArray(int size) {
			return new LaunchScheme$$Parcelable[size];
		}
	};

	private LaunchScheme launchScheme$$0;

	public LaunchScheme$$Parcelable(LaunchScheme scheme) {
		this.launchScheme$$0 = scheme;
	}

	/**
	 * When identityCollector.a accepts the identity int, no fields are read: the loop exception is
	 * thrown if d also holds, and otherwise b's result is cast and returned.
	 */
	public static LaunchScheme read(Parcel parcel, IdentityCollector identityCollector) {
		int identity = parcel.readInt();
		if (identityCollector.a(identity)) {
			if (identityCollector.d(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (LaunchScheme) identityCollector.b(identity);
		}
		int reservation = identityCollector.g();
		Uri uri = (Uri) parcel.readParcelable(LaunchScheme$$Parcelable.class.getClassLoader());
		LaunchScheme scheme = new LaunchScheme(uri);
		identityCollector.f(reservation, scheme);
		// The flag is true only for the int 1. LaunchScheme overrides isUsed to return true, so
		// the restored value does not change what isUsed reports on the copy.
		NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
		NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
		identityCollector.f(identity, scheme);
		return scheme;
	}

	/**
	 * A key other than -1 is written alone. Otherwise e's int is followed by the uri, the flag and
	 * the userId, matching read.
	 */
	public static void write(LaunchScheme scheme, Parcel parcel, int flags, IdentityCollector identityCollector) {
		int identityKey = identityCollector.c(scheme);
		if (identityKey != -1) {
			parcel.writeInt(identityKey);
		} else {
			parcel.writeInt(identityCollector.e(scheme));
			parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
			parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(scheme) ? 1 : 0);
			parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(this.launchScheme$$0, parcel, flags, new IdentityCollector());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public LaunchScheme getParcel() {
		return this.launchScheme$$0;
	}

}
