/*
 * Rebuilds a MediaQueueContainerMetadata from a parcel until the end offset. Id 2 is read as an
 * int, 3 as a string, 4 as a list of MediaMetadata, 5 as a list of MediaImage and 6 as a double.
 * Each read is picked by the field id alone, so field order in the parcel does not matter, and
 * absent fields stay 0, null or 0.0.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import common.MediaImage;
import common.ParcelFieldReader;

public final class zzcg implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        int field2 = 0;
        String field3 = null;
        ArrayList metadataList = null;
        ArrayList images = null;
        double field6 = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            int fieldId = ParcelFieldReader.getFieldId(header);
            if (fieldId == 2) {
                field2 = ParcelFieldReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                field3 = ParcelFieldReader.readString(parcel, header);
            } else if (fieldId == 4) {
                // Each element of this list is built by MediaMetadata.CREATOR, one nested parse
                // per element.
                metadataList = ParcelFieldReader.readTypedList(parcel, header, MediaMetadata.CREATOR);
            } else if (fieldId == 5) {
                images = ParcelFieldReader.readTypedList(parcel, header, MediaImage.CREATOR);
            } else if (fieldId != 6) {
                ParcelFieldReader.skipUnknownField(parcel, header);
            } else {
                field6 = ParcelFieldReader.readDouble(parcel, header);
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new MediaQueueContainerMetadata(field2, field3, metadataList, images, field6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueContainerMetadata[size];
    }
}
