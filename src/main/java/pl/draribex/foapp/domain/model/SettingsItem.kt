/*
 * Describes one settings entry: a kind from a closed set of singleton objects, a title, an icon
 * value, and optional link and content strings that default to empty.
 */
package pl.draribex.foapp.domain.model

data class SettingsItem(
    val type: SettingsType,
    val title: String,
    val icon: Int,
    val link: String = "",
    val content: String = ""
) {
    /**
     * Each kind is a singleton object, so a when over this sealed type can be exhaustive.
     */
    sealed class SettingsType {
        object LOGOUT : SettingsType()
        object CONSENTS : SettingsType()
        object DECODING : SettingsType()
        object PROFILES : SettingsType()
        object PRIVACY_POLICY : SettingsType()
        object REGULATION : SettingsType()
        object ABOUT_APP : SettingsType()
        object LANGUAGE : SettingsType()
        object SYSTEM_SETTINGS : SettingsType()
        object HELP_AND_CONTACT : SettingsType()
        object ACCOUNT_DETAILS : SettingsType()
        object LOGIN : SettingsType()
        object ORDERS : SettingsType()
        object TV_SCAN : SettingsType()
    }
}
