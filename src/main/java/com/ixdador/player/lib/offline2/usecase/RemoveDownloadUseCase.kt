/*
 * Removes a download by id on an IO dispatcher, then reports back through a callback that is also
 * stored on the inherited field.
 */
package com.ixdador.player.lib.offline2.usecase

import android.util.Log
import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.offline2.repo.DownloadNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveDownloadUseCase: CallbackUseCase<Void>() {
    private val downloadsRepo = GalverexMediaDownloads.downloadsRepo
    operator fun invoke(
        id: String,
        callback: Callback<Void>
    ) {
        this.callback = callback
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    downloadsRepo.removeDownload(id)
                }
                // Runs after withContext returns, so success is reported on the scope's own
                // context, with a null result.
                callback.onSuccess(null)
            } catch (e: DownloadNotFoundException) {
                callback.onError(e)
            } catch (e: CancellationException) {
                Log.d("OfflineListViewModel", "cancelled")
            }
        }
    }
}
