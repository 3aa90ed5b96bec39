/*
 * Switches the selected profile, then refreshes the main menu and, in a separate chain,
 * invalidates and reloads bookmarks.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo

class ChangeSelectedProfileUseCase(
	private val profileRepo: ProfileRepo,
	private val menuRepo: MainMenuRepo,
	private val invalidateBookmarks: InvalidateBookmarksUseCase,
	private val updateBookmarks: UpdateBookmarksUseCase
) {

	/**
	 * Change selected profile
	 * Update specific parts of application according to new profile (i.e. menu, bookmarks, etc.)
	 */
	operator fun invoke(profileUid: String): Completable {
		// Neither refresh starts until the profile switch completes, and bookmark invalidation
		// always finishes before the update begins; mergeArrayDelayError runs the menu and
		// bookmark chains concurrently and reports an error only after both end.
		return profileRepo.changeSelectedProfileTo(profileUid)
			.andThen(
				Completable.mergeArrayDelayError(
					menuRepo.updateMainMenu(),
					invalidateBookmarks().andThen(updateBookmarks())
				)
			)
	}
}
