/*
 * Builds one Gson for all legacy clients and hands it out both statically and through a lazy
 * instance field. It also reaches the API's cookie store through Koin so the session can be
 * cleared. Products are read by their type field, maps go through LinkedHashMapTypeAdapterFactory,
 * and Instant values go through InstantTypeAdapter.
 */
package pl.prilatro.obvolor.portal.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.net.CookieStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.java.KoinJavaComponent;

import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.LinkedHashMapTypeAdapterFactory;
import pl.prilatro.obvolor.portal.utils.RuntimeTypeAdapterFactory;

/**
 * Base of the legacy REST clients: the Gson they read the API's JSON with.
 */
public class BaseRestClient {

    /**
     * Built once when the class loads. The date format only affects java.util.Date fields, since
     * Instant has its own adapter with no pattern. HTML escaping is off, so written text keeps
     * characters such as < and & as they are.
     */
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapterFactory(getProductTypeAdapterFactory())
            .registerTypeAdapterFactory(new LinkedHashMapTypeAdapterFactory())
            .registerTypeAdapter(Instant.class, new InstantTypeAdapter())
            .disableHtmlEscaping()
            .create();

    /**
     * Every instance's lazy field yields the same static Gson.
     */
    protected final Lazy<Gson> gson = LazyKt.lazy(BaseRestClient::getGson);

    /**
     * A Product is read as the class its "type" names: "LIVE" as Epg, "PROGRAMME" as EpgProgram.
     */
    public static TypeAdapterFactory getProductTypeAdapterFactory() {
        return RuntimeTypeAdapterFactory
                .of(Product.class, "type", true)
                .registerSubtype(Epg.class, "LIVE")
                .registerSubtype(EpgProgram.class, "PROGRAMME");
    }

    public static Gson getGson() {
        return GSON;
    }

    public void setup() {
    }

    /**
     * The cookie store the API's HTTP client keeps its cookies in (the app's persistent one).
     */
    public CookieStore getCookieStore() {
        return KoinJavaComponent.<CookieStore>get(CookieStore.class);
    }

    public void clearCookies() {
        getCookieStore().removeAll();
    }
}
