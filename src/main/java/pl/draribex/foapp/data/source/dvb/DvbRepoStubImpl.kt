/*
 * Stub DvbRepo that supports no scanning and has no channels. Both scan calls throw as soon as
 * they are called, before any stream is returned. Every query returns a single empty list whatever
 * ids or time range are passed.
 */
package pl.draribex.foapp.data.source.dvb

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.model.dvb.DvbScanProgress
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.DvbRepo

class DvbRepoStubImpl : DvbRepo {

    /**
     * Throws at call time rather than returning an erroring Observable, so callers must not invoke
     * it.
     */
    override fun scanDvbtChannels(): Observable<DvbScanProgress> {
        throw NotImplementedError("scanDvbtChannels() should not be called for a Stub implementation of DvbRepo")
    }

    override fun stopDvbtScan(): Completable {
        throw NotImplementedError("stopDvbtScan() should not be called for a Stub implementation of DvbRepo")
    }

    /**
     * Each access builds a new Single emitting an empty list.
     */
    override val dvbChannelList: Single<List<Live>>
        get() = Single.just(emptyList())

    override fun getDvbChannelsData(ids: List<Long>): Single<List<Live>> {
        return Single.just(emptyList())
    }

    override fun getDvbProgrammeList(ids: List<Long>, startTime: ZonedDateTime, endTime: ZonedDateTime): Single<List<Programme>> {
        return Single.just(emptyList())
    }

    override fun trackDvbProgrammeList(ids: List<Long>, startTime: ZonedDateTime, endTime: ZonedDateTime): Observable<List<Programme>> {
        return Observable.just(emptyList())
    }
}
