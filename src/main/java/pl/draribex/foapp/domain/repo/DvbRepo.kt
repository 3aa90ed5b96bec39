/*
 * Declares DVB-T channel scanning and programme-guide access. scanDvbtChannels streams scan
 * progress and stopDvbtScan ends a scan. The channel list, channel data and programme lists are
 * read for Long channel ids, with programmes bounded by a from–to window.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.dvb.DvbScanProgress
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

interface DvbRepo {

    fun scanDvbtChannels(): Observable<DvbScanProgress>
    fun stopDvbtScan(): Completable
    val dvbChannelList: Single<List<Live>>
    /**
     * Channel ids here are Long, unlike the Int ids of the OTT lives in IxdaDorItemRepo.
     */
    fun getDvbProgrammeList(channelIds: List<Long>, from: ZonedDateTime, to: ZonedDateTime): Single<List<Programme>>
    /**
     * Takes the same arguments as getDvbProgrammeList but returns an Observable, so subscribers
     * may receive more than one list.
     */
    fun trackDvbProgrammeList(channelIds: List<Long>, from: ZonedDateTime, to: ZonedDateTime): Observable<List<Programme>>
    fun getDvbChannelsData(channelIds: List<Long>): Single<List<Live>>
}
