/*
 * Tests favourites and reminders for a signed-in viewer through the managers Koin provides. Each
 * result is compared with the list read straight from IxdaDorClient. setUp signs in before every
 * test and stop forces a logout after it. Both reminder tests obtain their programme through
 * remindedProgramme.
 */
package pl.prilatro.obvolor.portal.managers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

/**
 * Job: a signed-in viewer's favourites and reminders, added, listed and removed through the managers Koin hands
 * out, against the stand-in server (the API's own lists are read back).
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesAndRemindersTest : StubServerTest() {

    /**
     * The reified type lets the call site name only the type.
     */
    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    @Before
    fun setUp() {
        assertTrue(signIn().isLoggedIn)
    }

    @After
    fun stop() {
        get<LoginManager>().forceLogoutDontNotify()
    }

    /**
     * The favourites the API itself holds, as item ids, read synchronously.
     */
    private fun apiFavourites() = get<IxdaDorClient>().favorites.blockingGet().items.map { it.item.id }

    @Test
    fun aFavouriteIsAddedListedAndRemoved() {
        val favourites = get<FavoritesManager>()
        // true: the manager accepted the add of item 302.
        assertTrue(favourites.addToFavorite(302))
        // Waits until 302 is marked a favourite with no request pending, so the API read below
        // sees the add.
        idleUntil { favourites.isFavorite(302) && !favourites.isOperationInProgress(302) }
        assertTrue(302 in apiFavourites())

        // Emptied, then loaded again, so the list comes from the server rather than from the
        // earlier add.
        favourites.clear()
        favourites.load()
        idleUntil { favourites.getAllList().isNotEmpty() }
        // Exactly item 302, and nothing left from other tests.
        assertEquals(listOf(302), favourites.getAllList().map { it.id })

        assertTrue(favourites.removeFromFavorite(302))
        idleUntil { !favourites.isOperationInProgress(302) }
        // Gone both from the manager and from the API.
        assertFalse(favourites.isFavorite(302) || 302 in apiFavourites())
        // Removing what is not a favourite asks nothing.
        assertFalse(favourites.removeFromFavorite(302))
    }

    /** Tomorrow's first programme of channel 701, with a reminder added through the manager. */
    private fun remindedProgramme(reminders: RemindersManager): EpgProgram {
        val client = get<IxdaDorClient>()
        val now = Instant.now()
        // A window from one day ahead (86400 s) to two days ahead; first throws if channel 701 has
        // no programme in it.
        val programme = client.getEpg(now.plusSeconds(86400), now.plusSeconds(2 * 86400), listOf(701)).blockingGet().first()
        // An add while the manager's first load runs is dropped (one loading flag guards both): asked again until it takes.
        idleUntil { reminders.isReminderSetForProduct(programme.id).also { set -> if (!set) reminders.addReminder(programme) } }
        return programme
    }

    @Test
    fun aReminderOfAnUpcomingProgrammeIsAddedListedAndRemoved() {
        val client = get<IxdaDorClient>()
        val reminders = get<RemindersManager>()
        val programme = remindedProgramme(reminders)
        // The API returns reminders in groups; flattening them must give exactly this programme.
        assertEquals(listOf(programme.id), client.reminders.blockingGet().flatMap { it.items }.map { it.item.id })

        reminders.clear()
        // Reloaded from the server after clear; hasAny becomes true once the list has arrived.
        reminders.load()
        idleUntil { reminders.hasAny() }
        assertTrue(reminders.isReminderSetForProduct(programme.id))

        reminders.deleteReminder(programme)
        // Waits until the manager holds no reminder, then checks the API list is empty too.
        idleUntil { !reminders.hasAny() }
        assertTrue(client.reminders.blockingGet().flatMap { it.items }.isEmpty())
    }

    @Test
    fun remindersLoadAgainAfterAClearDuringTheirLoad() {
        val client = get<IxdaDorClient>()
        val reminders = get<RemindersManager>()
        val programme = remindedProgramme(reminders)

        // a sign-out while the list loads, then a new load
        reminders.load()
        reminders.clear()
        reminders.load()
        assertTrue(idleUntil { reminders.hasAny() })

        // Deleted, so no reminder is left behind for other tests.
        reminders.deleteReminder(programme)
        idleUntil { !reminders.hasAny() }
    }
}
