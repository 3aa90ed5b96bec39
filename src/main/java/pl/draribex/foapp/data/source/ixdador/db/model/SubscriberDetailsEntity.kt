/*
 * Immutable record of one subscriber's details and status flags, with a nested gender enum; the
 * data class supplies equality, hashing and copy.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import org.threeten.bp.ZonedDateTime

/**
 * Only logoutUri, userAge, dateOfBirth and gender are nullable and default to null, so callers may
 * omit them; every other field must be passed.
 */
data class SubscriberDetailsEntity(
        val id: Int,
        val firstName: String,
        val email: String,
        val logoutUri: String? = null,
        val activeProfileId: Int,
        val cardLastDigits: String,
        val phone: String,
        val crmPaymentSystem: String,
        val tenant: String,
        val ipressoTenant: String,
        val roles: List<String>,
        val userAge: Int? = null,
        /**
         * User date of birth.
         */
        val dateOfBirth: ZonedDateTime? = null,
        val gender: GenderTypeEntity? = null,
        val statusMissingAgreements: Boolean,
        val statusSuspended: Boolean,
        val statusDownload: Boolean,
        val statusCatchupAvailable: Boolean
) {
    enum class GenderTypeEntity {
        MALE, FEMALE, OTHER
    }
}
