/*
 * Sends a program's rating by passing the program id and rating to the repository's postBookmark
 * call and returning its Completable unchanged.
 */
package pl.prilatro.obvolor.portal.managers.ratings

import io.reactivex.Completable
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository

class LegacySendRatingUseCase(
    private val ratingsRepository: LegacyRatingsRepository,
) {
    operator fun invoke(programId: Int, rating: Int): Completable {
        return ratingsRepository.postBookmark(programId, rating)
    }
}
