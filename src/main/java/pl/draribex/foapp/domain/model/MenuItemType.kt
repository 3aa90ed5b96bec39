/*
 * Lists the display kinds a MenuItem can have, including NOT_KNOWN.
 */
package pl.draribex.foapp.domain.model

enum class MenuItemType {
    HEADER,
    STATIC,
    REDIRECT,
    NOT_KNOWN
}
