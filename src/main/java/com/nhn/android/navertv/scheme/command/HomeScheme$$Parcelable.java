/*
 * Parcels a HomeScheme for Android through Parceler's IdentityCollector. On the full path, write
 * emits an identity int, the uri, menuParam, the used flag as 1 or 0, and the userId. read
 * consumes these in that order, constructing the scheme from the uri first. CREATOR and
 * writeToParcel each begin with a new collector.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollector;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomeScheme$$Parcelable implements Parcelable, ParcelWrapper<HomeScheme> {

	public static final Parcelable.Creator<HomeScheme$$Parcelable> CREATOR
			= new Parcelable.Creator<HomeScheme$$Parcelable>() {
		@Override
		public HomeScheme$$Parcelable createFromParcel(Parcel parcel) {
			return new HomeScheme$$Parcelable(HomeScheme$$Parcelable.read(parcel, new IdentityCollector()));
		}

		@Override
		public HomeScheme$$Parcelable[] newArray(int size) {
			return new HomeScheme$$Parcelable[size];
		}
	};

	private HomeScheme homeScheme$$0;

	public HomeScheme$$Parcelable(HomeScheme scheme) {
		this.homeScheme$$0 = scheme;
	}

	/**
	 * When identityCollector.a accepts the identity int, nothing more is read: the loop exception
	 * is thrown if d also holds, and otherwise b's result is cast and returned.
	 */
	public static HomeScheme read(Parcel parcel, IdentityCollector identityCollector) {
		int identity = parcel.readInt();
		if (identityCollector.a(identity)) {
			if (identityCollector.d(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (HomeScheme) identityCollector.b(identity);
		}
		int reservation = identityCollector.g();
		Uri uri = (Uri) parcel.readParcelable(HomeScheme$$Parcelable.class.getClassLoader());
		HomeScheme scheme = new HomeScheme(uri);
		identityCollector.f(reservation, scheme);
		// menuParam comes back as the raw string, null included, so isValid and getMenu on the
		// copy see the same input as on the original.
		scheme.menuParam = parcel.readString();
		NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
		NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
		identityCollector.f(identity, scheme);
		return scheme;
	}

	/**
	 * Any key other than -1 is written by itself. For -1, e's int is written first and the fields
	 * follow in read's order.
	 */
	public static void write(HomeScheme scheme, Parcel parcel, int flags, IdentityCollector identityCollector) {
		int identityKey = identityCollector.c(scheme);
		if (identityKey != -1) {
			parcel.writeInt(identityKey);
		} else {
			parcel.writeInt(identityCollector.e(scheme));
			parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
			parcel.writeString(scheme.menuParam);
			parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(scheme) ? 1 : 0);
			parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(this.homeScheme$$0, parcel, flags, new IdentityCollector());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public HomeScheme getParcel() {
		return this.homeScheme$$0;
	}

}
