/*
 * Supplies the Koin factory for OttPlaybackViewModel as a function object over a scope and
 * definition parameters. Unlike the 1x1, 1x3, 1x4 and 1x5 closures, it reads a definition
 * parameter: a PlaybackViewModel at index 0, which the caller must already hold. This means a
 * PlaybackViewModel has to exist before this view model is requested. The other nineteen
 * dependencies, which are use cases plus a delegate and a network state observer, come from the
 * scope by type and go by position to the constructor.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ForceHttpSessionPingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetAudioAndSubsLanguagesForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetDomainLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetSupportedAudioLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsAgeRatingOverlayOnPlayerEnabledUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.SetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.drm.GetLicenseRequestHeadersUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetNextOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.IsTesterUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.util.network.NetworkStateObserver

/**
 * As a Kotlin object there is one shared instance. invoke keeps nothing between calls, so each
 * call returns a new OttPlaybackViewModel bound to whichever PlaybackViewModel the caller passes
 * in.
 */
internal object ViewModelModuleViewModelModuleClosure1x2 : (Scope, ParametersHolder) -> OttPlaybackViewModel {
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val decoderSeed: Int = 212

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): OttPlaybackViewModel {
        // elementAt reads position 0 of the holder and returns it as a PlaybackViewModel, rather
        // than resolving one from the scope. The injection site must pass the parent view model as
        // the first parameter, for example parametersOf(playbackViewModel). Nothing here falls
        // back to the scope when it is absent, so creation depends on the caller supplying it.
        val playbackViewModel = parametersHolder.elementAt<PlaybackViewModel>(0, PlaybackViewModel::class)
        // From here on, every dependency is resolved by type from the scope without qualifiers. An
        // undeclared type makes creation throw at its get call, before the constructor runs.
        val getPlayerConfigUseCase = scope.get<GetPlayerConfigUseCase>()
        val getPlaylistUseCase = scope.get<GetPlayListUseCase>()
        val getLicenseRequestHeadersUseCase = scope.get<GetLicenseRequestHeadersUseCase>()
        val getSubtitlesSizeUseCase = scope.get<GetSubtitlesSizeUseCase>()
        val getIxdaDorItemByIdAndTypeUseCase = scope.get<GetIxdaDorItemByIdAndTypeUseCase>()
        val playableProgrammeDelegate = scope.get<PlayableProgrammeDelegate>()
        val getNextOttProgrammeUseCase = scope.get<GetNextOttProgrammeUseCase>()
        val getPlaybackPreviewUseCase = scope.get<GetPlaybackPreviewUseCase>()
        val getAudioAndSubsLanguagesForPlayerUseCase = scope.get<GetAudioAndSubsLanguagesForPlayerUseCase>()
        val setAudioLanguageUseCase = scope.get<SetAudioLanguageUseCase>()
        val setSubtitlesLanguageUseCase = scope.get<SetSubtitlesLanguageUseCase>()
        val getDomainLanguageUseCase = scope.get<GetDomainLanguageUseCase>()
        val getSupportedAudioLanguagesUseCase = scope.get<GetSupportedAudioLanguagesUseCase>()
        val endPerformanceTimerUseCase = scope.get<EndPerformanceTimerUseCase>()
        val forceHttpSessionPingUseCase = scope.get<ForceHttpSessionPingUseCase>()
        val isAgeRatingOverlayOnPlayerEnabledUseCase = scope.get<IsAgeRatingOverlayOnPlayerEnabledUseCase>()
        val setPlayerLostConnectionDataUseCase = scope.get<SetPlayerLostConnectionDataUseCase>()
        val isTesterUseCase = scope.get<IsTesterUseCase>()
        val networkStateObserver = scope.get<NetworkStateObserver>()
        // Arguments follow the constructor's parameter order, with the passed-in PlaybackViewModel
        // first. A new constructor dependency needs a matching get above and an argument at the
        // same position here.
        return OttPlaybackViewModel(
            playbackViewModel,
            getPlayerConfigUseCase,
            getPlaylistUseCase,
            getLicenseRequestHeadersUseCase,
            getSubtitlesSizeUseCase,
            getIxdaDorItemByIdAndTypeUseCase,
            playableProgrammeDelegate,
            getNextOttProgrammeUseCase,
            getPlaybackPreviewUseCase,
            getAudioAndSubsLanguagesForPlayerUseCase,
            setAudioLanguageUseCase,
            setSubtitlesLanguageUseCase,
            getDomainLanguageUseCase,
            getSupportedAudioLanguagesUseCase,
            endPerformanceTimerUseCase,
            forceHttpSessionPingUseCase,
            isAgeRatingOverlayOnPlayerEnabledUseCase,
            setPlayerLostConnectionDataUseCase,
            isTesterUseCase,
            networkStateObserver,
        )
    }

    // Rebuilds a string from encodedBytes and stores it in out[0].
    private fun decodeString(first: Int, second: Int, third: Short, out: Array<Any?>) {
        val source = encodedBytes
        var value = 112 - second * 2
        var index = 3 - first * 2
        val length = 82 - third * 3
        val result = ByteArray(length)
        var position: Int
        if (source == null) {
            position = 0
            value = index + value - 3
        } else {
            position = 0
        }
        while (true) {
            index++
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                // Each byte becomes one char (high byte 0)
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val current = source!![index]
            position = next
            value = value + current - 3
        }
    }
}
