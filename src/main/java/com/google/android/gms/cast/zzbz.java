/*
 * Rebuilds a MediaLiveSeekableRange from a parcel by reading tagged fields until the end offset
 * from readObjectEnd and dispatching on each field id. Ids 2 and 3 are read as longs, and ids 4
 * and 5 as booleans. Fields missing from the parcel keep their defaults, so a parcel holding only
 * field 3 with value 7 yields MediaLiveSeekableRange(0, 7, false, false).
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelFieldReader;

public final class zzbz implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        long field2 = 0;
        long field3 = 0;
        boolean field4 = false;
        boolean field5 = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            int fieldId = ParcelFieldReader.getFieldId(header);
            if (fieldId == 2) {
                field2 = ParcelFieldReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                field3 = ParcelFieldReader.readLong(parcel, header);
            } else if (fieldId == 4) {
                field4 = ParcelFieldReader.readBoolean(parcel, header);
            } else if (fieldId != 5) {
                ParcelFieldReader.skipUnknownField(parcel, header);
            } else {
                field5 = ParcelFieldReader.readBoolean(parcel, header);
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new MediaLiveSeekableRange(field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaLiveSeekableRange[size];
    }
}
