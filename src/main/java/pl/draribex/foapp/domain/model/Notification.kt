/*
 * Value holder for a displayable notification; receivedAt and id default to 0, and equality
 * compares all eight fields.
 */
package pl.draribex.foapp.domain.model

data class Notification(
  val title: String,
  val body: String,
  val clickAction: Deeplink,
  val iconUrl: String,
  val isExpandable: Boolean,
  val expandedImageUrl: String,
  val receivedAt: Long = 0,
  val id: Int = 0
)
