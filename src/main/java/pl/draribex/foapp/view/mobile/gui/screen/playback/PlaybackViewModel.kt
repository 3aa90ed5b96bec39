/*
 * Loads a playable item by id and type, attaches the parent serial when the item is an episode,
 * settles on a start position and publishes the result as PlaybackData, together with the screen
 * that should host it: playback, bookmark dialog or start-over dialog. playItem(params) fetches
 * and assembles the data and applies any position saved when the connection was lost. It then
 * hands off to playItem(PlaybackData), which looks up a stored start time when needed and calls
 * updatePlaybackData on the main thread. updatePlaybackData sets fragmentToShow and
 * playbackDataLiveData, and the channel's favourite state is derived from that data.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.apputils.livedata.DistinctUntilChangeLiveData
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.rx.toLiveData
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.CancelTimerPerformanceUseCase
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.GetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.SetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetLiveOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetOttLiveByIdUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.player.LostConnectionData
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackItemParams

import timber.log.Timber

class PlaybackViewModel(
    app: Application,
    private val getIxdaDorItemByIdAndType: GetIxdaDorItemByIdAndTypeUseCase,
    private val getPlaybackStartTime: GetPlaybackStartTimeUseCase,
    private val getLiveOttProgramme: GetLiveOttProgrammeUseCase,
    internal val trackIsInFavoriteItem: TrackIsInFavoriteUseCase,
    private val startPerformanceTimerUseCase: StartPerformanceTimerUseCase,
    private val cancelTimerPerformanceUseCase: CancelTimerPerformanceUseCase,
    val apiInfoUseCase: GetApiInfoUseCase,
    val addFavorite: AddFavoriteUseCase,
    val deleteFavorite: DeleteFavoriteUseCase,
    val addToFavouritesEventUseCase: AddToFavouritesEventUseCase,
    val getOttLiveByIdUseCase: GetOttLiveByIdUseCase,
    private val reportPopupEventUseCase: ReportPopupEventUseCase,
    private val getPlayerLostConnectionDataUseCase: GetPlayerLostConnectionDataUseCase,
    private val setPlayerLostConnectionDataUseCase: SetPlayerLostConnectionDataUseCase,
) : BaseViewModel(app) {

    companion object {
        enum class F {
            OTT_PLAYBACK,
            BOOKMARK_DIALOG,
            START_OVER_DIALOG
        }
    }

    /**
     * Written only from updatePlaybackData, and only when the chosen screen differs from the
     * current one.
     */
    internal val fragmentToShow = DistinctUntilChangeLiveData<F>()

    private val playbackDataLiveDataMutable = MutableLiveData<PlaybackData>()
    internal val playbackDataLiveData: LiveData<PlaybackData> = playbackDataLiveDataMutable

    /**
     * Holds the value published before the latest update; it is null right after a screen switch
     * because updatePlaybackData clears the value first.
     */
    private var previousPlaybackData: PlaybackData? = null

    internal val playbackData: PlaybackData?
        get() = playbackDataLiveData.value

    internal val playbackableItem: PlaybackableItem?
        get() = playbackData?.item

    /**
     * Each read of this getter builds a new switchMap chain. A Programme is tracked by its
     * ottLiveId and a Live by its own id, while any other item, or no data, passes -1 to the use
     * case.
     */
    val trackIsChannelInFavoriteLiveData: LiveData<Boolean>
        get() = playbackDataLiveData
            .switchMap { data ->
                val id = when (val item = data?.item) {
                    is Programme -> item.ottLiveId
                    is Live -> item.id
                    else -> -1
                }
                trackIsInFavoriteItem.invoke(id)
                    .toLiveData()
            }

    fun getPreviousPlaybackData(): PlaybackData? = previousPlaybackData

    private fun getPlaybackableItemSource(itemId: Int, itemType: IxdaDorItem.Type): Single<PlaybackableItem> =
        getIxdaDorItemByIdAndType(itemId, itemType)
            .map { it as PlaybackableItem }
            .let {
                // For OTT_LIVE the current live programme is tried first, and the generic lookup
                // by id and type is the fallback when that call fails; every other type uses the
                // generic lookup directly.
                when (itemType) {
                    IxdaDorItem.Type.OTT_LIVE -> getLiveOttProgramme(itemId)
                        .map { it as PlaybackableItem }
                        .onErrorResumeNext(
                            it
                        )
                    else -> it
                }
            }

    /**
     * There is no observeOn here; the success path continues in playItem(PlaybackData), which
     * switches to the main thread itself, and errors go to onPlayItemError, which posts rather
     * than sets.
     */
    fun playItem(params: PlaybackItemParams) {
        getPlaybackableItemSource(params.itemId, params.itemType)
            .flatMap { getItemWithParent(it) }
            .flatMap { (item, parent) ->
                Single.just(
                    PlaybackData(
                        item = item,
                        relatedItem = parent,
                        videoType = params.videoType,
                        startTimeMs = params.startTimeMs
                    )
                )
            }
            .map { it.checkLostConnection() }
            .subscribe(
                { playItem(it) },
                {
                    onPlayItemError(it)
                }
            )
            .addTo(disposables)
    }

    fun playItem(playbackData: PlaybackData) {
        // useStartTime is non-null when checkLostConnection restored a saved position, so the
        // play-button startup timer is cancelled and the continue-watching startup timer is
        // started instead.
        if (playbackData.useStartTime != null) {
            cancelTimerPerformanceUseCase(
                AnalyticsReportTypes.PLAY_BUTTON_PRESSED,
                PerformanceAnalyticsEventType.PLAYER_START_UP
            )
            startPerformanceTimerUseCase(
                AnalyticsReportTypes.START_CONTINUE_WATCHING,
                PerformanceAnalyticsEventType.CONTINUE_WATCH_PLAYER_START_UP
            )
        }
        // -1 means no position was given, so the stored start time for the item id is fetched; any
        // other value, including 0, is used as it is.
        val startTime = if (playbackData.startTimeMs != -1L) {
            Single.just(playbackData.startTimeMs)
        } else {
            getPlaybackStartTime(playbackData.item.id)
        }
        startTime
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Delivered on the main thread because updatePlaybackData uses setValue.
                    updatePlaybackData(playbackData.copy(startTimeMs = it))
                },
                {
                    onPlayItemError(it)
                }
            )
            .addTo(disposables)
    }

    internal fun onPlayItemError(throwable: Throwable) {
        Timber.e(throwable)
        // Only INTERNET_DISCONNECTED failures reach errorLiveData, and postValue lets this run off
        // the main thread; all other errors are just logged.
        if ((throwable as? AppException)?.type == AppException.Type.INTERNET_DISCONNECTED) {
            errorLiveData.postValue(throwable)
        }
    }

    fun reportStartFromBookmarkPopupEvent(eventType: EventType, buttonType: ReportPopupEventUseCase.ButtonType? = null) {
        // The slug is null when the current item is not a MediaDescriptionItem.
        reportPopupEventUseCase(eventType, ReportPopupEventUseCase.PopupType.START_FROM_BOOKMARK, buttonType, (playbackData?.item as? MediaDescriptionItem)?.slug)
            .fireAndForget()
    }

    fun reportStartOverPopupEvent(eventType: EventType, buttonType: ReportPopupEventUseCase.ButtonType? = null) {
        reportPopupEventUseCase(eventType, ReportPopupEventUseCase.PopupType.START_FROM_BOOKMARK_AFTER_RESTART, buttonType, (playbackData?.item as MediaDescriptionItem).slug)
            .fireAndForget()
    }

    /**
     * Only Episode and Serial carry the flag; anything else, or no item, gives false.
     */
    fun getShowSeasonNumber() = when (val item = playbackableItem) {
        is Episode -> item.showSeasonNumber
        is Serial -> item.showSeasonNumber
        else -> false
    }

    internal fun updatePlaybackData(playbackData: PlaybackData) {
        // For example, startTimeMs 120000 on a non-live, non-trailer video with useStartTime null
        // gives BOOKMARK_DIALOG, and the same time on LIVE gives START_OVER_DIALOG. A restored
        // position (useStartTime set), a time of 0 or a trailer all give OTT_PLAYBACK.
        val playbackScreenType = when {
            playbackData.shouldShowBookmarkScreen() -> F.BOOKMARK_DIALOG
            playbackData.startTimeMs > 0L && playbackData.videoType == VideoType.LIVE && playbackData.useStartTime == null -> F.START_OVER_DIALOG
            else -> F.OTT_PLAYBACK
        }

        if (playbackScreenType != fragmentToShow.value) {
            // On a screen switch, observers receive null before the new screen is set and before
            // the new data is published.
            playbackDataLiveDataMutable.value = null
            fragmentToShow.setValue(playbackScreenType)
        }
        previousPlaybackData = playbackDataLiveDataMutable.value
        playbackDataLiveDataMutable.value = playbackData
    }

    /**
     * Gives false when the API info or its platform settings are missing, or when starOverEnabled
     * is false. When enabled, for example, no presentable programme and no playback yet still
     * gives true if catch-up is unavailable but access is granted.
     */
    internal fun updateShowStartOverDialog(hasPresentableProgramme: Boolean, playbackHasStarted: Boolean, isCatchUpAvailable: Boolean, isCatchUpAccessGranted: Boolean) =
        (apiInfoUseCase()?.platformSettings?.starOverEnabled ?: false) &&
                (hasPresentableProgramme || playbackHasStarted || (!isCatchUpAvailable && isCatchUpAccessGranted))

    /**
     * A positive saved position offers the bookmark dialog only when it was not restored after a
     * lost connection and the video is neither LIVE nor TRAILER.
     */
    private fun PlaybackData.shouldShowBookmarkScreen() =
        startTimeMs > 0L && useStartTime == null &&
                videoType !in listOf(VideoType.LIVE, VideoType.TRAILER)

    /**
     * An Episode is paired with its serial, fetched by serialId as type SERIAL; any other item is
     * paired with null, so the result never fails for non-episodes.
     */
    internal fun getItemWithParent(item: PlaybackableItem): Single<Pair<PlaybackableItem, PlaybackableItem?>> {
        return if (item is Episode) {
            getIxdaDorItemByIdAndType(item.serialId, IxdaDorItem.Type.SERIAL)
                .map { item to it as PlaybackableItem }
        } else {
            Single.just(item to null)
        }
    }

    // Resumes from the position stored when the connection was lost, then clears that stored data
    internal fun PlaybackData.checkLostConnection(): PlaybackData {
        val lostConnectionData = getPlayerLostConnectionDataUseCase()
        // Setting useStartTime to true marks the position as restored, which switches the
        // analytics timers in playItem(PlaybackData) and makes updatePlaybackData choose
        // OTT_PLAYBACK for it.
        return if (lostConnectionData != null && lostConnectionData.hasLostConnection) {
            (copy(startTimeMs = lostConnectionData.progressTime, useStartTime = true)).also {
                setPlayerLostConnectionDataUseCase(LostConnectionData.EMPTY)
            }
        } else {
            this
        }
    }
}
