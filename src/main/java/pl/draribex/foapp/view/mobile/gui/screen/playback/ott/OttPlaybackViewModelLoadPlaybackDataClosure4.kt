/*
 * Error handler that publishes the throwable to the captured SingleLiveEvent through setValue, so
 * observers receive it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent

internal class OttPlaybackViewModelLoadPlaybackDataClosure4(
    private val receiver: SingleLiveEvent<Throwable>
) : Function1<@ParameterName(name = "error")
Throwable, Unit> {
    override fun invoke(error: Throwable) {
        receiver.setValue(error)
    }
}
