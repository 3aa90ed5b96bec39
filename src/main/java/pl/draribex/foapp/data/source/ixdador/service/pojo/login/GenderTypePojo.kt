/*
 * Defines a three-value gender enumeration with no fields or behaviour.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

enum class GenderTypePojo {
    MALE, FEMALE, OTHER
}
