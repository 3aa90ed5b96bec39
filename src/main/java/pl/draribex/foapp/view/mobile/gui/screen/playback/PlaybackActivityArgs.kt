/*
 * Holds the playback screen's arguments: a required integer playbackableId and an optional type
 * string. It converts them to and from a Bundle or a SavedStateHandle under the same two keys, so
 * every reader and writer must use these exact key names.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlaybackActivityArgs(
    val playbackableId: Int,
    val type: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("playbackableId", this.playbackableId)
        result.putString("type", this.type)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("playbackableId", this.playbackableId)
        result.set("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackActivityArgs {
            // The class loader is set before any read so the bundle can unparcel its values with
            // this module's classes.
            bundle.classLoader = PlaybackActivityArgs::class.java.classLoader
            val __playbackableId : Int
            // A missing id throws at once, because the Int field has no default value.
            if (bundle.containsKey("playbackableId")) {
                __playbackableId = bundle.getInt("playbackableId")
            } else {
                throw IllegalArgumentException("Required argument \"playbackableId\" is missing and does not have an android:defaultValue")
            }
            // type is optional, so an absent key gives null, the same as a stored null.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
            } else {
                __type = null
            }
            return PlaybackActivityArgs(__playbackableId, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlaybackActivityArgs {
            val __playbackableId : Int?
            if (savedStateHandle.contains("playbackableId")) {
                __playbackableId = savedStateHandle["playbackableId"]
                // The handle stores values without types, so a key that is present but holds null
                // is rejected separately from a missing key.
                if (__playbackableId == null) {
                    throw IllegalArgumentException("Argument \"playbackableId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playbackableId\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
            } else {
                __type = null
            }
            return PlaybackActivityArgs(__playbackableId, __type)
        }
    }
}
