package pl.prilatro.obvolor.portal.activities.offlinevideo

import com.ixdador.player.lib.tracks.tracktype.Track

/**
 * Forwards track settings changes to the offline video activity.
 */
internal class OfflineVideoActivitySetupSubViewsClosure(
    private val activity: OfflineVideoActivity,
) : (Track) -> Unit {

    /**
     * Each change is passed straight to the activity, with no filtering or deduplication.
     */
    override fun invoke(settings: Track) {
        activity.onTrackSettingsChanged(settings)
    }
}
