/*
 * Reloads every kind of bookmark. The returned Completable subscribes to the ratings, reminders,
 * favorites and watched reloads together, completes when all four finish, and ends at the first
 * error.
 */
package pl.prilatro.obvolor.portal.managers.bookmarks

import io.reactivex.Completable

import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager

class ReloadBookmarksUseCase(
    private val favoritesManager: FavoritesManager,
    private val watchedManager: WatchedManager,
    private val remindersManager: RemindersManager,
    private val legacyRatingsRepository: LegacyRatingsRepository
) {

    operator fun invoke(): Completable {
        // These clears run at call time, before subscription, so the data stays empty if the
        // result is never subscribed; favorites are not cleared first.
        legacyRatingsRepository.clear()
        remindersManager.clear()
        val reminders = Completable.fromAction { remindersManager.load() }
        val favorites = Completable.fromAction { favoritesManager.load() }
        watchedManager.clear()
        val watched = Completable.fromAction { watchedManager.load() }

        return Completable.mergeArray(
            legacyRatingsRepository.updateBookmarks(),
            reminders,
            favorites,
            watched
        )
    }
}
