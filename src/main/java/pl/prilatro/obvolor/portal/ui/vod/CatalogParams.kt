/*
 * Describes which catalog to show as one of four Parcelable variants, each holding an int id and a
 * title. Vod and Live carry a category id, while Section and SectionRound carry a section id.
 * Companion helpers pick a section variant from a layout string and read a category id or category
 * flag out of any variant. Each variant writes its int and then its title, and reads them back in
 * that same order.
 */
package pl.prilatro.obvolor.portal.ui.vod

import android.os.Parcel
import android.os.Parcelable

sealed class CatalogParams : Parcelable {
    companion object {
        /**
         * layoutType becomes the sectionId of the result. If layout equals
         * Section.LT_ONE_LINE_ROUND, the result is SectionRound(layoutType, title); any other
         * layout string, including an empty one, gives Section(layoutType, title).
         */
        fun sectionParamsByLayoutType(
            layoutType: Int,
            title: String,
            layout: String
        ): CatalogParams {
            return if (layout == pl.prilatro.obvolor.portal.models.Section.LT_ONE_LINE_ROUND)
                SectionRound(layoutType, title)
            else
                Section(layoutType, title)
        }

        /**
         * Vod and Live return their own categoryId. Both section variants return the fixed -123,
         * even when they carry a valid sectionId.
         */
        fun catalogParamsToCategoryID(params: CatalogParams): Int {
            return when(params) {
                is Vod -> params.categoryId
                is Live -> params.categoryId
                // sections carry no category id
                is Section -> -123
                is SectionRound -> -123
            }
        }

        /**
         * True only for Vod and Live, which are the same variants that return a real id from
         * catalogParamsToCategoryID.
         */
        fun isCategoryCatalog(params: CatalogParams): Boolean {
            return when(params) {
                is Vod -> true
                is Live -> true
                else -> false
            }
        }
    }
    /**
     * Every variant overrides this, so callers can read a title without checking the subtype.
     */
    abstract val title: String
    /**
     * describeContents returns 0 because the parcel holds no file descriptors.
     */
    data class Vod(val categoryId: Int, override val title: String): CatalogParams() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(categoryId)
            parcel.writeString(title)
        }

        companion object CREATOR: Parcelable.Creator<Vod> {
            override fun createFromParcel(parcel: Parcel): Vod {
                val catId = parcel.readInt()
                // The !! holds because writeToParcel always writes a non-null title right after
                // the int. If the read order is changed, this will throw or mix up the fields.
                val title = parcel.readString()!!
                return Vod(catId, title)
            }

            override fun newArray(size: Int): Array<Vod?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Live(val categoryId: Int, override val title: String): CatalogParams() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(categoryId)
            parcel.writeString(title)
        }

        companion object CREATOR: Parcelable.Creator<Live> {
            override fun createFromParcel(parcel: Parcel): Live {
                val catId = parcel.readInt()
                val title = parcel.readString()!!
                return Live(catId, title)
            }

            override fun newArray(size: Int): Array<Live?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Section(val sectionId: Int, override val title: String): CatalogParams() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(sectionId)
            parcel.writeString(title)
        }

        companion object CREATOR: Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                val sectionId = parcel.readInt()
                val title = parcel.readString()!!
                return Section(sectionId, title)
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SectionRound(val sectionId: Int, override val title: String): CatalogParams() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(sectionId)
            parcel.writeString(title)
        }

        companion object CREATOR: Parcelable.Creator<SectionRound> {
            override fun createFromParcel(parcel: Parcel): SectionRound {
                val sectionId = parcel.readInt()
                val title = parcel.readString()!!
                return SectionRound(sectionId, title)
            }

            override fun newArray(size: Int): Array<SectionRound?> {
                return arrayOfNulls(size)
            }
        }
    }
}
