/*
 * Holds the API info configuration returned by the service as one flat Kotlin object that Moshi
 * fills from JSON. Every property is nullable and defaults to null, so a key missing from the
 * response leaves that setting null and the parse still succeeds. Callers must therefore
 * null-check each value before use.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.badge.BadgeTimePojo
import pl.draribex.foapp.domain.model.apiinfo.NpawInfo

/**
 * Moshi codegen builds the adapter for this class at build time, so Kotlin defaults apply to
 * absent keys. audioLanguages is a Set, so repeated language codes collapse into one entry.
 */
@JsonClass(generateAdapter = true)
data class ApiInfoPojo(
    val version: ApiVersionPojo? = null,
    val maxProfilesCount: Int? = null,
    val maxProfileNameLength: Int? = null,
    val defaultLanguage: String? = null,
    val languages: List<String>? = null,
    val badge: BadgePojo? = null,
    val logoLocation: String? = null,
    val resourcesUrl: String? = null,
    val defaultTenant: String? = null,
    val tvodVerificationMethod: String? = null,
    val msisdnCountryPrefix: String? = null,
    val playerInactivity: PlayerInactivityPojo? = null,
    val thumbnailerInfo: ThumbnailerInfoPojo? = null,
    val bookmarkInfo: BookmarkInfoPojo? = null,
    val ratingActive: Boolean? = null,
    val platformSettings: PlatformSettingsPojo? = null,
    val ipressoConfiguration: IpressoConfigPojo? = null,
    val muxEnvKey: String? = null,
    val iv: String? = null,
    val freeCatchupAvailable: Boolean? = null,
    val minAgeAllowed: Int? = null,
    val audioLanguages: Set<String>? = null,
    val badgeTimes: List<BadgeTimePojo>? = null,
    val remindersDisabled: Boolean? = null,
    val dataReportingField: String? = null,
    val ageRatingOverlay: Boolean? = null,
    val ratingActionSummaryDisplayTimeMs: Long? = null,
    val upsellMethod: String? = null,
    val msisdnRegexp: String? = null,
    val ratingInfo: RatingInfoPojo? = null,
    val reportingInfo: ReportingInfoPojo? = null,
    val npawInfo: NpawInfo? = null,
    val tenantLoginUrl: Map<String, String>? = null,
    val mandatoryVersion: Boolean? = null,
)
