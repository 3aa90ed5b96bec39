/*
 * Rebuilds a MediaQueueItem from a parcel by switching on each field id from 2 to 9 until the end
 * offset. In order, the fields are a nested MediaInfo, an int, a boolean, three doubles, a long
 * array and a string. The constructor gets them in id order, so the nested MediaInfo comes first
 * even though its local is declared after the doubles.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelFieldReader;

public final class zzck implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        int field3 = 0;
        boolean field4 = false;
        // The three doubles for ids 5, 6 and 7 start at 0.0 and keep that value if their fields
        // are absent.
        double field5 = 0.0d;
        double field6 = 0.0d;
        double field7 = 0.0d;
        MediaInfo mediaInfo = null;
        long[] field8 = null;
        String field9 = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    // Built by MediaInfo.CREATOR; stays null if the parcel has no field 2.
                    mediaInfo = (MediaInfo) ParcelFieldReader.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    field3 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 5:
                    field5 = ParcelFieldReader.readDouble(parcel, header);
                    break;
                case 6:
                    field6 = ParcelFieldReader.readDouble(parcel, header);
                    break;
                case 7:
                    field7 = ParcelFieldReader.readDouble(parcel, header);
                    break;
                case 8:
                    field8 = ParcelFieldReader.readLongArray(parcel, header);
                    break;
                case 9:
                    field9 = ParcelFieldReader.readString(parcel, header);
                    break;
                // Ids outside 2 to 9 are skipped.
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new MediaQueueItem(mediaInfo, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}
