/*
 * Four constants naming which flow a captcha belongs to.
 */
package pl.draribex.foapp.domain.model

enum class CaptchaType {
    REGISTER,
    CONTACT,
    PASSWORD,
    RESET_PASSWORD
}
