/*
 * Nine content-type constants for a section, whose ordinals follow declaration order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

enum class SectionContentTypePojo {
    NOT_DEFINED,
    NOT_KNOWN,
    ALGORITHMIC,
    STATIC,
    SUBSCRIBER_FAVOURITE,
    SUBSCRIBER_WATCHED,
    RECOMMENDATION,
    RELATED_CLIPS,
    CUSTOM;
}
