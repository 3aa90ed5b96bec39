/*
 * Rebuilds a MediaQueueData from a parcel by switching on each field id from 2 to 11 until the end
 * offset, then calling the constructor with the values in id order. Strings and ints fill ids 2 to
 * 5, 7 and 9. Id 6 is a nested MediaQueueContainerMetadata, id 8 a list of MediaQueueItem, id 10 a
 * long and id 11 a boolean.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import common.ParcelFieldReader;

public final class zzci implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        // Passed to the constructor as null when field 6 is absent; queueItems behaves the same
        // way for field 8.
        MediaQueueContainerMetadata mediaQueueContainerMetadata = null;
        ArrayList queueItems = null;
        String field2 = null;
        String field3 = null;
        String field5 = null;
        int field4 = 0;
        int field7 = 0;
        int field9 = 0;
        long field10 = 0;
        boolean field11 = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    field2 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 3:
                    field3 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 4:
                    field4 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 6:
                    mediaQueueContainerMetadata = (MediaQueueContainerMetadata) ParcelFieldReader.readParcelable(parcel, header, MediaQueueContainerMetadata.CREATOR);
                    break;
                case 7:
                    field7 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 8:
                    // Each element is built by MediaQueueItem.CREATOR.
                    queueItems = ParcelFieldReader.readTypedList(parcel, header, MediaQueueItem.CREATOR);
                    break;
                case 9:
                    field9 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 10:
                    // Field 10 is the only long here, and it stays 0 when absent.
                    field10 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 11:
                    field11 = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                // Ids outside 2 to 11 go to skipUnknownField, and a repeated id simply overwrites
                // the value read earlier.
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new MediaQueueData(field2, field3, field4, field5, mediaQueueContainerMetadata, field7, queueItems, field9, field10, field11);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueData[size];
    }
}
