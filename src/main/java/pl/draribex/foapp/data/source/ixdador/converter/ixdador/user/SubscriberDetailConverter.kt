/*
 * Converts subscriber account data between the network pojo, the stored entity and the domain
 * model. The pojo feeds both the domain object and the entity, and the entity path later rebuilds
 * a domain object without profiles. Missing strings become empty, missing status flags become
 * false, and a missing activeProfileId becomes -12 on both pojo paths. Roles are matched to the
 * Role enum by name. Age is derived from dateOfBirth only when converting from the pojo.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.payment.PaymentSystem

object SubscriberDetailConverter : Converter<SubscriberDetailsEntity, SubscriberDetailPojo, SubscriberDetail> {

    /**
     * Role names with no matching Role enum constant are dropped, and repeated names collapse into
     * one because the result is a set. A missing status object yields all four flags false, and
     * missing profiles yield an empty list.
     */
    override fun pojoToDomain(pojo: SubscriberDetailPojo): SubscriberDetail =
        SubscriberDetail(
            id = pojo.id,
            loginUri = pojo.logoutUri.orEmpty(),
            email = pojo.email.orEmpty(),
            phone = pojo.msisdn.orEmpty(),
            cardLastDigits = pojo.cardLastDigits.orEmpty(),
            crmPaymentSystem = PaymentSystem.fromString(pojo.crmPaymentSystem),
            tenant = pojo.tenant.orEmpty(),
            ipressoTenant = pojo.ipressoTenant.orEmpty(),
            roles = pojo.roles?.mapNotNull { rolePojo ->
                SubscriberDetail.Role.values().find { it.name == rolePojo.name }
            }?.toSet() ?: emptySet(),
            status = SubscriberDetail.Status(
                missingAgreements = pojo.status?.missingAgreements ?: false,
                suspended = pojo.status?.suspended ?: false,
                download = pojo.status?.download ?: false,
                catchupAvailable = pojo.status?.catchupAvailable ?: false
            ),
            userAge = calculateUserAge(pojo.dateOfBirth),
            dateOfBirth = pojo.dateOfBirth,
            gender = pojo.gender?.let(GenderConverter::pojoToDomain),
            profiles = pojo.profiles?.map { profile ->
                ProfileConverter.pojoToDomain(profile)
            } ?: listOf(),
            activeProfileId = pojo.activeProfileId ?: -12
        )

    override fun pojoToEntity(pojo: SubscriberDetailPojo): SubscriberDetailsEntity =
        SubscriberDetailsEntity(
            id = pojo.id,
            logoutUri = pojo.logoutUri.orEmpty(),
            firstName = pojo.firstName.orEmpty(),
            email = pojo.email.orEmpty(),
            activeProfileId = pojo.activeProfileId ?: -12,
            cardLastDigits = pojo.cardLastDigits.orEmpty(),
            phone = pojo.msisdn.orEmpty(),
            crmPaymentSystem = pojo.crmPaymentSystem.orEmpty(),
            tenant = pojo.tenant.orEmpty(),
            ipressoTenant = pojo.ipressoTenant.orEmpty(),
            roles = pojo.roles?.mapNotNull {
                // Role names are kept as raw strings with no check against the Role enum, so
                // unknown names are stored too. entityToDomain filters them when it reads them
                // back.
                it.name
            } ?: listOf(),
            statusMissingAgreements = pojo.status?.missingAgreements ?: false,
            statusSuspended = pojo.status?.suspended ?: false,
            statusDownload = pojo.status?.download ?: false,
            statusCatchupAvailable = pojo.status?.catchupAvailable ?: false,
            userAge = calculateUserAge(pojo.dateOfBirth),
            dateOfBirth = pojo.dateOfBirth,
            gender = pojo.gender?.let(GenderConverter::pojoToEntity)
        )

    /**
     * Profiles come back empty because the entity carries none. userAge is read as stored, so it
     * is the age computed when the entity was built and is not recomputed here. Role strings are
     * matched to the Role enum as in pojoToDomain.
     */
    override fun entityToDomain(entity: SubscriberDetailsEntity): SubscriberDetail =
        SubscriberDetail(
            id = entity.id,
            crmPaymentSystem = PaymentSystem.fromString(entity.crmPaymentSystem),
            loginUri = entity.logoutUri.orEmpty(),
            email = entity.email,
            phone = entity.phone,
            cardLastDigits = entity.cardLastDigits,
            tenant = entity.tenant,
            ipressoTenant = entity.ipressoTenant,
            roles = entity.roles.mapNotNull { role ->
                SubscriberDetail.Role.values().find { it.name == role }
            }.toSet(),
            status = SubscriberDetail.Status(
                missingAgreements = entity.statusMissingAgreements,
                suspended = entity.statusSuspended,
                download = entity.statusDownload,
                catchupAvailable = entity.statusCatchupAvailable
            ),
            userAge = entity.userAge,
            dateOfBirth = entity.dateOfBirth,
            gender = entity.gender?.let(GenderConverter::entityToDomain),
            profiles = listOf(),
            activeProfileId = entity.activeProfileId
        )

    /**
     * Returns whole years only. Period.between counts a year only once the birthday has been
     * reached, so a birthday falling tomorrow still gives the lower age. The birth date keeps its
     * own zone, and today is taken in the system default zone. A null dateOfBirth gives a null
     * age.
     */
    private fun calculateUserAge(dateOfBirth: ZonedDateTime?) = dateOfBirth?.let {
        Period.between(it.toLocalDate(), LocalDate.now(ZoneId.systemDefault()))
    }?.years
}
