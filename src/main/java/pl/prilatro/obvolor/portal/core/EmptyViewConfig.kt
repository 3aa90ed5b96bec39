/*
 * Placeholder view config with no fields, used as the default when arguments carry none. It writes
 * a single int marker, and its creator reads that int back and discards it, so writing and reading
 * stay in step.
 */
package pl.prilatro.obvolor.portal.core

import android.os.Parcel
import android.os.Parcelable

class EmptyViewConfig : ViewConfig() {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyViewConfig> = Creator()
    }

    class Creator : Parcelable.Creator<EmptyViewConfig> {
        override fun createFromParcel(parcel: Parcel): EmptyViewConfig {
            parcel.readInt()
            return EmptyViewConfig()
        }

        override fun newArray(
            size: Int
        ): Array<EmptyViewConfig?> = arrayOfNulls(size)
    }
}
