/*
 * Looks up a download by id on the IO dispatcher and reports the result to the given callback on
 * the main thread. A missing download is reported as a NoSuchElementException, not as a null
 * success.
 */
package com.ixdador.player.lib.offline2.usecase

import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.offline2.model.GalverexDownload

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.NoSuchElementException

class GetDownloadByIdUseCase : CallbackUseCase<GalverexDownload>() {

    private val repo = GalverexMediaDownloads.downloadsRepo

    operator fun invoke(id: String, callback: Callback<GalverexDownload>) {
        this.scope.launch(Dispatchers.IO) {
            val data = try {
                repo.getDownloadById(id)
            } catch (e: CancellationException) {
                // Rethrown so that cancel() ends the job quietly instead of reporting the
                // cancellation through onError.
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main.immediate) { callback.onError(e) }
                return@launch
            }
            withContext(Dispatchers.Main.immediate) {
                try {
                    if (data != null) callback.onSuccess(data)
                    else callback.onError(NoSuchElementException())
                } catch (e: Throwable) {
                    // Exceptions thrown inside the callback are handed to onError instead of
                    // escaping the coroutine.
                    callback.onError(e)
                }
            }
        }
    }
}
