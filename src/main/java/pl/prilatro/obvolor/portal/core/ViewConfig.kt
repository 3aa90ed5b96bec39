/*
 * Parcelable base type for view configuration passed to fragments under EXTRA_CONFIG_KEY. The base
 * writes one int, and its creator consumes that int before returning a fresh ViewConfig. A
 * subclass with state needs its own writeToParcel and CREATOR to carry that state.
 */
package pl.prilatro.obvolor.portal.core

import android.os.Parcel
import android.os.Parcelable

open class ViewConfig() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewConfig> = Creator()
        /**
         * Bundle key used by CoreDialogFragment.createConfigArgs to store the config and by
         * CoreFragmentDelegate to read it.
         */
        const val EXTRA_CONFIG_KEY = "EXTRA_CONFIG"
    }

    class Creator : Parcelable.Creator<ViewConfig> {
        override fun createFromParcel(parcel: Parcel): ViewConfig {
            // Consumes the marker int written by writeToParcel, keeping the parcel position in
            // step.
            parcel.readInt()
            return ViewConfig()
        }

        override fun newArray(
            size: Int
        ): Array<ViewConfig?> = arrayOfNulls(size)
    }
}
