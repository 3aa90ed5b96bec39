/*
 * Orders strings via compareValues: nulls sort first, then natural lexicographic String order.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

class GroupedLiveSpecialInlinedSortedByClosure : Comparator<String> {

    override fun compare(o: String?, o1: String?): Int {
        return compareValues(o, o1)
    }
}
