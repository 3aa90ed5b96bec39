package player

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CodedOutputStreamAbstractBufferedEncoderClosure(
	private val callback: CallbackDataSource.Callback<List<TrackDownload>>,
	private val dataSource: TrackDownloadsDataSource
) : suspend (CoroutineScope) -> Unit {

	// Loads the downloads flow on the IO dispatcher and forwards every emitted list to the callback.
	override suspend fun invoke(scope: CoroutineScope) {
		try {
			// Only obtaining the flow runs on IO; collection and callbacks run in the caller's
			// context.
			withContext(Dispatchers.IO) { dataSource.trackDownloadsUseCase.getTrackDownloads() }.collect {
				callback.onSuccess(it)
			}

		} catch (error: CancellationException) {
			throw error
		} catch (error: Throwable) {
			// Any other failure, including one thrown from inside onSuccess, is reported through
			// onError.
			callback.onError(error)
		}
	}

}
