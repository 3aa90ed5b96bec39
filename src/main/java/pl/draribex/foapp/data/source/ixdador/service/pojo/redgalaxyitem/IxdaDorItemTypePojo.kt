/*
 * Declares fifteen constants naming kinds of items, ending with NOT_DEFINED and NOT_KNOWN.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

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
