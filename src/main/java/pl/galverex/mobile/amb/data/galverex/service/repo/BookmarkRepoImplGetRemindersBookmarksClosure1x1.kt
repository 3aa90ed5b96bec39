/*
 * Turns a remote BookmarksPojo into domain Bookmarks via the companion toEntity extension; the
 * singleton holds no state, so one instance serves every call and thread.
 */
package pl.galverex.mobile.amb.data.galverex.service.repo

import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarksPojo
import pl.galverex.mobile.amb.data.galverex.service.model.bookmarks.BookmarksPojo.Companion.toEntity
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmarks

internal object BookmarkRepoImplGetRemindersBookmarksClosure1x1 : (BookmarksPojo) -> Bookmarks {
    override fun invoke(input: BookmarksPojo): Bookmarks = input.toEntity()
}
