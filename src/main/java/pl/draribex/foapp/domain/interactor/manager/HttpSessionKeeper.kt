/*
 * Contract for a session keeper that is started with an error callback and can be stopped.
 */
package pl.draribex.foapp.domain.interactor.manager

interface HttpSessionKeeper {
    fun start(onError: ((Throwable) -> Unit))
    fun stop()
}
