/*
 * Fills a DataSourceDescription.Builder for a live stream with the source URI, the live delay, a
 * time source built from the server clock and delayed, and the DRM licence URI, scheme and request
 * headers. The two delays and the headers are read from the view model each time the closure runs.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.net.Uri
import com.ixdador.player.lib.DataSourceDescription
import com.ixdador.player.lib.timesource.LiveTimeSource
import o.EpochTimeSource
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.player.Drm

internal class OttPlaybackViewModelPrepareMediaSourceDataSourceDescriptionClosure(
    private val sourceUrl: String,
    private val viewModel: OttPlaybackViewModel,
    private val drm: Drm,
    private val drmScheme: DataSourceDescription.DrmScheme?
) : Function1<@ParameterName(name = "it")
DataSourceDescription.Builder, Unit> {
    override fun invoke(builder: DataSourceDescription.Builder) {
        builder.setSourceUri(Uri.parse(sourceUrl))
        val liveDelay = viewModel.getLiveDelay()
        // The Boolean in this pair is always true here.
        builder.setLiveDelay(liveDelay to true)
        // Live position is computed from the server clock shifted by the Anevia delay
        val serverTimeEpochSource = EpochTimeSource { ServerTime.inMillis }
        val aneviaLiveDelay = viewModel.getAneviaLiveDelay()
        val delayedTimeSource = LiveTimeSource(serverTimeEpochSource, aneviaLiveDelay, true)
        builder.setLiveTimeSource(delayedTimeSource)
        // drm.url is parsed exactly as given, with no check before the Uri is built.
        builder.setDrmUri(Uri.parse(drm.url))
        // drmScheme may be null and is passed on unchanged.
        builder.setDrmScheme(drmScheme)
        builder.setDrmLicenseRequestHeaders(viewModel.getLicenseRequestHeaders())
    }
}
