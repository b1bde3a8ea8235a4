/*
 * Wraps a FreeBroadcastScheme so it can travel through an Android Parcel, using Parceler's
 * IdentityCollector. On the full path, write emits an identity int, then the uri, the category
 * filter, the used flag as 1 or 0, and the userId. read consumes these in the same order and
 * rebuilds the scheme through its uri constructor before filling the remaining fields. CREATOR and
 * writeToParcel each start a fresh IdentityCollector, while the nested CategoryFilter read and
 * write share the caller's collector.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.CategoryFilter$$Parcelable;
import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollector;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FreeBroadcastScheme$$Parcelable implements Parcelable, ParcelWrapper<FreeBroadcastScheme> {

	public static final Parcelable.Creator<FreeBroadcastScheme$$Parcelable> CREATOR
			= new Parcelable.Creator<FreeBroadcastScheme$$Parcelable>() {
		@Override
		public FreeBroadcastScheme$$Parcelable createFromParcel(Parcel parcel) {
			return new FreeBroadcastScheme$$Parcelable(FreeBroadcastScheme$$Parcelable.read(parcel, new IdentityCollector()));
		}

		@Override
		public FreeBroadcastScheme$$Parcelable[] newArray(int size) {
			return new FreeBroadcastScheme$$Parcelable[size];
		}
	};

	private FreeBroadcastScheme freeBroadcastScheme$$0;

	public FreeBroadcastScheme$$Parcelable(FreeBroadcastScheme scheme) {
		this.freeBroadcastScheme$$0 = scheme;
	}

	/**
	 * Reads the identity int first. When identityCollector.a accepts it, no fields follow: the
	 * loop exception is thrown if d also holds, and otherwise b's result is cast and returned.
	 * Every other case reads the fields in exactly the order write emitted them.
	 */
	public static FreeBroadcastScheme read(Parcel parcel, IdentityCollector identityCollector) {
		int identity = parcel.readInt();
		if (identityCollector.a(identity)) {
			if (identityCollector.d(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (FreeBroadcastScheme) identityCollector.b(identity);
		}
		int reservation = identityCollector.g();
		Uri uri = (Uri) parcel.readParcelable(FreeBroadcastScheme$$Parcelable.class.getClassLoader());
		FreeBroadcastScheme scheme = new FreeBroadcastScheme(uri);
		// Registration under the reservation happens right after construction and ahead of the
		// nested CategoryFilter read, which uses this same collector.
		identityCollector.f(reservation, scheme);
		scheme.categoryFilter = CategoryFilter$$Parcelable.read(parcel, identityCollector);
		// Booleans travel as ints, so 1 becomes true and any other value, such as 0 or 2, becomes
		// false, matching write's 1/0 encoding.
		NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
		NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
		identityCollector.f(identity, scheme);
		return scheme;
	}

	/**
	 * The -1 test chooses the path. Any other key is written on its own, while -1 leads to writing
	 * e's int followed by every field in read's order, so a new field must be added at the same
	 * position in both methods.
	 */
	public static void write(FreeBroadcastScheme scheme, Parcel parcel, int flags, IdentityCollector identityCollector) {
		int identityKey = identityCollector.c(scheme);
		if (identityKey != -1) {
			parcel.writeInt(identityKey);
		} else {
			parcel.writeInt(identityCollector.e(scheme));
			parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
			CategoryFilter$$Parcelable.write(scheme.categoryFilter, parcel, flags, identityCollector);
			parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(scheme) ? 1 : 0);
			parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(this.freeBroadcastScheme$$0, parcel, flags, new IdentityCollector());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public FreeBroadcastScheme getParcel() {
		return this.freeBroadcastScheme$$0;
	}

}
