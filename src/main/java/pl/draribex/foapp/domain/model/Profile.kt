/*
 * Holds a subscriber profile as a Serializable data class, with two fixed sentinel values for the
 * no-profile and logged-out states.
 */
package pl.draribex.foapp.domain.model

import java.io.Serializable

/**
 * A subscriber's profile. The session token is not part of equality: it is set after construction
 * by whoever reads it from the server or the database.
 */
data class Profile(
    val id: Int,
    val uid: String,
    val type: String = "",
    val color: String = "",
    val avatar: ProfileAvatar = ProfileAvatar.EMPTY,
    val name: String = "",
    val isKid: Boolean = false,
    val adultPinDisabled: Boolean = false,
    val ratingToken: String = "",
) : Serializable {

    /**
     * Declared outside the constructor, so copy() leaves it null and equals, hashCode and toString
     * ignore it, though it is still serialized.
     */
    var token: String? = null

    /**
     * The two sentinels differ in id and uid, so they never equal each other.
     */
    companion object {
        /** No profile chosen yet. */
        val EMPTY = Profile(id = -12, uid = "")

        /** Stands for the visitor who is not logged in. */
        val NOT_LOGGED_IN_PROFILE = Profile(id = -1, uid = "NOT_LOGGED_IN")
    }
}
