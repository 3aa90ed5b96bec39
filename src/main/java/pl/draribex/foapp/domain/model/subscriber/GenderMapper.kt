/*
 * Turns a gender into its constant's name, so FEMALE gives "FEMALE" and null gives "".
 */
package pl.draribex.foapp.domain.model.subscriber

object GenderMapper {
    fun map(type: GenderType?): String {
        return type?.name ?: ""
    }
}
