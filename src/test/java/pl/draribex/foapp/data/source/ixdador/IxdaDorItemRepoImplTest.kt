/*
 * Exercises the item repo from Koin against the test server, and the Room bookmark DAO. The first
 * test fetches episode 411 and passes it to GetSeasonsAndCurrentSeasonEpisodesUseCase, which
 * returns a pair: the serial's seasons and the episodes of the episode's own season. The second
 * test inserts a favourite built by BookmarkConverter and reads it back as domain bookmarks. It
 * then checks that no WATCHED bookmark appeared and deletes the favourite.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.data.source.ixdador.converter.BookmarkConverter
import pl.draribex.foapp.data.source.ixdador.converter.toEntity
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: an episode fetched with its serial's seasons and the episodes of its season, through the
 * app's Koin modules (the item repo of repoModule, the use case of useCaseModule, the API client
 * of ixdaDorNetworkModule, as App starts them) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class IxdaDorItemRepoImplTest : StubServerTest() {

    @Test
    fun episodeComesWithItsSeasonsAndSeasonEpisodes() {
        val repo = GlobalContext.get().get<IxdaDorItemRepo>()
        // The cast fails the test if the repo returns another kind of item for the EPISODE type.
        val episode = repo.getProduct(411, IxdaDorItem.Type.EPISODE).blockingGet() as Episode
        assertEquals(400, episode.serialId)
        assertEquals(401, episode.seasonId)

        // The pair is destructured into seasons of serial 400 and the episodes of season 401, the
        // episode's own season.
        val (seasons, episodes) = GlobalContext.get().get<GetSeasonsAndCurrentSeasonEpisodesUseCase>()(episode).blockingGet()
        assertEquals(listOf(401, 402), seasons.map { it.id })
        assertEquals(listOf(411, 412, 413), episodes.map { it.id })
    }

    /** Job: a favourite kept in the app's Room database and read back, then removed. */
    @Test
    fun favouriteIsSavedAndReadBackFromRoom() {
        val repo = GlobalContext.get().get<IxdaDorItemRepo>()
        val vod = repo.getProduct(301, IxdaDorItem.Type.VOD).blockingGet()
        // get() with no type argument infers the type that getInstance expects.
        val dao = IxdaDorDatabase.getInstance(GlobalContext.get().get()).bookmarkDao()

        // Each DAO call is subscribed on the io scheduler, so the Room work runs off the test's
        // thread before the test blocks for the result.
        dao.insert(BookmarkConverter.composeBookmarkEntity(vod, Bookmark.Type.FAVOURITE))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val favourites = dao.trackBookmarks(Bookmark.Type.FAVOURITE.toEntity())
            .subscribeOn(Schedulers.io()).blockingFirst()
            .let { BookmarkConverter.entityListToDomainList(it) }
        assertEquals(listOf(vod.id), favourites.map { it.item.id })
        // trackHasBookmark emits 0 for WATCHED, which shows that the favourite insert added only a
        // FAVOURITE row.
        assertTrue(dao.trackHasBookmark(vod.id, Bookmark.Type.WATCHED.toEntity()).subscribeOn(Schedulers.io()).blockingFirst() == 0)

        dao.delete(vod.id, Bookmark.Type.FAVOURITE.toEntity()).subscribeOn(Schedulers.io()).blockingAwait()
        // After the delete, the same query for FAVOURITE also emits 0.
        assertEquals(0, dao.trackHasBookmark(vod.id, Bookmark.Type.FAVOURITE.toEntity()).subscribeOn(Schedulers.io()).blockingFirst())
    }
}
