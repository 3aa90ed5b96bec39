/*
 * Declares the two Retrofit calls to the tracking server and the serializer for the events query
 * value. Each call returns an RxJava Completable, which completes on a successful HTTP response
 * and signals an error otherwise. Nothing is sent until the Completable is subscribed to. Neither
 * call carries a response body back to the caller.
 */
package com.ixdador.tracking.service

import com.ixdador.tracking.model.TrackingEventData
import io.reactivex.Completable
import org.json.JSONArray
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The tracking server's two endpoints, addressed by full URL (init.gif and events.gif under the
 * session's trackingServerUrl). Null query values are left out of the request.
 */
interface TrackingRemoteService {

    @GET
    fun sendSessionInitRequest(
        @Url initUrl: String,
        @Query("sessionId") sessionId: String,
        @Query("deviceId") deviceId: String,
        @Query("customerId") customerId: Int,
        @Query("duration") duration: Int,
        @Query("subscriberId") subscriberId: String?,
        @Query("subscriberProfileId") subscriberProfileId: String?,
        @Query("productId") productId: String,
        @Query("productType") productType: String,
        @Query("productTitle") productTitle: String?,
        @Query("url") url: String,
        @Query("rendererType") rendererType: String,
        @Query("mimeType") mimeType: String?,
        @Query("referrer") referrer: String?,
        @Query("platform") platform: String?,
        @Query("terminal") terminal: String?,
        @Query("playerVersion") playerVersion: String?,
        @Query("os") os: String?,
        @Query("osVersion") osVersion: String?,
        @Query("maker") maker: String?,
        @Query("agent") agent: String?,
        @Query("agentVersion") agentVersion: String?,
        @Query("version") trackingApiVersion: String
    ): Completable

    /**
     * The secondsPlayed argument is sent as sessionDuration. The serialized events are URL-encoded
     * into the query string, so a large batch makes a long URL.
     */
    @GET
    fun sendEvents(
        @Url eventsUrl: String,
        @Query("sessionId") sessionId: String,
        @Query("customerId") customerId: Int,
        @Query("version") apiVersion: String,
        @Query("sessionDuration") secondsPlayed: Int,
        @Query("events") eventsJson: String
    ): Completable

    /**
     * Kept in the companion, outside the interface's methods, so Retrofit does not turn it into a
     * request.
     */
    companion object {

        /**
         * One JSON array per event, in buffer order: [type id, session offset s, media offset s, value].
         */
        internal fun serializeEvents(events: List<TrackingEventData>): String {
            // Builds an array of arrays, so one event with type id 3, session offset 12, media
            // offset 5 and value 1 gives [[3,12,5,1]], and an empty list gives [].
            val json = JSONArray()
            events.forEach {
                json.put(
                    JSONArray()
                        .put(it.eventType.id.toInt())
                        .put(it.sessionOffsetSec)
                        .put(it.mediaOffsetSec)
                        .put(it.value)
                )
            }
            return json.toString()
        }
    }
}
