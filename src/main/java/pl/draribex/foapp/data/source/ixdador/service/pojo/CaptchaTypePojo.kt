/*
 * Defines four constants, REGISTER, CONTACT, PASSWORD and RESET_PASSWORD, with no other members.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

enum class CaptchaTypePojo {
    REGISTER,
    CONTACT,
    PASSWORD,
    RESET_PASSWORD
}
