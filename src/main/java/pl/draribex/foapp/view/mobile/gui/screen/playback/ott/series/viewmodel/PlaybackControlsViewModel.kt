/*
 * Relays two playback-control actions as one-shot events: each method fires its matching
 * SingleLiveEvent with no payload, so an observer reacts once per call.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class PlaybackControlsViewModel : BaseViewModel() {

    val showSeasonsEpisodesOverlay: SingleLiveEvent<Void> = SingleLiveEvent()

    val playPlaybackEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    fun showSeasonsEpisodesOverlay() {
        showSeasonsEpisodesOverlay.call()
    }

    fun playPlayback() {
        playPlaybackEvent.call()
    }

}
