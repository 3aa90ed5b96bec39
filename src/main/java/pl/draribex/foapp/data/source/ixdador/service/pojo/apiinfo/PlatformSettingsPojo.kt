package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

/** The platform's player and app settings in the API info (read by PlatformSettingsPojoJsonAdapter). */
@JsonClass(generateAdapter = true)
data class PlatformSettingsPojo(
    val minBufferingTimeMilliseconds: Int? = null,
    val playerTvTutorialAutoHideSec: Int? = null,
    val playerEpgAutoHideSec: Int? = null,
    val maxContinueWatchingAgeInHours: Int? = null,
    val subtitlesPhoneSize: Int? = null,
    val subtitlesTabletSize: Int? = null,
    val useOldPlayer: Boolean? = null,
    val reminderTimeBeforeInMinutes: Int? = null,
    val startOverEnabled: Boolean? = null,
    val liveDelay: Long? = null,
    val liveDelayAnevia: Long? = null,
    val applicationOpenTimeout: Long? = null,
    val useThumbRating: Boolean? = null,
    val npawAppAnalyticsDisabled: Boolean? = null
)
