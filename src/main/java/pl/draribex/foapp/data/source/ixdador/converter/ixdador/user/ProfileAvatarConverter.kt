/*
 * Converts profile avatars between the pojo and domain forms.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfileAvatarPojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.model.ProfileAvatar

object ProfileAvatarConverter : Converter<Nothing, ProfileAvatarPojo, ProfileAvatar> {

    override fun pojoToDomain(pojo: ProfileAvatarPojo) = pojo.run {

        ProfileAvatar(
            id = id ?: -67,
            url = url?.addHttpsSchemeIfNeeded() ?: "",
        )
    }

    /**
     * Copies id and url unchanged, so a url already changed by pojoToDomain goes back in that
     * form.
     */
    override fun domainToPojo(avatar: ProfileAvatar): ProfileAvatarPojo = ProfileAvatarPojo(
            id = avatar.id,
            url = avatar.url,
        )
}
