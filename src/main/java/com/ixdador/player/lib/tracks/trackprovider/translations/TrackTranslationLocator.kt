/*
 * Lazily creates a single DefaultTrackTranslationProvider and caches it in a property that tests
 * can replace.
 */
package com.ixdador.player.lib.tracks.trackprovider.translations

import android.content.res.Resources
import androidx.annotation.VisibleForTesting

/** Provides {@link TrackTranslationProvider} instances. */
internal object TrackTranslationLocator {

    /**
     * Setting null makes the next call build a new instance.
     */
    @set:VisibleForTesting
    var trackTranslationProvider: TrackTranslationProvider? = null

    private fun createTrackTranslationProvider(resources: Resources): TrackTranslationProvider =
        DefaultTrackTranslationProvider(resources).also { trackTranslationProvider = it }

    /**
     * The first call's resources are kept. Later calls ignore their argument.
     */
    fun provideTrackTranslationProvider(resources: Resources): TrackTranslationProvider =
        trackTranslationProvider ?: createTrackTranslationProvider(resources)
}
