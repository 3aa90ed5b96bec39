/*
 * Converts a remote BookmarksPojo into domain Bookmarks, using the companion
 * toContinueWatchingEntity extension rather than toEntity, so its result follows that conversion's
 * rules instead of the general one.
 */
package pl.galverex.mobile.amb.data.galverex.service.repo

import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarksPojo
import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarksPojo.Companion.toContinueWatchingEntity
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmarks

internal object BookmarkRepoImplGetContinueWatchingEpisodeClosure : (BookmarksPojo) -> Bookmarks {
    override fun invoke(input: BookmarksPojo): Bookmarks = input.toContinueWatchingEntity()
}
