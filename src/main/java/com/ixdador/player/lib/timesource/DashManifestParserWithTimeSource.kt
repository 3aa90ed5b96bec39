/*
 * Extends the DASH manifest parser so it can adjust the UTCTiming element before the manifest is
 * built. It also reports each manifest's duration to a callback. A timing element with an HTTP
 * HEAD scheme whose value ends with one CDN path is switched to http-iso and keeps the same URL.
 * If a LiveTimeSource is supplied, its clock replaces the element in three cases: there is no
 * element, overrideManifest is set, or the scheme is not one of the listed ones. The replacement
 * uses the direct scheme and carries a formatted timestamp.
 */
package com.ixdador.player.lib.timesource

import android.net.Uri
import androidx.annotation.OptIn
import androidx.annotation.RestrictTo
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.dash.manifest.ProgramInformation
import androidx.media3.exoplayer.dash.manifest.ServiceDescriptionElement
import androidx.media3.exoplayer.dash.manifest.UtcTimingElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@OptIn(UnstableApi::class)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class DashManifestParserWithTimeSource(
    private val liveTimeSource: LiveTimeSource?,
    private val callback: (Long) -> Unit
) : DashManifestParser() {

    /**
     * Formats to whole seconds in UTC, so milliseconds are dropped. For example, 1500 ms since
     * epoch becomes 1970-01-01T00:00:01Z.
     */
    private val utcTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun buildMediaPresentationDescription(
        availabilityStartTimeMs: Long,
        durationMs: Long,
        minBufferTimeMs: Long,
        dynamic: Boolean,
        minUpdatePeriodMs: Long,
        timeShiftBufferDepthMs: Long,
        suggestedPresentationDelayMs: Long,
        publishTimeMs: Long,
        programInformation: ProgramInformation?,
        utcTiming: UtcTimingElement?,
        serviceDescription: ServiceDescriptionElement?,
        baseUrl: Uri?,
        periods: List<Period>
    ): DashManifest {

        var utcTimingHandled = utcTiming
        // Called on every parse, before any timing change, with the duration passed in by the base
        // parser.
        callback.invoke(durationMs)

        // Switch the HTTP HEAD timing scheme to http-iso for this endpoint
        if (utcTimingHandled != null && shouldUseIsoSchemeFallback(utcTimingHandled)) {
            utcTimingHandled =
                UtcTimingElement("urn:mpeg:dash:utc:http-iso:2014", utcTimingHandled.value)
        }

        // A local copy lets the nullable property be smart-cast.
        val liveTimeSource = liveTimeSource
        if (liveTimeSource != null) {
            utcTimingHandled =
                if (utcTimingHandled == null || liveTimeSource.overrideManifest == true || !utcTimingHandled.isSupportedByExo()) {
                    liveTimeSource.toUtcTiming()
                } else {
                    utcTimingHandled
                }
        }

        return super.buildMediaPresentationDescription(
            availabilityStartTimeMs,
            durationMs,
            minBufferTimeMs,
            dynamic,
            minUpdatePeriodMs,
            timeShiftBufferDepthMs,
            suggestedPresentationDelayMs,
            publishTimeMs,
            programInformation,
            utcTimingHandled,
            serviceDescription,
            baseUrl,
            periods,
        )
    }

    /**
     * Scheme URIs that are kept when a LiveTimeSource is present and overrideManifest is false.
     */
    private fun UtcTimingElement.isSupportedByExo() = schemeIdUri in listOf(
        "urn:mpeg:dash:utc:direct:2012",
        "urn:mpeg:dash:utc:direct:2014",
        "urn:mpeg:dash:utc:http-iso:2012",
        "urn:mpeg:dash:utc:http-iso:2014",
        "urn:mpeg:dash:utc:http-xsdate:2012",
        "urn:mpeg:dash:utc:http-xsdate:2014",
        "urn:mpeg:dash:utc:ntp:2012",
        "urn:mpeg:dash:utc:ntp:2014",
    )

    private fun shouldUseIsoSchemeFallback(utcTiming: UtcTimingElement): Boolean =
        utcTiming.schemeIdUri.startsWith("urn:mpeg:dash:utc:http-head") &&
        utcTiming.value.endsWith("media-cdn.example/utc")

    /**
     * Uses the provider's current epoch time minus streamHeadOffsetMs. For example, 10000 ms with
     * an offset of 2000 gives 1970-01-01T00:00:08Z.
     */
    private fun LiveTimeSource.toUtcTiming(): UtcTimingElement = UtcTimingElement(
        "urn:mpeg:dash:utc:direct:2014",
        utcTimeFormat.format(Date(timeProvider.getEpochTimeMilli() - streamHeadOffsetMs))
    )
}
