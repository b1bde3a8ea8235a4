/*
 * Flattens a Service and the objects it holds into one Parcel record and rebuilds it. The record
 * is an int header followed by flags, counts, codes and dates. The nested PurchaseInfo, price and
 * seasonPrice are written by their own wrappers into the same stream and with the same b. read and
 * write list the fields in the same order, and a change to one must be mirrored in the other,
 * because the Parcel carries no field names.
 */
package com.nhn.android.navertv.network.client.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.parceler.ParcelerRuntimeException;
import org.parceler.b;
import org.parceler.n;

public class Service$$Parcelable
        implements Parcelable, n<Service>
{
    public static final Parcelable.Creator<Service$$Parcelable> CREATOR
            = new Parcelable.Creator<Service$$Parcelable>() {
        public Service$$Parcelable createFromParcel(Parcel parcel) {
            return new Service$$Parcelable(Service$$Parcelable.read(parcel, new b()));
        }

        public Service$$Parcelable[] newArray(int size) {
            return new Service$$Parcelable[size];
        }
    };
    private Service service$$0;

    public Service$$Parcelable(Service service$$0)
    {
        this.service$$0 = service$$0;
    }

    public int describeContents()
    {
        return 0;
    }

    public static Service read(Parcel parcel, b identityMap)
    {
        int identity = parcel.readInt();
        // Instance already known from earlier in this parcel
        if (identityMap.a(identity))
        {
            if (identityMap.d(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Service)identityMap.b(identity);
        }
        // The new Service goes to f under the reservation before its nested objects are read, and
        // under identity only at the very end.
        int reservation = identityMap.g();
        Service service = new Service();
        identityMap.f(reservation, service);
        // Nested records are read at the position where write put them and get the same b as the
        // Service.
        service.purchaseInfo = PurchaseInfo$$Parcelable.read(parcel, identityMap);
        boolean streamingOnly = parcel.readInt() == 1;
        service.streamingOnly = streamingOnly;
        boolean reservationPurchase = parcel.readInt() == 1;
        service.reservationPurchase = reservationPurchase;
        boolean externalCaption = parcel.readInt() == 1;
        service.externalCaption = externalCaption;
        int deviceCount = parcel.readInt();
        // A count below zero yields null rather than an empty list, so a Service whose devices
        // were null stays null; a count of 0 gives a new empty ArrayList in place of the immutable
        // Collections.emptyList default.
        List<String> devices = deviceCount < 0 ? null : new ArrayList<String>(deviceCount);
        if (deviceCount >= 0) {
            int i = 0;
            while (i < deviceCount)
            {
                devices.add(parcel.readString());
                ++i;
            }
        }

        service.devices = devices;
        boolean downloadOnly = parcel.readInt() == 1;
        service.downloadOnly = downloadOnly;
        // Dates travel as Java-serialized DateTime objects and are cast back on read.
        service.reservationPurchaseStartDate = (DateTime)parcel.readSerializable();
        service.drmPossibleTime = parcel.readInt();
        service.mcmsProductTypeCode = parcel.readString();
        service.mcmsOfferTypeCode = parcel.readString();
        boolean streaming = parcel.readInt() == 1;
        service.streaming = streaming;
        boolean download = parcel.readInt() == 1;
        service.download = download;
        boolean drmFree = parcel.readInt() == 1;
        service.drmFree = drmFree;
        service.serviceStartDate = (DateTime)parcel.readSerializable();
        service.downloadPossibleTime = parcel.readInt();
        service.price = PriceInfo$$Parcelable.read(parcel, identityMap);
        service.seasonPrice = PriceInfo$$Parcelable.read(parcel, identityMap);
        int fileCount = parcel.readInt();
        // Uses the same count encoding as devices: -1 gives null, and 3 gives three strings read
        // in turn.
        List<String> files = fileCount < 0 ? null : new ArrayList<String>(fileCount);
        if (fileCount >= 0) {
            int i = 0;
            while (i < fileCount)
            {
                files.add(parcel.readString());
                ++i;
            }
        }
        service.files = files;
        identityMap.f(identity, service);
        return service;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        Service$$Parcelable.write(this.service$$0, parcel, flags, new b());
    }

    public static void write(Service service, Parcel parcel, int flags, b identityMap)
    {
        int identity = identityMap.c(service);
        // When c returns -1 the full record is written; otherwise only that int is written, in the
        // else branch below.
        if (identity == -1)
        {
            parcel.writeInt(identityMap.e(service));
            // Written straight after the header, because read expects the PurchaseInfo record at
            // that position.
            PurchaseInfo$$Parcelable.write(service.purchaseInfo, parcel, flags, identityMap);
            parcel.writeInt(service.streamingOnly ? 1 : 0);
            parcel.writeInt(service.reservationPurchase ? 1 : 0);
            parcel.writeInt(service.externalCaption ? 1 : 0);
            // -1 marks a null list; otherwise the size comes before the strings, so a list of two
            // writes 2 and then both strings.
            if (service.devices == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(service.devices.size());
                Iterator<String> iterator = service.devices.iterator();
                while (iterator.hasNext())
                {
                    parcel.writeString(iterator.next());
                }
            }
            parcel.writeInt(service.downloadOnly ? 1 : 0);
            parcel.writeSerializable(service.reservationPurchaseStartDate);
            parcel.writeInt(service.drmPossibleTime);
            parcel.writeString(service.mcmsProductTypeCode);
            parcel.writeString(service.mcmsOfferTypeCode);
            parcel.writeInt(service.streaming ? 1 : 0);
            parcel.writeInt(service.download ? 1 : 0);
            parcel.writeInt(service.drmFree ? 1 : 0);
            parcel.writeSerializable(service.serviceStartDate);
            parcel.writeInt(service.downloadPossibleTime);
            // price comes before seasonPrice, in the same order that read assigns them.
            PriceInfo$$Parcelable.write(service.price, parcel, flags, identityMap);
            PriceInfo$$Parcelable.write(service.seasonPrice, parcel, flags, identityMap);
            if (service.files == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(service.files.size());
                Iterator<String> iterator = service.files.iterator();
                while (iterator.hasNext())
                {
                    parcel.writeString(iterator.next());
                }
            }
        } else
        {
            parcel.writeInt(identity);
        }
    }

    public Service getParcel() {
        return this.service$$0;
    }
}
