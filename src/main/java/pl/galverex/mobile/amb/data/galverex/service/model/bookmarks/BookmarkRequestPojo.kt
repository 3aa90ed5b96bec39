/*
 * Data-layer form of a BookmarkRequest: the item id and play time are copied as they are, and the
 * profile is converted through BaseProfilePojo.toPojo.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.bookmarks

import pl.galverex.mobile.amb.data.galverex.service.model.profile.BaseProfilePojo
import pl.galverex.mobile.amb.domain.model.bookmarks.BookmarkRequest

data class BookmarkRequestPojo(
    val itemId: Int,
    val playTime: Int,
    val profile: BaseProfilePojo
) {
  companion object {
    fun toPojo(request: BookmarkRequest): BookmarkRequestPojo {
      return BookmarkRequestPojo(
          itemId = request.itemId,
          playTime = request.playTime,
          profile = BaseProfilePojo.toPojo(request.profile)
      )
    }
  }
}
