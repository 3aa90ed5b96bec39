/*
 * Parcelable config stored in a Bundle under EXTRA_CONFIG_KEY by parcelize and read back by
 * deserialize; the base class writes one placeholder int, and its Creator reads it and builds a
 * plain ViewConfig.
 */
package pl.draribex.foapp.apputils.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * For passing arguments to view.
 * Extends Parcelable to be passable via extras in intent/fragment etc
 */
open class ViewConfig : Parcelable {

    fun parcelize(bundle: Bundle = Bundle()) = bundle.apply {
        putParcelable(EXTRA_CONFIG_KEY, this@ViewConfig)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) //makes parcel not empty
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ViewConfig> {
        override fun createFromParcel(source: Parcel): ViewConfig {
            // Consumes the placeholder int written by writeToParcel so the parcel position stays
            // in step.
            source.readInt()
            return ViewConfig()
        }
        override fun newArray(size: Int): Array<ViewConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val EXTRA_CONFIG_KEY = "EXTRA_CONFIG"
        @JvmField
        val CREATOR: Parcelable.Creator<ViewConfig> = Creator()
        fun <VC: ViewConfig> deserialize(bundle: Bundle) : VC {
            // Throws IllegalStateException when nothing is stored under the key.
            return bundle.getParcelable(EXTRA_CONFIG_KEY) ?: error("Missing view config in ${this::class.simpleName}")
        }
    }
}
