/*
 * Same names as BookmarkEntity.Type, but in a different order, so their ordinals differ.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.bookmarks

enum class BookmarkTypePojo {

  NOT_DEFINED,
  NOT_KNOWN,

  FAVOURITE,
  WATCHED,
  PLAYLIST,
  RATING,
  REMINDER
}
