/*
 * Holds an account code and a log level, both kept as strings.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class NpawInfo(
    val accountCode: String,
    val logLevel: String
)
