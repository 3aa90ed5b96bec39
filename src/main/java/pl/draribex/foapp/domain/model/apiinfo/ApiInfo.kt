/*
 * Carries the API info settings as one value. equals, hashCode, toString and copy cover only the
 * constructor properties. ageRatingOverlay alone has a default (false), so callers that build an
 * ApiInfo may leave it out. When a constructor field is renamed, its alias below must be updated
 * too.
 */
package pl.draribex.foapp.domain.model.apiinfo

import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeTime
import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod

/**
 * The platform's settings as the API info endpoint gives them. Some values are read under a second
 * name by older callers (resourcesUrl, ratingActive, badgeTimes, msisdnCountryPrefix,
 * msisdnRegexp): those read the same field.
 */
data class ApiInfo(
    val version: ApiVersion,
    val maxProfileNameLength: Int,
    val maxProfilesCount: Int,
    val defaultLanguage: String,
    val languages: List<String>,
    val badgeInfo: BadgeInfo,
    val logoLocation: String,
    val resourceUrl: String,
    val defaultTenant: String,
    val tvodVerificationMethod: TVodVerificationMethod,
    val msisdnCountryCallPrefix: String,
    val playerInactivityConfig: PlayerInactivityConfig,
    val bookmarkInfo: BookmarkInfo,
    val ratingActivated: Boolean,
    val platformSettings: PlatformSettings,
    val ipressoConfiguration: IpressoConfigInfo,
    val freeCatchupAvailable: Boolean,
    val minAgeAllowed: Int,
    val thumbnailerInfo: ThumbnailerInfo,
    val muxEnvKey: String,
    val audioLanguages: Set<String>,
    val badgeTimeList: List<BadgeTime>,
    val androidRemindersEnabled: Boolean,
    val mandatoryVersion: Boolean,
    val upsellMethod: UpsellMethod,
    val msisdnRegex: Regex,
    val ratingActionSummaryDisplayTimeMs: Long?,
    val reportingInfo: ReportingInfo,
    val ratingInfo: RatingInfo,
    val npawInfo: NpawInfo,
    val tenantLoginUrl: Map<String, String>,
    val ageRatingOverlay: Boolean = false,
) {
    /**
     * These aliases are getters computed over the constructor fields. They hold no state of their
     * own, always return their field's value and stay out of equals, toString and copy.
     */
    val resourcesUrl: String get() = resourceUrl
    val ratingActive: Boolean get() = ratingActivated
    val badgeTimes: List<BadgeTime> get() = badgeTimeList
    val msisdnCountryPrefix: String get() = msisdnCountryCallPrefix
    val msisdnRegexp: Regex get() = msisdnRegex
}
