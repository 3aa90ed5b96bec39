package pl.prilatro.obvolor.portal.managers

import android.content.Context
import android.net.Uri

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import download.DownloadSource
import download.RedgeDownloadHelper

import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.interactor.ixdador.player.drm.GetLicenseRequestHeadersUseCase

class GalverexDownloadUtils : KoinComponent {

    private val getLicenseHeadersUseCase: GetLicenseRequestHeadersUseCase by inject()

    fun createGalverexDownloadHelper(
        context: Context,
        source: DownloadSource,
        manifestUrl: String,
        licenseUrl: String
    ): RedgeDownloadHelper {
        return RedgeDownloadHelper.Builder()
            .source(source)
            .manifestUri(Uri.parse(manifestUrl.addHttpsSchemeIfNeeded()))
            .licenseUri(
                Uri.parse(licenseUrl.addHttpsSchemeIfNeeded())
                    .buildUpon()
                    .appendQueryParameter("persistent", "true")
                    .build()
            )
            .headers(getLicenseHeadersUseCase())
            .build(context)
    }
}
