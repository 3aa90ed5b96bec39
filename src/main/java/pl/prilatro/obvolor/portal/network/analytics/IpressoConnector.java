/*
 * Retrofit interface declaring the analytics endpoints. Each method POSTs its body as JSON through
 * the Gson converter and returns the full Response inside an Observable, so callers can read the
 * HTTP status alongside the parsed envelope.
 */
package pl.prilatro.obvolor.portal.network.analytics;

import io.reactivex.Observable;

import java.util.List;

import pl.prilatro.obvolor.portal.models.IpressoBaseActivityRequest;
import pl.prilatro.obvolor.portal.models.IpressoContactAnonymousCreate;
import pl.prilatro.obvolor.portal.models.IpressoContactAnonymousCreateResponse;
import pl.prilatro.obvolor.portal.models.IpressoContactCreateResponseData;
import pl.prilatro.obvolor.portal.models.IpressoContactFind;
import pl.prilatro.obvolor.portal.models.IpressoContactMerge;
import pl.prilatro.obvolor.portal.models.IpressoSetPushToken;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IpressoConnector {

    /**
     * Every path starts with this versioned prefix; its leading slash makes each path absolute to
     * the base URL's host.
     */
    String API_PREFIX = "/ipmobileapi/2";

    /**
     * Raw response type, so callers get no typed data from activityAdd.
     */
    @POST(API_PREFIX + "/activityAdd")
    Observable<Response<IpressoContactAnonymousCreateResponse>> activityAdd(@Body IpressoBaseActivityRequest body);

    @POST(API_PREFIX + "/contactAnonymousCreate")
    Observable<Response<IpressoContactAnonymousCreateResponse<IpressoContactCreateResponseData>>> contactAnonymousCreate(@Body IpressoContactAnonymousCreate body);

    @POST(API_PREFIX + "/contactFind")
    Observable<Response<IpressoContactAnonymousCreateResponse<IpressoContactCreateResponseData>>> contactFind(@Body IpressoContactFind body);

    @POST(API_PREFIX + "/contactMerge")
    Observable<Response<IpressoContactAnonymousCreateResponse<List<IpressoContactCreateResponseData>>>> contactMerge(@Body IpressoContactMerge body);

    /**
     * The endpoint is mobilePush although the method is named setPushToken; the payload is typed
     * as Object.
     */
    @POST(API_PREFIX + "/mobilePush")
    Observable<Response<IpressoContactAnonymousCreateResponse<Object>>> setPushToken(@Body IpressoSetPushToken body);
}
