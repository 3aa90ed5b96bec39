/*
 * The Cast framework calls getCastOptions to build its configuration. The notification's tap
 * target and the expanded controller are given the same activity class name, so tapping the
 * notification and expanding the controls both open the same screen.
 */
package pl.prilatro.obvolor.portal.activities

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

/**
 * Cast framework options (named in the manifest): the SDK's default media receiver, with the
 * notification and the full-screen controller opening [CastExpandedControlsActivity].
 */
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // The class name is taken from the class itself, so renaming the activity keeps these
        // options in step.
        val expandedControls = CastExpandedControlsActivity::class.java.name
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(NotificationOptions.Builder().setTargetActivityClassName(expandedControls).build())
            .setExpandedControllerActivityClassName(expandedControls)
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Null means no session types beyond the Cast session itself.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
