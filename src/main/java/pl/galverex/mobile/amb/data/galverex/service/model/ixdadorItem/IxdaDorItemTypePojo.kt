/*
 * Lists the item kinds the data layer can name, plus NOT_DEFINED and NOT_KNOWN.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

enum class IxdaDorItemTypePojo {
    VOD,
    BANNER,
    EPISODE,
    LIVE,
    SERIAL,
    SEASON,
    PROGRAMME,
    SECTION,
    CATCH_UP,
    BUNDLE,
    CLIP,
    CATEGORY,
    DETAIL,
    NOT_DEFINED,
    NOT_KNOWN
}
