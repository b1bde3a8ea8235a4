/*
 * Serializes and rebuilds a PurchaseBranchMetaData through an Android Parcel, using Parceler's
 * IdentityCollection so that an instance already in the current stream is written once and then
 * referred to by its integer key. CREATOR calls read with a fresh collection, and writeToParcel
 * calls write with a fresh collection. Nested PriceInfo values go through PriceInfo$$Parcelable
 * with the same collection, so identities are shared across the whole object graph. The field
 * order in write must match the read order in read exactly.
 */
package com.nhn.android.navertv.statistics.branch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.network.client.model.product.PriceInfo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PurchaseBranchMetaData$$Parcelable
		implements Parcelable, ParcelWrapper<PurchaseBranchMetaData> {
	/**
	 * Wrapped instance, set by the constructor and returned by getParcel.
	 */
	private PurchaseBranchMetaData purchaseBranchMetaData;

	public static final Parcelable.Creator<PurchaseBranchMetaData$$Parcelable> CREATOR
			= new Parcelable.Creator<PurchaseBranchMetaData$$Parcelable>() {
		@Override
		public PurchaseBranchMetaData$$Parcelable createFromParcel(Parcel parcel) {
			return new PurchaseBranchMetaData$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public PurchaseBranchMetaData$$Parcelable[] newArray(int size) {
			return new PurchaseBranchMetaData$$Parcelable[size];
		}
	};

	public PurchaseBranchMetaData$$Parcelable(PurchaseBranchMetaData purchaseBranchMetaData) {
		this.purchaseBranchMetaData = purchaseBranchMetaData;
	}

	/**
	 * Reads the identity key first; a known key returns the cached instance, and an unknown key
	 * reads the fields in write order and builds the object through its seven-argument
	 * constructor.
	 */
	public static PurchaseBranchMetaData read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();

		if (identityMap.containsKey(key)) {
			// A reserved but unfilled key means this object is still being built further up the
			// stack, so a constructor-built object cannot be resolved.
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (PurchaseBranchMetaData) identityMap.get(key);
		}

		// Reserves a slot before reading nested PriceInfo, so a loop back to this key is detected
		// rather than recursing.
		int index = identityMap.reserve();
		int viewSeq = parcel.readInt();
		int episodeNo = parcel.readInt();
		String mediaTypeName = parcel.readString();
		// Enums travel by name; a null name restores a null mediaType.
		MediaType mediaType = mediaTypeName == null ? null : Enum.valueOf(MediaType.class, mediaTypeName);
		PriceInfo priceInfo = PriceInfo$$Parcelable.read(parcel, identityMap);
		// Booleans are stored as ints, where 1 is true and any other value is false.
		boolean isEpisode = parcel.readInt() == 1;
		boolean isSeasonContents = parcel.readInt() == 1;
		int seasonViewSeq = parcel.readInt();
		PurchaseBranchMetaData purchaseBranchMetaData0 = new PurchaseBranchMetaData(
				viewSeq,
				episodeNo,
				mediaType,
				priceInfo,
				isEpisode,
				isSeasonContents,
				seasonViewSeq
				);

		identityMap.put(index, purchaseBranchMetaData0);
		// Stores the object under both the reserved index and the stream key, so later references
		// to either resolve to it.
		identityMap.put(key, purchaseBranchMetaData0);
		return purchaseBranchMetaData0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(purchaseBranchMetaData, parcel, flags, new IdentityCollection());
	}

	public static void write(PurchaseBranchMetaData purchaseBranchMetaData, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(purchaseBranchMetaData);

		// An instance already written in this stream gets only its key; otherwise a new key is
		// written, followed by every field.
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(purchaseBranchMetaData));

		parcel.writeInt(purchaseBranchMetaData.viewSeq);

		parcel.writeInt(purchaseBranchMetaData.episodeNo);

		// Writes the enum name or null, matching the valueOf in read.
		parcel.writeString(purchaseBranchMetaData.mediaType == null ? null : purchaseBranchMetaData.mediaType.name());


		PriceInfo$$Parcelable.write(purchaseBranchMetaData.priceInfo, parcel, flags, identityMap);

		parcel.writeInt(purchaseBranchMetaData.isEpisode ? 1 : 0);

		parcel.writeInt(purchaseBranchMetaData.isSeasonContents ? 1 : 0);

		parcel.writeInt(purchaseBranchMetaData.seasonViewSeq);

		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public PurchaseBranchMetaData getParcel() {
		return purchaseBranchMetaData;
	}

}
