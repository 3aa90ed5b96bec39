/*
 * Moves profiles among the pojo, the database entity and the domain model. Nested avatars are
 * handed to ProfileAvatarConverter or rebuilt from flat entity columns. Nullable pojo fields get
 * defaults: empty strings, false, or fixed numbers. In every direction, avatar id -67 marks that
 * there is no avatar. The token is not a Profile constructor argument, so each domain conversion
 * sets it after construction.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.ProfileAvatar

object ProfileConverter :
    Converter<ProfileEntity, ProfilePojo, Profile> {

    override fun pojoToDomain(pojo: ProfilePojo)=pojo.run {
        Profile(
            id = id ?: -12,
            uid = uid ?: "",
            color = color ?: "",
            avatar = avatar?.let {ProfileAvatarConverter.pojoToDomain(it)} ?: ProfileAvatar.EMPTY,
            name = name ?: "",
            isKid = kids ?: false,
            adultPinDisabled = adultPinDisabled ?: false,
            ratingToken = ratingToken ?: "",
        ).apply {
            token = pojo.token ?: ""
        }
    }

    override fun entityToDomain(entity: ProfileEntity) = entity.run {

        Profile(
            id = id,
            uid = uid,
            type= if(kids) "Child" else "Main",
            color = color,
            isKid = kids,
            avatar = if(avatarId != -67) ProfileAvatar(avatarId,avatarUri) else ProfileAvatar.EMPTY,
            name = name,
            adultPinDisabled = adultPinDisabled
        ).apply {
            token = entity.token
        }
    }

    override fun pojoToEntity(pojo: ProfilePojo) =pojo.run{

        ProfileEntity(
            id = id ?: 0,
            uid = uid ?: "",
            color = color ?: "",
            token =  token ?: "",
            name = name ?: "",
            avatarUri = avatar?.url?.addHttpsSchemeIfNeeded() ?: "",
            avatarId = avatar?.id ?: -67,
            kids = kids ?: false,
            adultPinDisabled = adultPinDisabled ?: false,
            createdAt = createdAt ?: "",
        )
    }

    override fun domainToPojo(entity: Profile) = entity.run {
        // The avatar goes through ProfileAvatarConverter, so an EMPTY avatar is sent with EMPTY's
        // own id and url.
        return@run ProfilePojo(
            id = id,
            name = name,
            uid = uid,
            token = token,
            avatar = ProfileAvatarConverter.domainToPojo(avatar),
            color = color,
            kids = isKid,
            ratingToken = ratingToken,
            adultPinDisabled = adultPinDisabled,
        )
    }

}
