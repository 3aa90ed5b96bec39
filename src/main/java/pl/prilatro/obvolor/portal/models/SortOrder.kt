/*
 * Models a fixed set of list sort choices, each a singleton that pairs a field name with a
 * direction string. The companion's matchSortOrder turns field and order strings into one of these
 * objects, and any pair it does not map falls back to TitleAsc after a debug log. Each object is
 * Parcelable by writing one int and, on read, consuming that int and returning the same singleton,
 * so parceling keeps identity. Equality and hashing use only the two strings, so NotSorted, with
 * both null, differs from every other object.
 */
package pl.prilatro.obvolor.portal.models

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber

/**
 * Sort and order are both null only for NotSorted; every other object sets both to companion
 * constants.
 */
sealed class SortOrder(val sort: String?, val order: String?) : Parcelable {
    override fun toString(): String =
        "${this::class.simpleName}(sort='$sort', order='$order')"

    /**
     * Compares only sort and order, not the concrete subclass; since every object here has a
     * distinct pair, this agrees with identity for the objects shown.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortOrder) return false
        if (sort != other.sort) return false
        if (order != other.order) return false
        return true
    }

    /**
     * Uses the 31-multiplier scheme over the two strings; a null string contributes 0, so
     * NotSorted hashes to 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = sort?.hashCode() ?: 0
        result = 31 * result + (order?.hashCode() ?: 0)
        return result
    }

    object NotSorted : SortOrder(null, null) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotSorted> {
            override fun newArray(size: Int): Array<NotSorted?> = arrayOfNulls(size)
            // Reads back the single int that writeToParcel wrote so the parcel position moves past
            // it, then returns the existing singleton rather than a new instance.
            override fun createFromParcel(parcel: Parcel) = NotSorted.also { parcel.readInt() }
        }

        /**
         * Writes one placeholder int because the object carries no state; createFromParcel must
         * read exactly this one int back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0
    }

    object TitleAsc : SortOrder(SORTING_FIELD_TITLE, SORTING_ORDER_ASC) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TitleAsc> {
            override fun newArray(size: Int): Array<TitleAsc?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = TitleAsc.also { parcel.readInt() }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0
    }

    object TitleDesc : SortOrder(SORTING_FIELD_TITLE, SORTING_ORDER_DESC) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TitleDesc> {
            override fun newArray(size: Int): Array<TitleDesc?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = TitleDesc.also { parcel.readInt() }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0
    }

    object CreatedAtDesc : SortOrder(SORTING_FIELD_CREATED_AT, SORTING_ORDER_DESC) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatedAtDesc> {
            override fun newArray(size: Int): Array<CreatedAtDesc?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = CreatedAtDesc.also { parcel.readInt() }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0
    }

    object SinceDesc : SortOrder(SORTING_FIELD_SINCE, SORTING_ORDER_DESC) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SinceDesc> {
            override fun newArray(size: Int): Array<SinceDesc?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = SinceDesc.also { parcel.readInt() }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0
    }

    object SinceAsc : SortOrder(SORTING_FIELD_SINCE, SORTING_ORDER_ASC) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SinceAsc> {
            override fun newArray(size: Int): Array<SinceAsc?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = SinceAsc.also { parcel.readInt() }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0
    }

    object RatingDesc : SortOrder(SORTING_FIELD_RATING, SORTING_ORDER_DESC) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingDesc> {
            override fun newArray(size: Int): Array<RatingDesc?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = RatingDesc.also { parcel.readInt() }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0
    }

    companion object {
        const val SORTING_FIELD_TITLE: String = "title"
        const val SORTING_FIELD_SINCE: String = "since"
        const val SORTING_FIELD_CREATED_AT: String = "createdAt"
        const val SORTING_FIELD_RATING: String = "rating"

        const val SORTING_ORDER_ASC: String = "asc"
        const val SORTING_ORDER_DESC: String = "desc"

        /**
         * TitleAsc is also what notSupported returns.
         */
        val DEFAULT = TitleAsc

        /**
         * Checks order first, then field within it; only title and since have an ascending
         * variant, so ("rating", "asc") reaches notSupported and yields TitleAsc. Matching is
         * exact and case-sensitive, so "ASC" also falls back, and NotSorted is never returned.
         */
        fun matchSortOrder(field: String, order: String): SortOrder {
            return when (order) {
                SORTING_ORDER_ASC -> when (field) {
                    SORTING_FIELD_TITLE -> TitleAsc
                    SORTING_FIELD_SINCE -> SinceAsc
                    else -> notSupported(field, order)
                }

                SORTING_ORDER_DESC -> when (field) {
                    SORTING_FIELD_TITLE -> TitleDesc
                    SORTING_FIELD_SINCE -> SinceDesc
                    SORTING_FIELD_CREATED_AT -> CreatedAtDesc
                    SORTING_FIELD_RATING -> RatingDesc
                    else -> notSupported(field, order)
                }

                else -> notSupported(field, order)
            }
        }

        /**
         * Never throws; it logs at debug level and returns TitleAsc, so callers always get a
         * non-null order.
         */
        private fun notSupported(field: String, order: String): SortOrder {
            Timber.d("Sorting by field=$field, order= $order not supported, using TitleAsc instead!!")
            return TitleAsc
        }
    }
}
