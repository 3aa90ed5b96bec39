/*
 * Holds a category's id, external identifier, name and type, and travels between Android
 * components by being flattened into a Parcel and rebuilt through CREATOR.
 */
package pl.prilatro.obvolor.portal.models.category

import android.os.Parcel
import android.os.Parcelable

data class CategoryItem(
    val id: Int,
    val externalUid: String,
    val name: String,
    val type: String
) : Parcelable {
    /**
     * The write order must match the sequential reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(externalUid)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE_LIVE: String = "LIVE"
        const val TYPE_VOD: String = "VOD"

        /**
         * Exposed as a static field because Android looks up CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItem> = Creator()
    }

    class Creator : Parcelable.Creator<CategoryItem> {
        override fun createFromParcel(parcel: Parcel): CategoryItem {
            // Each !! throws if a string reads back as null.
            return CategoryItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
