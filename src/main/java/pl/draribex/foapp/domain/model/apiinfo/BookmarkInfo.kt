/*
 * Holds a minimum time and a watched percentage as integers; toString lists both fields.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class BookmarkInfo(
    val minTime: Int,
    val percentageWatched: Int
) {

    override fun toString(): String {
        return "BookmarkInfo(" +
                "minTime=${this.minTime}, " +
                "percentageWatched=${this.percentageWatched}" +
                ")"
    }
}
