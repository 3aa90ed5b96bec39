package pl.galverex.mobile.amb.data.galverex.service.repo

import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity
import pl.galverex.mobile.amb.data.galverex.service.database.entities.BookmarkEntity.Companion.toDomain
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark

internal object BookmarkRepoImplGetBookmarkByItemIdAndTypeClosure : (BookmarkEntity) -> Bookmark {
    override fun invoke(input: BookmarkEntity): Bookmark = input.toDomain()
}
