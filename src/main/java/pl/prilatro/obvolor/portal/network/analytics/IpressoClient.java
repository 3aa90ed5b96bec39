/*
 * Singleton REST client for the analytics API. setup builds a Retrofit instance from the injected
 * OkHttp client and the shared Gson, and each public method forwards its body to the matching
 * IpressoConnector call. Every call subscribes on an io thread and delivers results on the Android
 * main thread. The public methods dereference api, so setup must run first, which the generated
 * IpressoClient_ does in init_.
 */
package pl.prilatro.obvolor.portal.network.analytics;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.models.IpressoBaseActivityRequest;
import pl.prilatro.obvolor.portal.models.IpressoContactAnonymousCreate;
import pl.prilatro.obvolor.portal.models.IpressoContactAnonymousCreateResponse;
import pl.prilatro.obvolor.portal.models.IpressoContactCreateResponseData;
import pl.prilatro.obvolor.portal.models.IpressoContactFind;
import pl.prilatro.obvolor.portal.models.IpressoContactMerge;
import pl.prilatro.obvolor.portal.models.IpressoSetPushToken;
import pl.prilatro.obvolor.portal.network.BaseRestClient;
import pl.prilatro.obvolor.portal.network.RxErrorHandlingCallAdapterFactory;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@EBean(scope = EBean.Scope.Singleton)
public class IpressoClient extends BaseRestClient {

    /**
     * Resolved through Koin under the ipresso_okHTTP qualifier; being static and Lazy, the lookup
     * happens on the first getValue in setup and is shared by every instance.
     */
    private static final Lazy<OkHttpClient> okHttpClient = KoinJavaComponent.inject(OkHttpClient.class, new StringQualifier("ipresso_okHTTP"));
    @Pref
    public PreferencesManager_ preferencesManager;
    protected Context context;
    /**
     * Null until setup runs; any public call made before that throws NullPointerException.
     */
    private IpressoConnector api;

    /**
     * Uses the raw response type, so its data payload is untyped. Like the other calls, the
     * request starts only when subscribed; it runs on io and its emissions arrive on the main
     * thread.
     */
    public Observable<Response<IpressoContactAnonymousCreateResponse>> activityAdd(final IpressoBaseActivityRequest body) {

        return api.activityAdd(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<IpressoContactAnonymousCreateResponse<IpressoContactCreateResponseData>>> contactAnonymousCreate(final IpressoContactAnonymousCreate body) {

        return api.contactAnonymousCreate(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<IpressoContactAnonymousCreateResponse<IpressoContactCreateResponseData>>> contactFind(final IpressoContactFind body) {

        return api.contactFind(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<IpressoContactAnonymousCreateResponse<List<IpressoContactCreateResponseData>>>> contactMerge(
            final IpressoContactMerge body
    ) {

        return api.contactMerge(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<IpressoContactAnonymousCreateResponse<Object>>> setPushToken(final IpressoSetPushToken body) {
        return api.setPushToken(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The annotation framework calls this after field injection. The base setup runs first, then
     * Retrofit is built with the error-handling Rx adapter and a Gson converter.
     */
    @Override
    @AfterInject
    public void setup() {
        super.setup();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getApiUrl())
                .client(okHttpClient.getValue())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson.getValue()))
                .build();

        api = retrofit.create(IpressoConnector.class);
    }

    /**
     * The connector paths begin with a slash, so Retrofit resolves them against this URL's host
     * root and drops any path this URL carries.
     */
    private String getApiUrl() {
        return pl.prilatro.obvolor.portal.BaseUrls.ipresso();
    }
}
