package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A received notification, its click action kept as the deeplink's string. */
@Entity(tableName = "notification_table")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String,
    val body: String,
    val iconUrl: String,
    val isExpandable: Boolean,
    val expandedImageUrl: String,
    val clickAction: String,
    val receivedAt: Long
)
