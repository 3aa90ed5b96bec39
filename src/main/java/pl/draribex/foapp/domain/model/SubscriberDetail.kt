/*
 * Holds a subscriber's account data with flags derived from roles, a nested status record, and a
 * sentinel empty instance that callers can detect with isEmptyUser.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.payment.PaymentSystem
import pl.draribex.foapp.domain.model.subscriber.GenderType

data class SubscriberDetail(
    val id: Int,
    val loginUri: String,
    val email: String,
    val phone: String,
    val cardLastDigits: String,
    val crmPaymentSystem: PaymentSystem,
    val tenant: String,
    val ipressoTenant: String,
    val roles: Set<Role>,
    val status: Status,
    val userAge: Int?,
    val dateOfBirth: ZonedDateTime?,
    val gender: GenderType?,
    val profiles: List<Profile>,
    val activeProfileId: Int
) {
    /**
     * These flags are computed once in the constructor from roles; copy() builds a new instance,
     * so they follow a changed role set.
     */
    val isTester: Boolean = roles.contains(Role.TESTER)
    val isDemoAccount: Boolean = roles.contains(Role.DEMO)
    val isNoAds: Boolean = roles.contains(Role.NO_ADS)
    /**
     * Only loginUri is compared, so any instance whose loginUri equals the sentinel string counts
     * as empty, whatever its id.
     */
    fun isEmptyUser(): Boolean = loginUri == IS_EMPTY_USER

    enum class Role {
        VIEWER,
        TESTER,
        DEMO,
        NO_ADS
    }

    data class Status(
        val missingAgreements: Boolean,
        val suspended: Boolean,
        val download: Boolean,
        val catchupAvailable: Boolean
    ) {
        companion object{
            @JvmStatic
            val EMPTY_STATUS = Status(
                missingAgreements = false,
                suspended = false,
                download = false,
                catchupAvailable = false
            )
        }
    }

    companion object {
        private const val NO_ID = -123
        private const val IS_EMPTY_USER = "EMPTY_USER!@#"
        val EMPTY_USER = SubscriberDetail(NO_ID, IS_EMPTY_USER, "", "", "", PaymentSystem.NOT_SET, "", "", setOf(), Status.EMPTY_STATUS, null, null, null, listOf(), -12)
    }
}
