/*
 * Maps each domain CaptchaType to the CaptchaTypePojo constant of the same name.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.service.pojo.CaptchaTypePojo
import pl.draribex.foapp.domain.model.CaptchaType

/**
 * The when has no else branch, so a new CaptchaType value will not compile until it is mapped
 * here.
 */
fun CaptchaType.toPojo() = when (this) {
    CaptchaType.REGISTER -> CaptchaTypePojo.REGISTER
    CaptchaType.CONTACT -> CaptchaTypePojo.CONTACT
    CaptchaType.PASSWORD -> CaptchaTypePojo.PASSWORD
    CaptchaType.RESET_PASSWORD -> CaptchaTypePojo.RESET_PASSWORD
}
