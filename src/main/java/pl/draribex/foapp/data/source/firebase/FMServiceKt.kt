/*
 * Converts an incoming push message into a domain Notification, either from its key-value data
 * payload or from its notification payload. Both paths replace missing values with empty strings,
 * pass the click action through DeeplinkConverter and stamp the result with the time of mapping
 * rather than a time taken from the message.
 */
@file:JvmName("FMServiceKt")

package pl.draribex.foapp.data.source.firebase

import com.google.firebase.messaging.RemoteMessage
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.domain.model.Notification
import timber.log.Timber

/**
 * Maps the data payload of a message to a [Notification]
 */
internal fun RemoteMessage.dataToDomain(): Notification {
  Timber.d("dataToDomain() $this")
  val title = data["title"] ?: ""
  val body = data["body"] ?: ""
  val deeplink = DeeplinkConverter.pojoToDomain(data["click_action"] ?: "")
  val icon = data["iconUrl"] ?: ""
  // A missing key, or any value other than a case-insensitive "true", gives false.
  val isExpandable = (data["expandable"])?.toBoolean() ?: false
  val expandableContent = data["expandedImageUrl"] ?: ""
  val timestamp = System.currentTimeMillis()

  return Notification(
    title,
    body,
    deeplink,
    icon,
    isExpandable,
    expandableContent,
    timestamp
  )
}

/**
 * Maps a notification payload to a [Notification]
 */
internal fun RemoteMessage.Notification.toDomain(): Notification {
  Timber.d("toDomain() $this")
  val title = title ?: ""
  val body = body ?: ""
  val deeplink = DeeplinkConverter.pojoToDomain(clickAction ?: "")
  val timestamp = System.currentTimeMillis()

  // The notification payload supplies no icon or expansion data, so these are fixed as empty and
  // not expandable.
  return Notification(
    title,
    body,
    deeplink,
    "",
    false,
    "",
    timestamp
  )
}
