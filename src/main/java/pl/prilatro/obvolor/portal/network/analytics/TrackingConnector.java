/*
 * Retrofit GET endpoints that start a session and send session events, passing all data as query
 * parameters and reporting only completion or failure.
 */
package pl.prilatro.obvolor.portal.network.analytics;

import io.reactivex.Completable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TrackingConnector {

    @GET("/init.gif")
    Completable initializeSession(@QueryMap Map<String, String> params);

    @GET("/events.gif")
    Completable sendSessionEvent(@QueryMap Map<String, String> params);

}
