/*
 * Result handler for a session refresh that does nothing with the Boolean? result, including null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

internal object OttPlaybackViewModelRefreshHttpSessionAndResumePlayerClosure2 : Function1<@ParameterName(name = "it")
Boolean?, Unit> {
    override fun invoke(isRefreshed: Boolean?) {
    }
}
