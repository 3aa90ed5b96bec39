package pl.draribex.ixdador.ui

// Default next episode button handler that does nothing.
internal object ControlsViewNextEpisodeButtonOnClickHandlerClosure : Function0<Unit> {

    /**
     * Returns Unit so a click on the next episode button has no effect until a real handler
     * replaces this one.
     */
    override operator fun invoke() = Unit
}
