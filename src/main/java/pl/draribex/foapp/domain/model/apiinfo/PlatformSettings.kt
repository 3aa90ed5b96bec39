/*
 * Holds platform-wide player, subtitle, reminder, rating and analytics settings as one immutable
 * value. The constructor has no defaults, so the companion constants take effect only where
 * callers pass them in.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class PlatformSettings(
    val minBufferingTimeMilliseconds: Int,
    val playerTvTutorialAutoHideSec: Int,
    val playerEpgAutoHideSec: Int,
    val maxContinueWatchingAgeInHours: Int,
    val subtitlesPhoneSize: Int,
    val subtitlesTabletSize: Int,
    val useOldPlayer: Boolean,
    val reminderTimeBeforeInMinutes: Int,
    val starOverEnabled: Boolean,
    val liveDelay: Long,
    val liveDelayAnevia: Long,
    val applicationOpenTimeout: Long,
    val useThumbRating: Boolean,
    val npawAppAnalyticsDisabled: Boolean,
) {
    companion object {
        const val DEFAULT_MIN_BUFFERING_TIME_MILLS = 1000
        /**
         * 504 hours is 21 days.
         */
        const val DEFAULT_MAX_CONTINUE_WATCHING_AGE_IN_HOURS = 504
        const val DEFAULT_PERCENTAGE_SUBTITLES_PHONE_SIZE = 5
        const val DEFAULT_PERCENTAGE_SUBTITLES_TABLET_SIZE = 6
        const val DEFAULT_USE_OLD_PLAYER = false

        /**
         * Both live-edge defaults are Long, so they can be passed straight into the liveDelay and
         * liveDelayAnevia fields.
         */
        const val DEFAULT_DELAY_TO_LIVE_EDGE_MS = 15000L
        const val DEFAULT_DELAY_TO_LIVE_EDGE_MS_ANEVIA = 33000L
        const val DEFAULT_APPLICATION_OPEN_TIMEOUT = 20L
    }
}
