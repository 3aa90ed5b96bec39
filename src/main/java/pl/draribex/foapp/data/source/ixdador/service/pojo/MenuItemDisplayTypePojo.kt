/*
 * Defines five constants, from NOT_DEFINED to REDIRECT, with no fields or methods.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

enum class MenuItemDisplayTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    HEADER,
    STATIC,
    REDIRECT,
}
