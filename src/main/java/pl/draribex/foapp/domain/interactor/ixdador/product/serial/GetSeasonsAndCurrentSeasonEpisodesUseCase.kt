/*
 * Fetches a serial's season list together with the episode list of the season that the given
 * episode belongs to, and emits both as one pair.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

class GetSeasonsAndCurrentSeasonEpisodesUseCase(
	private val getSerialSeasonsUseCase: GetSerialSeasonsUseCase,
	private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase,
) {
	/**Return pair of season list and episodes list for currently running season*/
	operator fun invoke(episode: Episode): Single<Pair<List<Season>, List<Episode>>> {
		// Single.zip subscribes to both requests at once and waits for both to succeed; if either
		// fails, the combined result fails.
		return Single.zip(
			getSerialSeasonsUseCase(episode.serialId),
			getSeasonEpisodesUseCase(episode.serialId, episode.seasonId)) { seasons, episodes ->
			seasons to episodes
		}
	}
}
