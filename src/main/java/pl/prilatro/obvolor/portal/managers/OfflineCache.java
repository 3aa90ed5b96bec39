/*
 * Each getter reads one string preference from storage, and each putter writes one string through
 * an editor. Objects go through a Gson derived from the API's Gson. A null object is written as an
 * empty string, which read turns back into null, and unreadable JSON also reads as null instead of
 * throwing.
 */
package pl.prilatro.obvolor.portal.managers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.text.Regex;

import org.threeten.bp.ZonedDateTime;

import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo;
import pl.prilatro.obvolor.portal.models.CoverImage;
import pl.prilatro.obvolor.portal.network.BaseRestClient;
import pl.prilatro.obvolor.portal.utils.LanguageHelper;

import timber.log.Timber;

/**
 * Keeps the last API info, subscriber, language, tenant logo and channel covers in the
 * OfflineCacheStorage preferences as JSON, so the app can start from them without the network.
 */
public class OfflineCache {

    /**
     * isAmbTenant compares this value, ignoring case, with the cached subscriber's tenant.
     */
    private static final String AMB_TENANT = "amb";

    // The API's Gson, plus the two value types of the domain models it has no adapter for.
    private static final Gson gson = BaseRestClient.getGson().newBuilder()
            .registerTypeAdapter(Regex.class, (JsonSerializer<Regex>) (src, type, context) -> new JsonPrimitive(src.getPattern()))
            .registerTypeAdapter(Regex.class, (JsonDeserializer<Regex>) (json, type, context) -> new Regex(json.getAsString()))
            .registerTypeAdapter(ZonedDateTime.class, (JsonSerializer<ZonedDateTime>) (src, type, context) -> new JsonPrimitive(src.toString()))
            .registerTypeAdapter(ZonedDateTime.class, (JsonDeserializer<ZonedDateTime>) (json, type, context) -> ZonedDateTime.parse(json.getAsString()))
            .create();

    protected OfflineCacheStorage_ storage;

    public ApiInfo getApiInfo() {
        return read(storage.apiInfo().get(), ApiInfo.class);
    }

    public void putApiInfo(ApiInfo apiInfo) {
        // A null apiInfo stores an empty string, so a later getApiInfo returns null.
        storage.edit().apiInfo().put(apiInfo == null ? "" : gson.toJson(apiInfo)).apply();
    }

    public SubscriberDetail getSubscriber() {
        return read(storage.subscriber().get(), SubscriberDetail.class);
    }

    public void putSubscriber(SubscriberDetail subscriber) {
        storage.edit().subscriber().put(subscriber == null ? "" : gson.toJson(subscriber)).apply();
    }

    /**
     * The chosen language, or the flavour's default until one is chosen.
     */
    public String getLanguage() {
        String language = storage.language().get();
        // An empty stored value counts as no choice, so putLanguage("") falls back to the flavour
        // default.
        return TextUtils.isEmpty(language) ? LanguageHelper.getFlavourBasedDefaultLanguageTag() : language;
    }

    public void putLanguage(String language) {
        storage.edit().language().put(language).apply();
    }

    public String getTenantLogoUrl() {
        String url = storage.tenantLogoUrl().get();
        // The empty string that putTenantLogoUrl writes for null comes back here as null.
        return TextUtils.isEmpty(url) ? null : url;
    }

    public void putTenantLogoUrl(String url) {
        storage.edit().tenantLogoUrl().put(url == null ? "" : url).apply();
    }

    public boolean isAmbTenant() {
        // The whole subscriber is deserialised on each call. The result is false when no
        // subscriber is cached or its tenant is null.
        SubscriberDetail subscriber = getSubscriber();
        return subscriber != null && AMB_TENANT.equalsIgnoreCase(subscriber.getTenant());
    }

    public List<CoverImage> getCoverImages() {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds CoverImage
        // objects rather than maps.
        return read(storage.coverImages().get(), new TypeToken<List<CoverImage>>() {}.getType());
    }

    public void putCoverImages(List<CoverImage> coverImages) {
        storage.edit().coverImages().put(coverImages == null ? "" : gson.toJson(coverImages)).apply();
    }

    // An empty or unreadable value reads as null.
    private static <T> T read(String json, java.lang.reflect.Type type) {
        // This covers both a key that was never written and the empty string the putters store for
        // null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson reports malformed or mismatched JSON with unchecked exceptions such as
            // JsonSyntaxException, so the catch below turns a corrupt or outdated entry into an
            // absent one.
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            Timber.e(e, "Unreadable offline cache entry");
            return null;
        }
    }
}
