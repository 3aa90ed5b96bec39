/*
 * Maps a stored name to a verification method by exact, case-sensitive match; null or unknown
 * names give DEFAULT.
 */
package pl.draribex.foapp.domain.model.payment

enum class TVodVerificationMethod {
    DEFAULT,
    MSISDN,
    PIN;

    companion object {
        fun fromString(name: String?): TVodVerificationMethod {
            return values().firstOrNull { it.name == name }
                    ?: DEFAULT
        }
    }
}
