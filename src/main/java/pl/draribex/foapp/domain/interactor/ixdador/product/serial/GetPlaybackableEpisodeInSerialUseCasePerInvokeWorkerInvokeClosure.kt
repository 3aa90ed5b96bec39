package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.SingleSource
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

/** Picks the episode of the most recently modified bookmark, or the first playbackable episode. */
internal class GetPlaybackableEpisodeInSerialUseCasePerInvokeWorkerInvokeClosure(private val worker: GetPlaybackableEpisodeInSerialUseCase.PerInvokeWorker) :
	(List<Bookmark>) -> SingleSource<out Episode> {

	/**
	 * An empty bookmark list falls through to the first playbackable episode, as does a bookmark
	 * for which the worker returns null.
	 */
	override fun invoke(bookmarks: List<Bookmark>): SingleSource<out Episode> {
		return bookmarks.maxByOrNull(Bookmark::modifiedAt)
			?.let(worker::getPlaybackableEpisodeByBookmark)
			?: worker.getFirstPlaybackableEpisode()
	}
}
