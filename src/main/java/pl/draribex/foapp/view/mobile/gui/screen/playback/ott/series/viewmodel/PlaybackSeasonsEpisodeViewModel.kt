/*
 * Drives a season-tab and episode-list overlay for series playback. update fills both observable
 * lists from the current episode and caches that season's episodes. selectSeason then marks the
 * chosen tab and shows its episodes, from the cache or from a fetch through the use case that also
 * fills the cache. update must run first, since it sets the series id that fetches use.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import androidx.databinding.ObservableArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.mapper.SeasonTabItemMapper
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem
import pl.draribex.foapp.view.mobile.gui.util.update
import timber.log.Timber

class PlaybackSeasonsEpisodeViewModel(
    private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase,
) : BaseViewModel() {

    val closeEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val seasonsUiList: ObservableArrayList<SeasonTabItem> = ObservableArrayList()

    val episodesUiList: ObservableArrayList<RenderableListItem> = ObservableArrayList()

    /**
     * Mapped episodes per season id; cleared on each update, so the cache holds only the current
     * series.
     */
    private val cachedSeasonIdToEpisodes =
        mutableMapOf<Int, List<EpisodeUi>>()

    /**
     * Stays -1 until update sets it, so a fetch before update passes -1 as the series id.
     */
    private var seriesId: Int = -1

    private var episodesFetchDisposable: Disposable? = null

    fun update(
        episode: Episode,
        episodes: List<Episode>,
        seasons: List<Season>? = null,
        isSelected: Boolean,
    ) {
        cachedSeasonIdToEpisodes.clear()
        seriesId = episode.serialId

        seasons?.let { nnSeasons ->
            val seasonsTabList =
                SeasonTabItemMapper.map(nnSeasons, episode.seasonId, isSelected).sortedBy { it.number }
            seasonsUiList.update(seasonsTabList)
        }

        val episodesUiList = mapEpisodes(episodes, episode.id)
        this.episodesUiList.update(episodesUiList)

        // Caches the list just shown, so returning to this season's tab skips a fetch.
        cachedSeasonIdToEpisodes[episode.seasonId] = episodesUiList
    }

    fun selectSeason(seasonId: Int) {
        val updateSeasons = seasonsUiList.map {
            it.copy(selected = it.id == seasonId)
        }
        seasonsUiList.update(updateSeasons)

        // Removing disposes any pending fetch, so a late response for an earlier season cannot
        // overwrite this one.
        episodesFetchDisposable?.let { disposables.remove(it) }
        episodesFetchDisposable = null

        val cachedEpisodes = cachedSeasonIdToEpisodes[seasonId]
        if (cachedEpisodes != null) {
            episodesUiList.update(cachedEpisodes)
        } else {
            fetchAndUpdateEpisodeList(seasonId = seasonId)
        }
    }

    private fun fetchAndUpdateEpisodeList(seasonId: Int) {
        episodesUiList.update(listOf(ProgressLoader()))

        // Mapping and caching run on the use case's emitting thread; only the list update moves to
        // the main thread, replacing the loader row.
        episodesFetchDisposable = getSeasonEpisodesUseCase.invoke(this.seriesId, seasonId)
            .map { mapEpisodes(it) }
            .doOnSuccess { episodesList ->
                cachedSeasonIdToEpisodes[seasonId] = episodesList
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ episodesList ->
                episodesUiList.update(episodesList)
            }, {
                // On failure the loader is replaced by an empty list and nothing is cached, so
                // reselecting the season fetches again.
                episodesUiList.update(listOf<RenderableListItem>())
                Timber.e(it)
            }).addTo(disposables)
    }

    fun close() {
        closeEvent.call()
    }

    private fun mapEpisodes(episodes: List<Episode>, selectedEpisodeId: Int? = null): List<EpisodeUi> {
        // Sorted by episode number whatever the input order; fetched seasons pass no selected
        // episode id.
        return EpisodeUi.from(episodes, selectedEpisodeId).sortedBy { it.episodeNumber }
    }

}
