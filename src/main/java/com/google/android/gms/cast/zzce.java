/*
 * Rebuilds a MediaMetadata from a parcel: id 2 is a list of MediaImage objects, id 3 a Bundle and
 * id 4 an int. They are read in whatever order they appear until the end offset. Absent fields
 * reach the constructor as null or 0, and other ids are skipped.
 */
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import common.MediaImage;
import common.ParcelFieldReader;

public final class zzce implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        ArrayList images = null;
        Bundle bundle = null;
        int field4 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            int fieldId = ParcelFieldReader.getFieldId(header);
            if (fieldId == 2) {
                // Each list element is built through MediaImage.CREATOR, though the local is a raw
                // ArrayList.
                images = ParcelFieldReader.readTypedList(parcel, header, MediaImage.CREATOR);
            } else if (fieldId == 3) {
                bundle = ParcelFieldReader.readBundle(parcel, header);
            } else if (fieldId != 4) {
                ParcelFieldReader.skipUnknownField(parcel, header);
            } else {
                field4 = ParcelFieldReader.readInt(parcel, header);
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new MediaMetadata(images, bundle, field4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaMetadata[size];
    }
}
