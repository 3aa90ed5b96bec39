/*
 * Rebuilds a MediaLoadRequestData from a parcel by reading tagged fields up to the end offset and
 * switching on each id from 2 to 13. Ids 2 and 3 are nested objects built by the MediaInfo and
 * MediaQueueData creators; the rest are primitives, a long array and strings. The locals are
 * declared out of id order, but the constructor receives them in id order 2 through 13.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelFieldReader;

public final class zzcc implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        String field8 = null;
        MediaInfo mediaInfo = null;
        String field9 = null;
        MediaQueueData mediaQueueData = null;
        String field10 = null;
        long[] field7 = null;
        String field11 = null;
        String field12 = null;
        // Held as a Boolean object rather than a boolean, so when field 4 is absent the
        // constructor gets null instead of false.
        Boolean field4 = null;
        double field6 = 0.0d;
        long field13 = 0;
        long field5 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    // The nested object is read from this same parcel through MediaInfo.CREATOR,
                    // and null stays in place if field 2 never appears.
                    mediaInfo = (MediaInfo) ParcelFieldReader.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    mediaQueueData = (MediaQueueData) ParcelFieldReader.readParcelable(parcel, header, MediaQueueData.CREATOR);
                    break;
                case 4:
                    field4 = ParcelFieldReader.readBooleanObject(parcel, header);
                    break;
                case 5:
                    field5 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 6:
                    field6 = ParcelFieldReader.readDouble(parcel, header);
                    break;
                case 7:
                    // Field 7 arrives as a whole long array in a single field and stays null if
                    // absent.
                    field7 = ParcelFieldReader.readLongArray(parcel, header);
                    break;
                case 8:
                    field8 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 9:
                    field9 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 10:
                    field10 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 11:
                    field11 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 12:
                    field12 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 13:
                    field13 = ParcelFieldReader.readLong(parcel, header);
                    break;
                // Ids outside 2 to 13, including 1, are passed to skipUnknownField rather than
                // stored.
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new MediaLoadRequestData(mediaInfo, mediaQueueData, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaLoadRequestData[size];
    }
}
