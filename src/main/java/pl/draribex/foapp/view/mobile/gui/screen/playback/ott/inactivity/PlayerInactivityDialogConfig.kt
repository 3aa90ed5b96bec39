/*
 * Carries the inactivity dialog's reaction time and view name as a Parcelable view config.
 * writeToParcel and createFromParcel must use the same field order, an int and then a nullable
 * string, or the values read back come out misaligned.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.inactivity

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.foapp.apputils.ui.ViewConfig

data class PlayerInactivityDialogConfig(
    val timeToReact: Int,
    val viewName: String?
) : ViewConfig() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timeToReact)
        parcel.writeString(viewName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's creator by that field name.
     */
    companion object CREATOR : Parcelable.Creator<PlayerInactivityDialogConfig> {
        override fun createFromParcel(parcel: Parcel): PlayerInactivityDialogConfig {
            return PlayerInactivityDialogConfig(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlayerInactivityDialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
