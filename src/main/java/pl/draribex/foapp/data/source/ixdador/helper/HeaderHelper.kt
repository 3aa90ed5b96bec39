/*
 * Reads the API-ModifiedAt response header regardless of name casing, returning its first value,
 * or an empty string when the header is absent.
 */
package pl.draribex.foapp.data.source.ixdador.helper

import retrofit2.Response

object HeaderHelper {

    private val API_MODIFIED_AT_HEADER_NAME = "API-ModifiedAt".lowercase()

    fun extractApiModifiedAt(response: Response<*>): String {
        return response.headers().toMultimap()
            .mapNotNull { entry ->
                if (entry.key.lowercase() == API_MODIFIED_AT_HEADER_NAME) {
                    entry.key to entry.value
                } else {
                    null
                }
            }.toMap()
            .values
            .firstOrNull()
            ?.firstOrNull()
            ?: ""
    }
}
