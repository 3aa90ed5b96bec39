/*
 * Rebuilds an AdBreakStatus from a parcel by reading tagged fields until the end offset. Ids 2, 3
 * and 6 are stored as longs, and ids 4 and 5 as strings, then all five go to the constructor in id
 * order. Absent fields stay 0 or null, and if an id repeats, the later value replaces the earlier
 * one.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelFieldReader;

public final class zzc implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        long field2 = 0;
        long field3 = 0;
        String field4 = null;
        String field5 = null;
        long field6 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            int fieldId = ParcelFieldReader.getFieldId(header);
            // Field 2 is tested first with a negated check, so its read sits in the outer else
            // branch below rather than in the chain.
            if (fieldId != 2) {
                if (fieldId == 3) {
                    field3 = ParcelFieldReader.readLong(parcel, header);
                } else if (fieldId == 4) {
                    field4 = ParcelFieldReader.readString(parcel, header);
                } else if (fieldId == 5) {
                    field5 = ParcelFieldReader.readString(parcel, header);
                } else if (fieldId != 6) {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                } else {
                    field6 = ParcelFieldReader.readLong(parcel, header);
                }
            } else {
                field2 = ParcelFieldReader.readLong(parcel, header);
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new AdBreakStatus(field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakStatus[size];
    }
}
