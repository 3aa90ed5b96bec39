/*
 * Pauses or resumes one download by id on an IO dispatcher, then reports the outcome through a
 * callback.
 */
package com.ixdador.player.lib.offline2.usecase

import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PauseResumeDownloadUseCase: CallbackUseCase<Unit>() {
    private val downloadsRepo = GalverexMediaDownloads.downloadsRepo
    operator fun invoke(
        pauseOrResume: Boolean,
        id: String,
        callback: Callback<Unit> = object: Callback<Unit> {
            override fun onSuccess(item: Unit?) {}
            override fun onError(e: Throwable) {}
        }
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                // true pauses the download, false resumes it
                if(pauseOrResume) {
                    downloadsRepo.pauseDownload(id)
                } else {
                    downloadsRepo.resumeDownload(id)
                }
                // Reached only when the repository call returned without throwing, and runs on the
                // IO thread.
                callback.onSuccess(Unit)
            } catch(e: Throwable) {
                callback.onError(e)
            }
        }
    }
}
