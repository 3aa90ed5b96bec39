package pl.draribex.foapp.domain.model.agreement

/**
 * Names four agreement groups: signup, settings, provisioning and login.
 */
enum class AgreementsGroupType {
    SIGNUP,
    SETTINGS,
    PROVISIONING,
    LOGIN
}
