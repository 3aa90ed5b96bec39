/*
 * Builds a download helper for offline playback of a DRM-protected stream from a manifest URL, a
 * license URL and license request headers that come from an injected use case.
 */
package pl.prilatro.obvolor.portal.managers

import android.content.Context
import android.net.Uri

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import com.ixdador.player.lib.offline2.downloadhelper.DownloadableTracksListener
import com.ixdador.player.lib.offline2.downloadhelper.GalverexDownloadHelper

import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.interactor.ixdador.player.drm.GetLicenseRequestHeadersUseCase

class GalverexDownloadUtils : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so Koin must be started before
     * createGalverexDownloadHelper runs.
     */
    private val getLicenseHeadersUseCase: GetLicenseRequestHeadersUseCase by inject()

    fun createGalverexDownloadHelper(
        context: Context,
        source: DownloadableTracksListener,
        manifestUrl: String,
        licenseUrl: String
    ): GalverexDownloadHelper {
        // Both URLs get an https scheme added when needed before parsing, the license URI also
        // gets persistent=true appended, and the headers are fetched once, when the helper is
        // built.
        return GalverexDownloadHelper.Builder()
            .downloadableTracksListener(source)
            .setUri(Uri.parse(manifestUrl.addHttpsSchemeIfNeeded()))
            .setDrmLicenseUri(
                Uri.parse(licenseUrl.addHttpsSchemeIfNeeded())
                    .buildUpon()
                    .appendQueryParameter("persistent", "true")
                    .build()
            )
            .setDrmLicenseRequestHeaders(getLicenseHeadersUseCase())
            .build(context)
    }
}
