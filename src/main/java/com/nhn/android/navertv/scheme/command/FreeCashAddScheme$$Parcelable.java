/*
 * Carries a FreeCashAddScheme across an Android Parcel through Parceler's IdentityCollector. On
 * the full write path it emits an identity int, the uri, freeCashCode in raw form, the used flag
 * as 1 or 0, and the userId. read takes these back in that same order, rebuilding the scheme
 * through its uri constructor before filling the rest. Each CREATOR call and each writeToParcel
 * call starts with a new IdentityCollector.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.scheme.NScheme$$PackageHelper;

import org.parceler.IdentityCollector;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FreeCashAddScheme$$Parcelable implements Parcelable, ParcelWrapper<FreeCashAddScheme> {

	public static final Parcelable.Creator<FreeCashAddScheme$$Parcelable> CREATOR
			= new Parcelable.Creator<FreeCashAddScheme$$Parcelable>() {
		@Override
		public FreeCashAddScheme$$Parcelable createFromParcel(Parcel parcel) {
			return new FreeCashAddScheme$$Parcelable(FreeCashAddScheme$$Parcelable.read(parcel, new IdentityCollector()));
		}

		@Override
		public FreeCashAddScheme$$Parcelable[] newArray(int size) {
			return new FreeCashAddScheme$$Parcelable[size];
		}
	};

	private FreeCashAddScheme freeCashAddScheme$$0;

	public FreeCashAddScheme$$Parcelable(FreeCashAddScheme scheme) {
		this.freeCashAddScheme$$0 = scheme;
	}

	/**
	 * Only the identity int is read when identityCollector.a accepts it. In that case the
	 * instance-loop exception is thrown if d also holds; otherwise b's result is cast and
	 * returned.
	 */
	public static FreeCashAddScheme read(Parcel parcel, IdentityCollector identityCollector) {
		int identity = parcel.readInt();
		if (identityCollector.a(identity)) {
			if (identityCollector.d(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (FreeCashAddScheme) identityCollector.b(identity);
		}
		int reservation = identityCollector.g();
		Uri uri = (Uri) parcel.readParcelable(FreeCashAddScheme$$Parcelable.class.getClassLoader());
		FreeCashAddScheme scheme = new FreeCashAddScheme(uri);
		identityCollector.f(reservation, scheme);
		// The stored code stays undecoded here; decoding happens only in getFreeCashCode, so the
		// copy decodes the same way the original does.
		scheme.freeCashCode = parcel.readString();
		NScheme$$PackageHelper.accessNScheme$FS$used(scheme, parcel.readInt() == 1);
		NScheme$$PackageHelper.accessNScheme$FS$userId(scheme, parcel.readString());
		identityCollector.f(identity, scheme);
		return scheme;
	}

	/**
	 * A key other than -1 is written alone. Otherwise e's int leads and four fields follow, in the
	 * exact order read expects them.
	 */
	public static void write(FreeCashAddScheme scheme, Parcel parcel, int flags, IdentityCollector identityCollector) {
		int identityKey = identityCollector.c(scheme);
		if (identityKey != -1) {
			parcel.writeInt(identityKey);
		} else {
			parcel.writeInt(identityCollector.e(scheme));
			parcel.writeParcelable(NScheme$$PackageHelper.accessNScheme$FG$uri(scheme), flags);
			parcel.writeString(scheme.freeCashCode);
			parcel.writeInt(NScheme$$PackageHelper.accessNScheme$FG$used(scheme) ? 1 : 0);
			parcel.writeString(NScheme$$PackageHelper.accessNScheme$FG$userId(scheme));
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(this.freeCashAddScheme$$0, parcel, flags, new IdentityCollector());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public FreeCashAddScheme getParcel() {
		return this.freeCashAddScheme$$0;
	}

}
