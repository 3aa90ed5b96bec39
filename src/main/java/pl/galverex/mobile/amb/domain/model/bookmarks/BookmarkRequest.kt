/*
 * Carries the item id, play time and profile needed to build one bookmark.
 */
package pl.galverex.mobile.amb.domain.model.bookmarks

import pl.galverex.mobile.amb.domain.model.profile.BaseProfile

data class BookmarkRequest(
    val itemId: Int,
    val playTime: Int,
    val profile: BaseProfile
)
