package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.net.Uri
import player.DataSourceDescription
import player.DelayedTimeSource
import player.EpochTimeMillisProvider
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.player.Drm

internal class OttPlaybackViewModelPrepareMediaSourceDataSourceDescriptionClosure(
    private val sourceUrl: String,
    private val viewModel: OttPlaybackViewModel,
    private val drm: Drm,
    private val drmScheme: DataSourceDescription.DrmScheme
) : Function1<@ParameterName(name = "it")
DataSourceDescription.Builder, Unit> {
    override fun invoke(builder: DataSourceDescription.Builder) {
        builder.setSourceUri(Uri.parse(sourceUrl))
        val liveDelay = viewModel.liveDelay
        builder.setLiveDelayWithFlag(liveDelay to true)
        // Live position is computed from the server clock shifted by the Anevia delay
        val serverTimeEpochSource = EpochTimeMillisProvider(ServerTime::getInMillis)
        val aneviaLiveDelay = viewModel.aneviaLiveDelay
        val delayedTimeSource = DelayedTimeSource(serverTimeEpochSource, aneviaLiveDelay, true)
        builder.setTimeSource(delayedTimeSource)
        builder.setDrmUri(Uri.parse(drm.url))
        builder.setDrmScheme(drmScheme)
        builder.setLicenseHeaders(viewModel.getLicenseRequestHeaders())
        builder.setLiveFlag(true)
    }
}
