/*
 * Sends player tracking data through a Retrofit connector built for whatever server setupTracking
 * names. setupTracking must run first, because api stays null until then. Each of the two senders
 * turns its arguments into an ordered string map, leaving out nulls, and returns a Completable
 * that makes the request on the IO scheduler.
 */
package pl.prilatro.obvolor.portal.network.analytics;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import pl.obvolor.player.tracker.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Client of the player tracking server: opens a session (init.gif) and sends its events
 * (events.gif) to the server the playback's tracking settings name.
 */
public class TrackingClient {
    protected Context context;
    /**
     * Replaced on every setupTracking call, so later calls go to the newest server.
     */
    private TrackingConnector api;

    public void setup() {
    }

    /**
     * Points the client at the tracking server of the current playback.
     */
    public void setupTracking(String url) {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is appended when
        // missing.
        String baseUrl = url.endsWith("/") ? url : url + "/";
        // Each call builds a fresh OkHttpClient and Retrofit instance.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TrackingConnector.class);
    }

    public Completable initializeSession(String sessionId, String deviceId, int customerId, Long duration,
                                         Integer subscriberId, String productId, String productType, String url,
                                         String version, String rendererType, String mimeType, String platform,
                                         String terminal, String playerVersion, String os, String osVersion,
                                         String maker, String agent, String agentVersion, String referrer) {
        // LinkedHashMap keeps the parameters in the order they are put. Nullable ones such as
        // duration, subscriberId or referrer are dropped when null, while customerId is an int and
        // is always sent.
        Map<String, String> params = new LinkedHashMap<>();
        put(params, Constants.SESSION_ID, sessionId);
        put(params, Constants.DEVICE_ID, deviceId);
        put(params, Constants.CUSTOMER_ID, customerId);
        put(params, Constants.DURATION, duration);
        put(params, Constants.SUBSCRIBER_ID, subscriberId);
        put(params, Constants.PRODUCT_ID, productId);
        // This key is a literal string, unlike the others, which come from Constants.
        put(params, "productType", productType);
        put(params, Constants.URL, url);
        put(params, Constants.VERSION, version);
        put(params, Constants.RENDERER_TYPE, rendererType);
        put(params, Constants.MIME_TYPE, mimeType);
        put(params, Constants.PLATFORM, platform);
        put(params, Constants.TERMINAL, terminal);
        put(params, Constants.PLAYER_VERSION, playerVersion);
        put(params, Constants.OS, os);
        put(params, Constants.OS_VERSION, osVersion);
        put(params, Constants.MAKER, maker);
        put(params, Constants.AGENT, agent);
        put(params, Constants.AGENT_VERSION, agentVersion);
        put(params, Constants.REFERRER, referrer);
        // Nothing is sent until the Completable is subscribed, and the request then runs on the IO
        // scheduler.
        return api.initializeSession(params).subscribeOn(Schedulers.io());
    }

    public Completable sendSessionEvent(String sessionId, int customerId, String version, long sessionDuration,
                                        String events) {
        Map<String, String> params = new LinkedHashMap<>();
        put(params, Constants.SESSION_ID, sessionId);
        put(params, Constants.CUSTOMER_ID, customerId);
        put(params, Constants.VERSION, version);
        // sessionDuration and customerId are primitives, so they are always present; events is
        // sent as one string.
        put(params, Constants.SESSION_DURATION, sessionDuration);
        put(params, Constants.EVENTS, events);
        return api.sendSessionEvent(params).subscribeOn(Schedulers.io());
    }

    /**
     * Null values are left out of the request.
     */
    private static void put(Map<String, String> params, String key, Object value) {
        // String.valueOf turns numbers into decimal text, so customerId 42 is sent as 42.
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
    }
}
