/*
 * Stateless singleton function returning the lead string of a given Live.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveLeadClosure : (Live) -> String {

    override fun invoke(live: Live): String {
        return live.lead
    }
}
