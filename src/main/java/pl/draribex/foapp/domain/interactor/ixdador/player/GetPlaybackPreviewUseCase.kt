/*
 * Builds the URL of a preview JSON file and fetches it, giving an empty preview when thumbnailer
 * info is missing or the fetch fails. With a timestamp, the file name and day folder come from
 * that timestamp rounded to the live preview interval; without one, plain preview.json is used.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetThumbnailerInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.apiinfo.ThumbnailerInfo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import pl.draribex.foapp.domain.repo.PlaybackRepo

class GetPlaybackPreviewUseCase(private val playbackRepo: PlaybackRepo,
                                    private val getThumbnailerInfo: GetThumbnailerInfoUseCase) {

    operator fun invoke(url: String, timestampMs: Long? = null, nowMs: Long? = null): Single<PlaybackPreview> {
        val info = getThumbnailerInfo() ?: return Single.just(PlaybackPreview.EMPTY)

        val previewDay: Int
        val previewFileName: String
        if (timestampMs != null) {
            val now = nowMs ?: ServerTime.inMillis
            val timestampAhead = timestampMs + getDataPortionRequestTimestampAheadMs(info)
            // Adding half an interval before dividing rounds to the nearest boundary, capped at
            // now. E.g. with a 10 s interval, 123456 becomes 128456, then 12 * 10000 = 120000.
            val recalculatedTimestamp = (minOf(timestampAhead, now)
                    / getDataPortionIntervalMs(info)) * getDataPortionIntervalMs(info)
            previewDay = getPreviewDay(recalculatedTimestamp)
            previewFileName = PREVIEW_TS_JSON.format(recalculatedTimestamp)
        } else {
            previewDay = 0
            previewFileName = PREVIEW_JSON
        }
        // Strips a trailing preview.json and slash so the base ends in exactly one slash, e.g.
        // a/b/preview.json gives a/b/.
        var previewUrl = url.removeSuffix(PREVIEW_JSON).removeSuffix("/") + "/"
        if (previewDay > 0) {
            previewUrl = "$previewUrl$previewDay/"
        }
        previewUrl += previewFileName
        // URLs starting with // get an http: scheme.
        previewUrl = if (previewUrl.startsWith("//")) "http:${previewUrl}" else previewUrl
        return playbackRepo.getPreview(previewUrl)
            .onErrorResumeNext { Single.just(PlaybackPreview.EMPTY) }
    }

    private fun getDataPortionRequestTimestampAheadMs(info: ThumbnailerInfo) =
        getDataPortionIntervalMs(info) / 2

    private fun getDataPortionIntervalMs(info: ThumbnailerInfo) =
        TimeUnit.SECONDS.toMillis(info.livePreviewIntervalSeconds.toLong())

    /**
     * The quotient is truncated to whole days, so any timestamp under one day gives 0 and no day
     * folder is added.
     */
    private fun getPreviewDay(timestampMs: Long) = (timestampMs / DAY_MS.toDouble()).toInt()

    companion object {
        private const val PREVIEW_JSON = "preview.json"
        private const val PREVIEW_TS_JSON = "preview_%d.json"
        private const val DAY_MS = 1000 * 60 * 60 * 24
    }
}
