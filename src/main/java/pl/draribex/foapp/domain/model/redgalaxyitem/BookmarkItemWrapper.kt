/*
 * Adds nullable bookmark and series fields on top of IxdaDorItem for subclasses to supply.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

abstract class BookmarkItemWrapper: IxdaDorItem {
    abstract val bookmarkWatchedMinimumDuration: Int?
    abstract val nextEpisode: IxdaDorItem?
    abstract val serialId: Int?
    abstract val duration: Int?
}
