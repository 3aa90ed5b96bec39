package pl.galverex.mobile.amb.data.galverex.service.repo

import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity
import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity.Companion.toDomain
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark

/**
 * Maps each stored bookmark to the domain model, keeping order and size; empty input gives empty
 * output.
 */
internal object BookmarkRepoImplGetBookmarksByTypeClosure : (List<BookmarkEntity>) -> List<Bookmark> {
    override fun invoke(input: List<BookmarkEntity>): List<Bookmark> = input.map {
        it.toDomain()
    }
}
