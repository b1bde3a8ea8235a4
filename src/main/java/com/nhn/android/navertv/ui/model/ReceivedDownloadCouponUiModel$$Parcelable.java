/*
 * Wraps a ReceivedDownloadCouponUiModel for Android Parcel transport. It writes an identity int,
 * the nested coupon through its own wrapper, then the episode flag, the season flag and the
 * response code. The constructor takes only the coupon, so read builds the model first and assigns
 * the three plain fields afterwards. CREATOR and writeToParcel each start a fresh
 * IdentityCollection, which the static methods share with the nested coupon wrapper.
 */
package com.nhn.android.navertv.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon;
import com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReceivedDownloadCouponUiModel$$Parcelable implements Parcelable, ParcelWrapper<ReceivedDownloadCouponUiModel> {
    private ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel;

    public static final Parcelable.Creator<ReceivedDownloadCouponUiModel$$Parcelable> CREATOR = new Parcelable.Creator<ReceivedDownloadCouponUiModel$$Parcelable>() {
        @Override
        public ReceivedDownloadCouponUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ReceivedDownloadCouponUiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReceivedDownloadCouponUiModel$$Parcelable[] newArray(int size) {
            return new ReceivedDownloadCouponUiModel$$Parcelable[size];
        }
    };

    public ReceivedDownloadCouponUiModel$$Parcelable(ReceivedDownloadCouponUiModel model) {
        receivedDownloadCouponUiModel = model;
    }

    public static ReceivedDownloadCouponUiModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // An instance with this identity was already read: reuse it
        if (identityCollection.a(identity)) {
            if (identityCollection.d(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ReceivedDownloadCouponUiModel) identityCollection.b(identity);
        }

        int reservedIdentity = identityCollection.g();
        // The coupon is read first because only it goes through the constructor; the later ints
        // fill fields that have no constructor parameter.
        ReceivedDownloadCoupon receivedDownloadCoupon = ReceivedDownloadCoupon$$Parcelable.read(parcel, identityCollection);
        ReceivedDownloadCouponUiModel model = new ReceivedDownloadCouponUiModel(receivedDownloadCoupon);
        // The model is built and passed to f before its three plain fields are read, so those
        // fields are assigned after that call.
        identityCollection.f(reservedIdentity, model);
        // Only 1 reads back as true; write emits 1 or 0, and any other int would become false.
        model.onlyUseEpisode = parcel.readInt() == 1;
        model.onlyUseSeason = parcel.readInt() == 1;
        model.responseCode = parcel.readInt();
        identityCollection.f(identity, model);
        return model;
    }

    public static void write(ReceivedDownloadCouponUiModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.c(model);
        // A value other than -1 from c is written on its own, and none of the four fields follow
        // it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.e(model));
            ReceivedDownloadCoupon$$Parcelable.write(model.receivedDownloadCoupon, parcel, flags, identityCollection);
            // Booleans go out as the ints 1 or 0, in the order episode, season, then responseCode.
            parcel.writeInt((model.onlyUseEpisode ? 1 : 0));
            parcel.writeInt((model.onlyUseSeason ? 1 : 0));
            parcel.writeInt(model.responseCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(receivedDownloadCouponUiModel, parcel, flags, new IdentityCollection());
    }

    @Override
    public ReceivedDownloadCouponUiModel getParcel() {
        return receivedDownloadCouponUiModel;
    }
}
