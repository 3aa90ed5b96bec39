/*
 * Pairs each live channel with its programmes, choosing between the OTT and DVB programme lists by
 * the channel's concrete type. As a three-argument RxJava function, it can serve as the zipper
 * that combines one channel list with two programme lists.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.mapper

import io.reactivex.functions.Function3
import pl.draribex.foapp.domain.model.LiveWithProgrammeList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.GroupedLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb.DvbLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive

class LiveIdsProgrammeMerger :
    Function3<List<Live>, List<Programme>, List<Programme>, List<LiveWithProgrammeList>> {
    override fun apply(
        t1: List<Live>,
        t2: List<Programme>,
        t3: List<Programme>
    ): List<LiveWithProgrammeList> {
        // One entry is added per channel, in t1 order, even when that channel's programme list is
        // empty.
        val stuff = mutableListOf<LiveWithProgrammeList>()
        val channels = t1
        val ottProgrammes = t2
        val dvbProgrammes = t3
        channels.forEach { live ->
            val programmesForChannel: List<Programme> = when (live) {
                is DvbLive -> {
                    // Filtering is by id only, so a programme whose id matches several channels
                    // shows up in each of their lists.
                    dvbProgrammes.filter { programme ->
                        programme.dvbLiveId == live.id
                    }
                }
                is OttLive -> {
                    ottProgrammes.filter { programme ->
                        programme.ottLiveId == live.id
                    }
                }
                is GroupedLive -> {
                    // The first OTT and DVB sources of the group are used; missing ones get sentinel ids
                    val ottId = live.ottSourceIds.getOrNull(0) ?: -123
                    val dvbId = live.dvbSourceIds.getOrNull(0) ?: -100L

                    // OTT programmes take precedence, DVB ones are the fallback;
                    // both ids are stamped on every resulting programme
                    ottProgrammes.filter { programme ->
                        programme.ottLiveId == ottId
                    }.ifEmpty {
                        // Example: ottSourceIds [7] with no DVB sources gives ottId 7 and the
                        // sentinel DVB id. If no OTT programme has id 7, the DVB filter runs on
                        // the sentinel, and every result still carries both ids.
                        dvbProgrammes.filter { programme ->
                            programme.dvbLiveId == dvbId
                        }
                    }.map { programme ->
                        programme.copy(ottLiveId = ottId, dvbLiveId = dvbId)
                    }
                }
                else -> {
                    // Throws IllegalStateException, which fails the whole merge instead of
                    // skipping this channel; inside an Rx stream it becomes an error signal.
                    error("not supported type ${live.type} of channel")
                }
            }
            stuff.add(LiveWithProgrammeList(live, programmesForChannel))
        }
        // Returns a read-only copy, so the working list is not exposed.
        return stuff.toList()
    }
}
