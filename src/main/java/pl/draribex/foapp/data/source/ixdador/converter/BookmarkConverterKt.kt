/*
 * Maps bookmark types between the API enum, the entity enum and the domain enum, each with a when
 * expression. Entity and domain share the same five values, so conversions between them cannot
 * fail. The API enum has NOT_DEFINED and NOT_KNOWN but no REMINDER. Converting from it therefore
 * throws IllegalArgumentException for those two values, and converting a domain REMINDER to it
 * throws as well.
 */
@file:JvmName("BookmarkConverterKt")

package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.foapp.domain.model.Bookmark

// Bookmark
private fun BookmarkTypePojo.toDomain(): Bookmark.Type = when (this) {
    BookmarkTypePojo.FAVOURITE -> Bookmark.Type.FAVOURITE
    BookmarkTypePojo.WATCHED -> Bookmark.Type.WATCHED
    BookmarkTypePojo.PLAYLIST -> Bookmark.Type.PLAYLIST
    BookmarkTypePojo.RATING -> Bookmark.Type.RATING
    BookmarkTypePojo.NOT_DEFINED, BookmarkTypePojo.NOT_KNOWN -> throw IllegalArgumentException("no bookmark type: $this")
}

internal fun BookmarkEntity.Type.toDomain(): Bookmark.Type = when (this) {
    BookmarkEntity.Type.FAVOURITE -> Bookmark.Type.FAVOURITE
    BookmarkEntity.Type.WATCHED -> Bookmark.Type.WATCHED
    BookmarkEntity.Type.PLAYLIST -> Bookmark.Type.PLAYLIST
    BookmarkEntity.Type.RATING -> Bookmark.Type.RATING
    // There is no else branch, so adding a value to either enum stops compilation here until it is
    // mapped.
    BookmarkEntity.Type.REMINDER -> Bookmark.Type.REMINDER
}

internal fun BookmarkTypePojo.toEntity(): BookmarkEntity.Type = when (this) {
    BookmarkTypePojo.FAVOURITE -> BookmarkEntity.Type.FAVOURITE
    BookmarkTypePojo.WATCHED -> BookmarkEntity.Type.WATCHED
    BookmarkTypePojo.PLAYLIST -> BookmarkEntity.Type.PLAYLIST
    BookmarkTypePojo.RATING -> BookmarkEntity.Type.RATING
    BookmarkTypePojo.NOT_DEFINED, BookmarkTypePojo.NOT_KNOWN -> throw IllegalArgumentException("no bookmark type: $this")
}

fun Bookmark.Type.toEntity(): BookmarkEntity.Type = when (this) {
    Bookmark.Type.FAVOURITE -> BookmarkEntity.Type.FAVOURITE
    Bookmark.Type.WATCHED -> BookmarkEntity.Type.WATCHED
    Bookmark.Type.PLAYLIST -> BookmarkEntity.Type.PLAYLIST
    Bookmark.Type.RATING -> BookmarkEntity.Type.RATING
    Bookmark.Type.REMINDER -> BookmarkEntity.Type.REMINDER
}

fun Bookmark.Type.toPojo(): BookmarkTypePojo = when (this) {
    Bookmark.Type.FAVOURITE -> BookmarkTypePojo.FAVOURITE
    Bookmark.Type.WATCHED -> BookmarkTypePojo.WATCHED
    Bookmark.Type.PLAYLIST -> BookmarkTypePojo.PLAYLIST
    Bookmark.Type.RATING -> BookmarkTypePojo.RATING
    // REMINDER exists only in the domain and entity enums, so callers must leave reminders out
    // before sending a type to the API.
    Bookmark.Type.REMINDER -> throw IllegalArgumentException("reminders are no bookmark type of the API")
}
