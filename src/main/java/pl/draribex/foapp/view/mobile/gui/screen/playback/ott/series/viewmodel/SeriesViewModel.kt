/*
 * Tracks the series episode being played and the episode that follows it, and reports both to the
 * UI through LiveData. setCurrentEpisode loads the seasons along with the current season's
 * episodes, posts them, indexes them by season id and then checks for a next episode.
 * playNextEpisode and playEpisode fetch a full episode by id, make it current, emit it once
 * through playEpisodeEvent and run the same next-episode check against the existing season map.
 * Results are observed on the main thread, so the state updates in the callbacks run there, where
 * setValue is allowed.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.SectionPrefix
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import timber.log.Timber

class SeriesViewModel(
        private val getSeasonsAndCurrentSeasonEpisodes: GetSeasonsAndCurrentSeasonEpisodesUseCase,
        private val getEpisodeById: GetEpisodeByIdUseCase,
        private val setPlaybackReferenceUseCase: SetPlaybackReferenceUseCase
) : BaseViewModel() {

    val seasonsAndCurrentSeasonEpisodesEvent: MutableLiveData<Pair<List<Season>, List<Episode>>> = MutableLiveData()

    val playEpisodeEvent: SingleLiveEvent<PlaybackableItem> = SingleLiveEvent()

    /**
     * Starts false and only changes when the current episode's season in the map has its episode
     * list loaded.
     */
    val isNextEpisodeAvailable: MutableLiveData<Boolean> = MutableLiveData(false)

    private var episode: Episode? = null

    val currentEpisode: Episode?
        get() = episode

    /**
     * Assigned only in setUpNextEpisode and cleared after each successful fetch by id;
     * playNextEpisode does nothing while it is null.
     */
    private var nextEpisode: Episode? = null

    /**
     * Keyed by season id. After each load, only the current episode's season carries an episode
     * list.
     */
    private val seasonsEpisodesMap: MutableMap<Int, SeasonWithEpisodes> = mutableMapOf()

    fun setCurrentEpisode(currentEpisode: Episode) {
        // Skip reloading when neither the episode nor its successor has changed
        if (this.episode?.id == currentEpisode.id && this.nextEpisode?.id == currentEpisode.nextEpisode?.id) {
            Timber.w("setCurrentEpisode failed, na change for current episode and next episode.")
        } else {
            this.episode = currentEpisode
            // The episode is set before the load finishes, so fillSeasonsEpisodesMap can pick its
            // season. The fetch resolves only the episodes of that season.
            val disposable1 = getSeasonsAndCurrentSeasonEpisodes(currentEpisode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        seasonsAndCurrentSeasonEpisodesEvent.postValue(data)
                        fillSeasonsEpisodesMap(data)
                        checkIfNextEpisodeAvailable()
                    }, { Timber.e(it) })
            disposable1.addTo(disposables)
        }
    }

    /**
     * The stored next episode is only used for its id; a fresh fetch supplies the episode that is
     * played.
     */
    fun playNextEpisode() {
        nextEpisode?.let {
            val disposable = getEpisodeById(it.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                Timber.e(it)
                            },
                            onSuccess = {
                                episode = it
                                nextEpisode = null
                                playEpisodeEvent.postValue(it)
                                checkIfNextEpisodeAvailable()
                                setPlaybackReferenceUseCase(SectionReference(SectionPrefix.PLAYER, "nextEpisode"))
                            }
                    )
            disposable.addTo(disposables)
        }
    }

    fun playEpisode(episodeId: Int, fromEpisodeList: Boolean? = false) {
        // The parameter is nullable, and only an explicit true counts; false and null both skip
        // recording.
        if (fromEpisodeList == true) {
            setPlaybackReferenceUseCase(SectionReference(SectionPrefix.PLAYER, "episode_list"))
        }
        val disposable = getEpisodeById(episodeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                        },
                        onSuccess = {
                            episode = it
                            nextEpisode = null
                            playEpisodeEvent.postValue(it)
                            checkIfNextEpisodeAvailable()
                        }
                )
        disposable.addTo(disposables)
    }

    /**
     * The map is rebuilt from scratch. For example, seasons 1, 2 and 3 with the current episode in
     * season 2 give three entries, and only key 2 holds the episodes.
     */
    private fun fillSeasonsEpisodesMap(seasonsWithEpisodes: Pair<List<Season>, List<Episode>>) {
        seasonsEpisodesMap.clear()
        val (seasons, episodes) = seasonsWithEpisodes
        seasons.forEach {
            val current = episode
            seasonsEpisodesMap[it.id] = if (current != null && it.id == current.seasonId) {
                SeasonWithEpisodes(it, episodes)
            } else {
                SeasonWithEpisodes(it)
            }
        }
    }

    /**
     * If the current season is missing from the map or has no episode list, neither nextEpisode
     * nor the availability flag is touched.
     */
    private fun checkIfNextEpisodeAvailable() {
        episode?.let { episode ->
            seasonsEpisodesMap[episode.seasonId]?.let {
                if (it.episodes != null) {
                    setUpNextEpisode(episode)
                }
            }
        }
    }

    private fun setUpNextEpisode(episode: Episode) {
        // The next episode is taken from the episode itself, not looked up in the season's episode
        // list; the list only has to be present.
        episode.nextEpisode?.let {
            nextEpisode = it
            isNextEpisodeAvailable.setValue(true)
        } ?: isNextEpisodeAvailable.setValue(false)
    }
}
