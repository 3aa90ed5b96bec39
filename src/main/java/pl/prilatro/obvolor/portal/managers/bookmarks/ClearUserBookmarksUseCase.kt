/*
 * Synchronously clears the favorites, reminders and legacy ratings, in that order, with no
 * reactive wrapping.
 */
package pl.prilatro.obvolor.portal.managers.bookmarks

import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager

class ClearUserBookmarksUseCase(
    private val favoritesManager: FavoritesManager,
    private val remindersManager: RemindersManager,
    private val legacyRatingsRepository: LegacyRatingsRepository
) {

    operator fun invoke() {
        favoritesManager.clear()
        remindersManager.clear()
        // For ratings, only the in-memory play-time map is emptied.
        legacyRatingsRepository.clear()
    }
}
