package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A profile of the subscriber, as ProfileConverter stores it. */
@Entity(tableName = "user_profile_table")
data class ProfileEntity(
    @PrimaryKey
    val id: Int,
    val uid: String,
    val color: String,
    val token: String,
    val name: String,
    val avatarUri: String,
    val avatarId: Int,
    val kids: Boolean,
    val adultPinDisabled: Boolean,
    val createdAt: String
)
