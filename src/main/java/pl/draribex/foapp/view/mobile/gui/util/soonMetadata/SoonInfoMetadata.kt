/*
 * Declares the contract for building a release-time "soon" label from a release time, now and
 * locale.
 */
package pl.draribex.foapp.view.mobile.gui.util.soonMetadata

import java.util.Locale

import org.threeten.bp.ZonedDateTime

interface SoonInfoMetadata {
    fun getSoonInfoOrEmpty(releaseTime: ZonedDateTime, now: ZonedDateTime, locale: Locale): String
}
