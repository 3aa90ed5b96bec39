/*
 * Works out where playback of an item should start. It finds the item's bookmark among the watched
 * entries and returns its play time, or 0 when there is no bookmark or the item counts as fully
 * watched, so finished items restart. invoke multiplies that value by 1000 to give a Long.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.bookmark

import android.content.Context

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.prilatro.obvolor.portal.models.Bookmarks
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier
import pl.prilatro.obvolor.portal.utils.bookmark.findBookmarkById

import timber.log.Timber

class LegacyGetPlaybackStartTimeUseCaseImpl(
    context: Context,
) : GetPlaybackStartTimeUseCase,
    KoinComponent {
    private val watchedManager = LegacySingletonsSupplier.getWatchedManager(context)

    private val getBookmarkPercentageWatchedUseCase: GetBookmarkPercentageWatchedUseCase by inject()

    /**
     * Built on first use; the injected percentage use case is read only at that point.
     */
    private val isFullyWatched by lazy {
        IsFullyWatchedUseCase(
            getBookmarkPercentageWatchedUseCase = getBookmarkPercentageWatchedUseCase,
            log = Timber.DebugTree(),
        )
    }

    override operator fun invoke(objectId: Int): Single<Long> =
        Single.just(get(objectId) * 1000L)

    fun get(objectId: Int): Int {
        var bookmark =
            watchedManager.getWatched().findBookmarkById(objectId)
                ?.apply {
                    // A bookmark without a type is given WATCHED, which changes the found object
                    // itself rather than a copy.
                    if (bookmarkType == null) {
                        bookmarkType = Bookmarks.Type.WATCHED
                    }
                }
        // With a play time of 120, the result is 120 if the item is not fully watched and 0 if it
        // is; invoke then turns 120 into 120000.
        return bookmark
            ?.takeUnless(isFullyWatched::invoke)
            ?.playTime ?: 0
    }
}
