/*
 * Rebuilds a MediaStatus from a parcel by switching on field ids 2 to 22 until the end offset. Ids
 * 2 and 19 to 22 are nested objects built by the MediaInfo, AdBreakStatus, VideoInfo,
 * MediaLiveSeekableRange and MediaQueueData creators. Id 17 is a list of MediaQueueItem, and the
 * rest are ints, longs, doubles, booleans, a long array and a string. The twenty-one values reach
 * the constructor in id order, whatever order the locals are declared in or the fields arrive in.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import common.ParcelFieldReader;

public final class zzcm implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        // Booleans for ids 11 and 18 default to false, so an absent field reads the same as an
        // explicit false.
        boolean field11 = false;
        boolean field18 = false;
        double field5 = 0.0d;
        double field10 = 0.0d;
        MediaInfo mediaInfo = null;
        long[] field12 = null;
        String field15 = null;
        ArrayList queueItems = null;
        AdBreakStatus adBreakStatus = null;
        VideoInfo videoInfo = null;
        MediaLiveSeekableRange mediaLiveSeekableRange = null;
        MediaQueueData mediaQueueData = null;
        // Longs for ids 3, 8 and 9, and ints for ids 4, 6, 7, 13, 14 and 16, all start at 0 and
        // reach the constructor as 0 when missing.
        long field3 = 0;
        long field8 = 0;
        long field9 = 0;
        int field4 = 0;
        int field6 = 0;
        int field7 = 0;
        int field13 = 0;
        int field14 = 0;
        int field16 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    mediaInfo = (MediaInfo) ParcelFieldReader.readParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case 3:
                    field3 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 4:
                    field4 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = ParcelFieldReader.readDouble(parcel, header);
                    break;
                case 6:
                    field6 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 9:
                    field9 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 10:
                    field10 = ParcelFieldReader.readDouble(parcel, header);
                    break;
                case 11:
                    field11 = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 12:
                    field12 = ParcelFieldReader.readLongArray(parcel, header);
                    break;
                case 13:
                    field13 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 14:
                    field14 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 15:
                    field15 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 16:
                    field16 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 17:
                    // Each queue item is built by MediaQueueItem.CREATOR; when field 17 is absent
                    // the constructor gets null, not an empty list.
                    queueItems = ParcelFieldReader.readTypedList(parcel, header, MediaQueueItem.CREATOR);
                    break;
                case 18:
                    field18 = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 19:
                    // Ids 19 to 22 each hold one nested object, and a missing one leaves its local
                    // null.
                    adBreakStatus = (AdBreakStatus) ParcelFieldReader.readParcelable(parcel, header, AdBreakStatus.CREATOR);
                    break;
                case 20:
                    videoInfo = (VideoInfo) ParcelFieldReader.readParcelable(parcel, header, VideoInfo.CREATOR);
                    break;
                case 21:
                    mediaLiveSeekableRange = (MediaLiveSeekableRange) ParcelFieldReader.readParcelable(parcel, header, MediaLiveSeekableRange.CREATOR);
                    break;
                case 22:
                    mediaQueueData = (MediaQueueData) ParcelFieldReader.readParcelable(parcel, header, MediaQueueData.CREATOR);
                    break;
                // Any id outside 2 to 22, such as 1, goes to skipUnknownField instead of being
                // stored.
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // Example: a parcel holding only fields 3 and 15 yields a MediaStatus with those two
        // values set, null for every nested object and list, and 0, 0.0 or false everywhere else.
        return new MediaStatus(mediaInfo, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, queueItems, field18, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaStatus[size];
    }
}
