/*
 * Upsell method choices; fromString matches exact, case-sensitive names and returns DEFAULT for
 * null or unknown input, so "pin" gives DEFAULT.
 */
package pl.draribex.foapp.domain.model.apiinfo

enum class UpsellMethod {
    DEFAULT,
    POPUP,
    PIN;

    companion object {
        fun fromString(value: String?) : UpsellMethod = values().firstOrNull { it.name == value } ?: DEFAULT
    }
}
