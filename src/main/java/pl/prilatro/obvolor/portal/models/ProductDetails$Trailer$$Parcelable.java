/*
 * Lets a ProductDetails.Trailer travel through an Android Parcel using the Parceler runtime.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to
 * the static write and read. Those methods track handled instances by integer key. A trailer is
 * written as its key followed by format, id and url, and read back in that same order, so write
 * and read must change together.
 */
package pl.prilatro.obvolor.portal.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductDetails$Trailer$$Parcelable implements Parcelable, ParcelWrapper<ProductDetails.Trailer> {

    /**
     * Android looks up this static field to rebuild the wrapper. createFromParcel unwraps a
     * Trailer through read, with a new identity map for each top-level read.
     */
    public static final Creator<ProductDetails$Trailer$$Parcelable> CREATOR = new Creator<ProductDetails$Trailer$$Parcelable>() {
        public ProductDetails$Trailer$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductDetails$Trailer$$Parcelable(ProductDetails$Trailer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProductDetails$Trailer$$Parcelable[] newArray(int size) {
            return new ProductDetails$Trailer$$Parcelable[size];
        }
    };
    private ProductDetails.Trailer trailer;

    public ProductDetails$Trailer$$Parcelable(ProductDetails.Trailer trailer) {
        this.trailer = trailer;
    }

    /**
     * 0 because the parcel carries only strings and an int, no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(trailer, parcel, flags, new IdentityCollection());
    }

    /**
     * A trailer already in identityMap is written as its key alone. So one instance met twice in
     * the same pass is stored once and comes back as one shared object. Otherwise put assigns a
     * new key and the fields follow it.
     */
    public static void write(ProductDetails.Trailer trailer, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(trailer);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(trailer));
            // The order format, id, url must match read below; changing it on one side only would
            // misalign every later value.
            parcel.writeString(trailer.format);
            parcel.writeInt(trailer.id);
            parcel.writeString(trailer.url);
        }
    }

    public ProductDetails.Trailer getParcel() {
        return trailer;
    }

    /**
     * Reads the key first. A known, finished key returns the instance already built for it, so
     * shared references stay shared.
     */
    public static ProductDetails.Trailer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means that instance is still being built. Meeting it again is a
            // reference loop, so reading stops with an exception.
            if (!identityMap.isReserved(identity)) {
                return (ProductDetails.Trailer) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // The new object is registered under a reserved slot before its fields are read, so a
            // nested read reaching it would see it as in progress.
            int key = identityMap.reserve();
            ProductDetails.Trailer trailer = new ProductDetails.Trailer();
            identityMap.put(key, trailer);
            trailer.format = (String) parcel.readString();
            trailer.id = (int) parcel.readInt();
            trailer.url = (String) parcel.readString();
            // Also stored under the key taken from the parcel, which is the key later references
            // to the same trailer carry.
            identityMap.put(identity, trailer);
            return trailer;
        }
    }
}
