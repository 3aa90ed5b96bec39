/*
 * Holds the subscriber data decoded from JSON: identity, token, roles, profiles, status flags,
 * session and personal details. Every parameter has a default, zero for id and null for the rest,
 * so a reply lacking any key still builds an object. The nested role and status types are decoded
 * by their own generated adapters.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo

/**
 * The subscriber as the login and subscriber-detail endpoints return it (read by
 * SubscriberDetailPojoJsonAdapter, and by Gson in the portal's legacy client).
 */
@JsonClass(generateAdapter = true)
data class SubscriberDetailPojo(
    val id: Int = 0,
    val token: String? = null,
    val firstName: String? = null,
    val email: String? = null,
    val roles: List<RolePojo>? = null,
    val profiles: List<ProfilePojo>? = null,
    val status: StatusPojo? = null,
    val lang: String? = null,
    val logoutUri: String? = null,
    val httpSession: HttpSessionPojo? = null,
    val activeProfileId: Int? = null,
    val tenant: String? = null,
    val ipressoTenant: String? = null,
    val cardLastDigits: String? = null,
    val msisdn: String? = null,
    val crmPaymentSystem: String? = null,
    val dateOfBirth: ZonedDateTime? = null,
    val gender: GenderTypePojo? = null
) {

    /**
     * One role, known only by its name, which stays null when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class RolePojo(
        val name: String? = null
    )

    /**
     * Account flags, each null when the JSON omits it, so a null flag is distinct from false.
     */
    @JsonClass(generateAdapter = true)
    data class StatusPojo(
        val missingAgreements: Boolean? = null,
        val suspended: Boolean? = null,
        val download: Boolean? = null,
        val catchupAvailable: Boolean? = null
    )
}
