/*
 * Turns the raw API-info payload object into the domain ApiInfo model in one pass. Every optional
 * field is given a fallback: -1 or 0 for most numbers, empty strings and collections, false for
 * flags, and fixed values for some player and bookmark settings. A few string fields go through
 * takeIfValid with an accompanying iv value. Reporting and rating sub-objects are delegated to
 * ReportingInfoConverter and RatingInfoConverter. The object keeps no state, so calls can happen
 * in any order.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import java.util.concurrent.TimeUnit
import pl.draribex.foapp.data.source.ixdador.helper.takeIfValid
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.apiinfo.ApiVersion
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.model.apiinfo.BookmarkInfo
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo
import pl.draribex.foapp.domain.model.apiinfo.NpawInfo
import pl.draribex.foapp.domain.model.apiinfo.PlatformSettings
import pl.draribex.foapp.domain.model.apiinfo.PlayerInactivityConfig
import pl.draribex.foapp.domain.model.apiinfo.RatingInfo
import pl.draribex.foapp.domain.model.apiinfo.ThumbnailerInfo
import pl.draribex.foapp.domain.model.apiinfo.UpsellMethod
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeTime
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeType
import pl.draribex.foapp.domain.model.apiinfo.badge.ProductType
import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod

/**
 * Only the pojo-to-domain direction is defined here; the first type argument of Converter is
 * Nothing.
 */
object ApiInfoConverter : Converter<Nothing, ApiInfoPojo, ApiInfo> {
    /**
     * Fallback for the npaw log level when the payload gives none; it is kept as a string because
     * logLevel itself is passed through as received.
     */
    const val DEFAULT_LOG_LEVEL = "2"

