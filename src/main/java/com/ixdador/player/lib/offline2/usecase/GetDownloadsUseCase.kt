/*
 * Loads the list of downloads from the shared downloads repository on an IO dispatcher and hands
 * it to a callback.
 */
package com.ixdador.player.lib.offline2.usecase

import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.offline2.model.GalverexDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetDownloadsUseCase: CallbackUseCase<GalverexDownload>() {
    private val downloadsRepo = GalverexMediaDownloads.downloadsRepo
    operator fun invoke(callback: Callback<List<GalverexDownload>>) {
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // onSuccess runs inside the IO context, so the callback executes on an IO
                    // thread, and an exception it throws also reaches the catch below.
                    callback.onSuccess(downloadsRepo.getDownloads())
                }
            } catch (e: Throwable) {
                // Any Throwable, cancellation included, goes to onError instead of being rethrown.
                callback.onError(e)
            }
        }
    }
}
