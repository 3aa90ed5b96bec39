/*
 * Rebuilds a MediaTrack from a parcel by switching on field ids 2 to 10 until the end offset. Ids
 * 2, 3 and 8 are numbers, ids 4 to 7 are strings and id 9 is a list of strings. Id 10 is a string
 * that is passed to CastUtils.jsonStringToJsonObject only after the loop ends.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;

import java.util.ArrayList;

import common.ParcelFieldReader;

public final class zzcn implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        ArrayList<String> field9 = null;
        String field4 = null;
        String field5 = null;
        long field2 = 0;
        int field3 = 0;
        int field8 = 0;
        String field6 = null;
        String field7 = null;
        // Kept as raw text during the loop, so the conversion runs once after all fields are read
        // and receives null if field 10 never appeared.
        String jsonString = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    field2 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 3:
                    field3 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 5:
                    field5 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 6:
                    field6 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 7:
                    field7 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 8:
                    field8 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 9:
                    // Read as a list of strings; when absent it stays null rather than empty.
                    field9 = ParcelFieldReader.readStringList(parcel, header);
                    break;
                case 10:
                    jsonString = ParcelFieldReader.readString(parcel, header);
                    break;
                // Unknown ids, including 1, go to skipUnknownField.
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow id order 2 to 9, with the converted field 10 last.
        return new MediaTrack(field2, field3, field4, field5, field6, field7, field8, field9, CastUtils.jsonStringToJsonObject(jsonString));
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaTrack[size];
    }
}
