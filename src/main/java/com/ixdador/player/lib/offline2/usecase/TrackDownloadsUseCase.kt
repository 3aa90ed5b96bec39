/*
 * Runs the repo's download-tracking flow from the inherited coroutine scope and passes each
 * emitted download list to the callback's onSuccess, while any other failure goes to onError.
 */
package com.ixdador.player.lib.offline2.usecase

import com.ixdador.player.lib.offline2.model.GalverexDownload
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackDownloadsUseCase : CallbackUseCase<List<GalverexDownload>>() {

    private val trackDownloadsUseCaseFlow = TrackDownloadsUseCaseFlow()

    operator fun invoke(
        callback: Callback<List<GalverexDownload>>
    ) {
        this.callback = callback
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    trackDownloadsUseCaseFlow()
                }.collect {
                    callback.onSuccess(it)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                callback.onError(e)
            }
        }
    }
}
