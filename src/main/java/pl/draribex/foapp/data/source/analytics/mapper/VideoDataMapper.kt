/*
 * Flattens a VideoMetaData record into a string-keyed parameter map for analytics events. toMap
 * first writes the generic fields and the player fields. It then runs one block per product
 * subtype the product matches. These checks are independent, so a product matching several types
 * gets every matching block. Last, and only on request, it adds the Firebase-only keys. Every
 * value goes through the addTextToMap, addNumberToMap or addListToMap helpers, with the map as the
 * target. The TYPE label comes from toTypeString, which for a programme depends on the current
 * server time, so the same item can get different labels in different calls.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.domain.utils.DateRanges
import pl.draribex.foapp.data.source.utils.addListToMap
import pl.draribex.foapp.data.source.utils.addNumberToMap
import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.domain.utils.analytics.getAnalyticsTitle
import pl.draribex.foapp.domain.utils.analytics.getTitleByType

object VideoDataMapper {

    private const val ID = "param_id"
    private const val TYPE = "param_type"
    private const val TITLE = "param_title"

    private const val CATEGORY = "param_category"
    private const val GENRES = "param_genres"
    private const val PRODUCTION_YEAR = "param_production_year"
    private const val LENGTH = "param_length"
    private const val AGE_LIMIT = "param_age_limit"

    private const val CAST = "param_cast"
    private const val COUNTRIES = "param_countries"
    private const val DIRECTORS = "param_directors"
    private const val PRODUCERS = "param_producers"
    private const val SCREENWRITERS = "param_screenwriters"
    private const val STUDIO = "param_studio"

    private const val EPISODE = "param_episode"
    /**
     * SEASON_ID, SERIES_ID and the player time, progress and error keys are public, unlike the
     * rest, so they can be read from outside this object; changing their string values changes
     * those key names everywhere they are referenced.
     */
    const val SEASON_ID = "param_season_id"
    private const val SEASON = "param_season"
    private const val CHANNEL = "param_channel"
    const val SERIES_ID = "param_series"

    private const val SERIES_TITLE = "param_series_title"

    private const val STREAM_QUALITY = "param_stream_quality"
    const val TIME_OF_PAUSE = "param_time_of_pause"
    const val TIME_OF_STOP = "param_time_of_stop"
    const val TIME_OF_BUFFERING = "param_time_of_buffering"
    private const val BUFFERING_DURATION = "param_buffering_duration"
    const val VIDEO_PROGRESS = "param_progress"
    const val TIME_OF_ERROR = "param_time_of_error"
    const val ERROR_CODE = "param_error_code"

    /**
     * Builds a new map on each call from the fields of videoMetaData; withFirebaseParams defaults
     * to false, so the series title and the extra clip keys are added only when a caller passes
     * true.
     */
    fun toMap(videoMetaData: VideoMetaData, withFirebaseParams: Boolean = false): Map<String, Any> = with(videoMetaData) {
        // The map receiver is labelled map because inside the subtype blocks below this is the
        // product, and this@map is the only way those blocks can still write into the map.
        mutableMapOf<String, Any>().apply map@{
            // generic
            addTextToMap(TITLE, product.getAnalyticsTitle(), this)
            addTextToMap(ID, product.id, this)
            addTextToMap(TYPE, product.toTypeString(), this)
            // from player
            addTextToMap(TIME_OF_PAUSE, timeOfPause, this)
            addTextToMap(TIME_OF_STOP, timeOfStop, this)
            addTextToMap(TIME_OF_BUFFERING, timeOfBuffering, this)
            addNumberToMap(BUFFERING_DURATION, bufferingDuration, this)
            addTextToMap(TIME_OF_ERROR, timeOfError, this)
            addTextToMap(ERROR_CODE, errorCode, this)
            addTextToMap(STREAM_QUALITY, streamQuality, this)
            // distinct params specific to subtypes
            // live
            (product as? Live)?.apply {
                addTextToMap(CHANNEL, title, this@map)
            }
            (product as? Programme)?.apply {
                addTextToMap(CHANNEL, ottLiveTitle, this@map)
            }
            // episode
            (product as? Episode)?.apply {
                // An episode's series id goes through addTextToMap while a clip's goes through
                // addNumberToMap, so SERIES_ID can carry a different kind of value depending on
                // the product.
                addNumberToMap(SEASON_ID, seasonId, this@map)
                addNumberToMap(SEASON, seasonNumber, this@map)
                addNumberToMap(EPISODE, episodeNumber, this@map)
                addTextToMap(SERIES_ID, serialId, this@map)
            }
            // clip
            (product as? Clip)?.apply {
                // When a clip is attached directly to a season, relatedItemId is that season's id;
                // otherwise the id comes from relatedSeasonId. For example, a clip with
                // relatedItemType SEASON and relatedItemId 42 gets SEASON_ID 42 whatever
                // relatedSeasonId holds.
                if (relatedItemType == IxdaDorItem.Type.SEASON) {
                    addNumberToMap(SEASON_ID, relatedItemId, this@map)
                } else {
                    addNumberToMap(SEASON_ID, relatedSeasonId, this@map)
                }
                addNumberToMap(SEASON, relatedSeasonNumber, this@map)
                addNumberToMap(SERIES_ID, relatedSerialId, this@map)
                addNumberToMap(EPISODE, relatedEpisodeNumber, this@map)
            }
            // MediaDescriptionItem params like genres
            (product as? MediaDescriptionItem)?.apply {
                // Genres are reduced to their keys, and the studio and producer keys use safe
                // calls, so a missing provider or production passes null to the helper.
                addTextToMap(CATEGORY, mainCategory.key, this@map)
                addListToMap(GENRES, genres.map { it.key }, this@map)
                addTextToMap(STUDIO, provider?.key, this@map)
                addTextToMap(PRODUCERS, production?.key, this@map)
                addListToMap(DIRECTORS, directors, this@map)
                addListToMap(SCREENWRITERS, screenWriters, this@map)
                addListToMap(CAST, actors, this@map)
                addListToMap(COUNTRIES, countries, this@map)
                addTextToMap(PRODUCTION_YEAR, year, this@map)
                addTextToMap(LENGTH, duration, this@map)
                addNumberToMap(AGE_LIMIT, rating, this@map)
            }

            // Runs after every other step, so the Firebase-only values are written last into the
            // same map.
            if (withFirebaseParams) addFirebaseExclusiveParams(product, this)
        } }

    /**
     * Adds SERIES_TITLE from getTitleByType only for episodes; any other item passes null. For
     * clips it also adds SEASON and EPISODE from the same related fields toMap reads.
     */
    private fun addFirebaseExclusiveParams(item: PlaybackableItem, map: MutableMap<String, Any>) {
        val seriesTitle = (item as? Episode)?.getTitleByType()
        addTextToMap(SERIES_TITLE, seriesTitle, map)

        (item as? Clip)?.let {
            addNumberToMap(SEASON, it.relatedSeasonNumber, map)
            addNumberToMap(EPISODE, it.relatedEpisodeNumber, map)
        }
    }

    /**
     * Maps the product's runtime type to a label, trying the branches in order and returning null
     * for any unlisted type. Take a programme with since 20:00 and till 21:00. At a server time of
     * 20:30 it is labelled LIVE, and at 21:30 it is labelled PROGRAMME. Behaviour at exactly since
     * or till follows DateRanges.isBetween.
     */
    @Suppress("ComplexMethod")
    private fun PlaybackableItem.toTypeString(): String? = when (this) {
        is Live -> "LIVE"
        is Programme -> {
            // a programme airing at the current server time counts as live
            if (DateRanges.isBetween(ServerTime.asZonedDateTime(), since, till)) {
                "LIVE"
            } else {
                "PROGRAMME"
            }
        }
        is Vod -> "VOD"
        is Episode -> "EPISODE"
        is Serial -> "SERIAL"
        is Clip -> "CLIP"
        else -> null
    }
}