    /**
     * Builds the result purely from the pojo and never returns null. A malformed msisdnRegexp
     * makes toRegex throw, which aborts the whole conversion. Live delays arrive in seconds and
     * are converted: a liveDelay of 10 becomes 10000 ms. The fallbacks 15000 and 33000 are applied
     * after the conversion, so they are already in milliseconds. Reminders are inverted from
     * remindersDisabled, so a missing value yields androidRemindersEnabled = false.
     */
    override fun pojoToDomain(pojo: ApiInfoPojo): ApiInfo {
        // Resolved once because the same value fills the defaultLanguage field and is also handed
        // to ReportingInfoConverter. Both therefore see the empty string when the payload omits
        // it.
        val defaultLanguage = pojo.defaultLanguage ?: ""
        // Some fallbacks are not neutral values but working defaults. These are a 5 minTime and 95
        // percent for bookmarks, 200 ms minimum buffering, 504 hours of continue-watching age, and
        // 300 s thumbnail interval. ratingActionSummaryDisplayTimeMs and reportingInfo are passed
        // on without a local fallback.
        return ApiInfo(
            version = ApiVersion(
                major = pojo.version?.major ?: -1,
                minor = pojo.version?.minor ?: -1,
                versionName = pojo.version?.version ?: ""
            ),
            maxProfileNameLength = pojo.maxProfileNameLength ?: -1,
            maxProfilesCount = pojo.maxProfilesCount ?: -1,
            defaultLanguage = defaultLanguage,
            languages = pojo.languages ?: emptyList(),
            badgeInfo = BadgeInfo(
                newDaysLimit = pojo.badge?.newDaysLimit ?: -1L,
                lastChanceDaysLimit = pojo.badge?.lastChanceDaysLimit ?: -1L
            ),
            logoLocation = pojo.logoLocation ?: "",
            resourceUrl = pojo.resourcesUrl ?: "",
            defaultTenant = pojo.defaultTenant ?: "",
            tvodVerificationMethod = TVodVerificationMethod.fromString(pojo.tvodVerificationMethod),
            msisdnCountryCallPrefix = pojo.msisdnCountryPrefix ?: "",
            playerInactivityConfig = PlayerInactivityConfig(
                timeout = pojo.playerInactivity?.timeout ?: -1,
                timeToReact = pojo.playerInactivity?.timeToReact ?: 0
            ),
            bookmarkInfo = BookmarkInfo(
                minTime = pojo.bookmarkInfo?.minTime ?: 5,
                percentageWatched = pojo.bookmarkInfo?.percentageWatched ?: 95
            ),
            ratingActivated = pojo.ratingActive ?: false,
            platformSettings = PlatformSettings(
                minBufferingTimeMilliseconds = pojo.platformSettings?.minBufferingTimeMilliseconds
                    ?: 200,
                playerTvTutorialAutoHideSec = pojo.platformSettings?.playerTvTutorialAutoHideSec
                    ?: -1,
                playerEpgAutoHideSec = pojo.platformSettings?.playerEpgAutoHideSec ?: -1,
                maxContinueWatchingAgeInHours = pojo.platformSettings?.maxContinueWatchingAgeInHours
                    ?: 504,
                subtitlesPhoneSize = pojo.platformSettings?.subtitlesPhoneSize ?: 5,
                subtitlesTabletSize = pojo.platformSettings?.subtitlesTabletSize ?: 6,
                useOldPlayer = pojo.platformSettings?.useOldPlayer ?: false,
                reminderTimeBeforeInMinutes = pojo.platformSettings?.reminderTimeBeforeInMinutes
                    ?: 0,
                starOverEnabled = pojo.platformSettings?.startOverEnabled ?: false,
                liveDelay = pojo.platformSettings?.liveDelay
                    ?.toLong()
                    ?.let { seconds -> TimeUnit.SECONDS.toMillis(seconds) }
                    ?: 15000,
                liveDelayAnevia = pojo.platformSettings?.liveDelayAnevia
                    ?.toLong()
                    ?.let { seconds -> TimeUnit.SECONDS.toMillis(seconds) }
                    ?: 33000,
                applicationOpenTimeout = pojo.platformSettings?.applicationOpenTimeout
                    ?: 20,
                useThumbRating = pojo.platformSettings?.useThumbRating ?: false,
                npawAppAnalyticsDisabled = pojo.platformSettings?.npawAppAnalyticsDisabled ?: false
            ),
            ipressoConfiguration = IpressoConfigInfo(
                idCustomer = pojo.ipressoConfiguration?.let { config ->
                    config.idCustomer?.takeIfValid(config.iv)
                } ?: "",
                appId = pojo.ipressoConfiguration?.let { config -> config.appId?.takeIfValid(config.iv) }
                    ?: ""
            ),
            freeCatchupAvailable = pojo.freeCatchupAvailable ?: false,
            minAgeAllowed = pojo.minAgeAllowed ?: 0,
            thumbnailerInfo = ThumbnailerInfo(
                livePreviewIntervalSeconds = pojo.thumbnailerInfo?.livePreviewIntervalSeconds
                    ?: 300
            ),
            muxEnvKey = pojo.muxEnvKey?.takeIfValid(pojo.iv) ?: "",
            audioLanguages = pojo.audioLanguages ?: emptySet(),
            badgeTimeList = pojo.badgeTimes?.map {
                // Each payload entry maps to one BadgeTime with hours copied unchanged. When
                // BadgeType.from or ProductType.from returns null for an unrecognized value,
                // NOT_KNOWN is used instead. A missing list becomes BadgeTime.EMPTY_LIST.
                BadgeTime(
                    badgeType = BadgeType.from(it.badgeType) ?: BadgeType.NOT_KNOWN,
                    productType = ProductType.from(it.productType) ?: ProductType.NOT_KNOWN,
                    hours = it.hours
                )
            } ?: BadgeTime.EMPTY_LIST,
            androidRemindersEnabled = !(pojo.remindersDisabled ?: true),
            mandatoryVersion = pojo.mandatoryVersion ?: false,
            upsellMethod = UpsellMethod.fromString(pojo.upsellMethod),
            msisdnRegex = pojo.msisdnRegexp?.toRegex() ?: Regex(""),
            ratingActionSummaryDisplayTimeMs = pojo.ratingActionSummaryDisplayTimeMs,
            reportingInfo = ReportingInfoConverter.pojoToDomain(pojo.reportingInfo, defaultLanguage),
            ratingInfo = pojo.ratingInfo?.let { RatingInfoConverter.pojoToDomain(it) }
                ?: RatingInfo.DEFAULT,
            npawInfo = NpawInfo(
                accountCode = pojo.npawInfo?.accountCode ?: "",
                logLevel = pojo.npawInfo?.logLevel ?: DEFAULT_LOG_LEVEL
            ),
            tenantLoginUrl = pojo.tenantLoginUrl ?: mapOf(),
            ageRatingOverlay = pojo.ageRatingOverlay ?: false
        )
    }
}
