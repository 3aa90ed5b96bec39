package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An iPresso activity kept until it can be sent; the columns are those OfflineEventDao_Impl writes
 * and reads (the event time is its createTimeStamp column).
 */
@Entity(tableName = "events")
data class OfflineEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val idCustomer: String? = null,
    val typeContact: Int? = null,
    val idContact: String? = null,
    val key: String? = null,
    val parameter: String? = null,
    val date: String? = null,
    @ColumnInfo(name = "createTimeStamp")
    @get:JvmName("getCreateTimeStamp")
    val eventTime: Long? = null
)
