/*
 * Parcels a MyCashScheme through Parceler's IdentityCollector. On the full write path it emits an
 * identity int, the uri, paramType, the used flag as 1 or 0, and the userId. read takes these back
 * in the same order, building the scheme from the uri before filling the rest. Each CREATOR call
 * and each writeToParcel call uses its own new collector.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollector;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyCashScheme$$Parcelable implements Parcelable, ParcelWrapper<MyCashScheme> {

	public static final Parcelable.Creator<MyCashScheme$$Parcelable> CREATOR
			= new Parcelable.Creator<MyCashScheme$$Parcelable>() {
		@Override
		public MyCashScheme$$Parcelable createFromParcel(Parcel parcel) {
			return new MyCashScheme$$Parcelable(MyCashScheme$$Parcelable.read(parcel, new IdentityCollector()));
		}

		@Override
		public MyCashScheme$$Parcelable[] newArray(int size) {
			return new MyCashScheme$$Parcelable[size];
		}
	};

	private MyCashScheme myCashScheme$$0;

	public MyCashScheme$$Parcelable(MyCashScheme scheme) {
		this.myCashScheme$$0 = scheme;
	}

	/**
	 * Only the identity int is read when identityCollector.a accepts it. The loop exception is
	 * thrown if d also holds; otherwise b's result is cast and returned.
	 */
	public static MyCashScheme read(Parcel parcel, IdentityCollector identityCollector) {
		int identity = parcel.readInt();
		if (identityCollector.a(identity)) {
			if (identityCollector.d(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (MyCashScheme) identityCollector.b(identity);
		}
		int reservation = identityCollector.g();
		Uri uri = (Uri) parcel.readParcelable(MyCashScheme$$Parcelable.class.getClassLoader());
		MyCashScheme scheme = new MyCashScheme(uri);
		identityCollector.f(reservation, scheme);
		// Null travels through writeString and readString, so a scheme whose type parameter was
		// missing keeps paramType null after the round trip.
		scheme.paramType = parcel.readString();
		NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
		NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
		identityCollector.f(identity, scheme);
		return scheme;
	}

	/**
	 * A key other than -1 is written on its own. For -1, e's int leads and the fields follow in
	 * read's order.
	 */
	public static void write(MyCashScheme scheme, Parcel parcel, int flags, IdentityCollector identityCollector) {
		int identityKey = identityCollector.c(scheme);
		if (identityKey != -1) {
			parcel.writeInt(identityKey);
		} else {
			parcel.writeInt(identityCollector.e(scheme));
			parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
			parcel.writeString(scheme.paramType);
			parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(scheme) ? 1 : 0);
			parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(this.myCashScheme$$0, parcel, flags, new IdentityCollector());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public MyCashScheme getParcel() {
		return this.myCashScheme$$0;
	}

}
