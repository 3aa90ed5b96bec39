/*
 * Sends a watched bookmark for an item to the remote service and returns a Completable. Trailers
 * and live videos complete at once without a request. Other item types outside VOD, episode and
 * OTT programme only log a warning and are still sent. After the server call completes, the play
 * time is also written to the local watched bookmarks.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.bookmark

import android.content.Context

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

import timber.log.Timber

class LegacyPostWatchedBookmarkUseCaseImpl(
    context: Context,
    private val ixdaDorRemoteService: IxdaDorRemoteService,
) : PostWatchedBookmarkUseCase {

    private val profileManager = LegacySingletonsSupplier.getProfileManager(context)
    private val watchedManager = LegacySingletonsSupplier.getWatchedManager(context)

    override fun invoke(item: IxdaDorItem, videoType: VideoType, playTime: Int): Completable {
        return when (videoType) {
            VideoType.TRAILER, VideoType.LIVE -> {
                Timber.d("Bookmark post request was ignored because video type is $videoType")
                Completable.complete()
            }

            else -> {
                // This check only logs and never blocks the request.
                when (item.type) {
                    IxdaDorItem.Type.VOD, IxdaDorItem.Type.EPISODE, IxdaDorItem.Type.OTT_PROGRAMME -> {}
                    else -> {
                        Timber.w("Trying to send bookmark for type ${item.type} which may not be supported")
                    }
                }
                postBookmark(
                    item = item,
                    playTime = playTime
                )
            }
        }
    }

    private fun postBookmark(item: IxdaDorItem, playTime: Int): Completable {
        Timber.d("postBookmark id=${item.id} type=${item.type} playTime=$playTime")
        // With no current profile, the Completable completes without sending anything, so the
        // caller sees the same result as a success.
        val profile = profileManager.profile ?: return Completable.complete()

        // The body carries the profile id, token and name; a missing token is sent as an empty
        // string.
        val body = BookmarkRequestBody(
            itemId = item.id,
            profile = BookmarkRequestBody.ProfileDto(
                profile.id,
                profile.token.orEmpty(),
                profile.name
            ),
            playTime = playTime
        )
        // The bookmark type goes to the service as the enum name string. Network errors are mapped
        // and reach the subscriber, and the request runs on the IO scheduler.
        return ixdaDorRemoteService.postBookmark(body, Bookmark.Type.WATCHED.name)
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                // The local update runs only after the server call completes, so a failed request
                // leaves the local bookmarks unchanged.
                watchedManager.updateBookmarksWithLocal(item.id, playTime)
            }
    }
}
