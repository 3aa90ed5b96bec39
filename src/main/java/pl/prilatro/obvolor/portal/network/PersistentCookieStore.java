/*
 * Mirrors an in-memory CookieStore into shared preferences. Every add, remove and removeAll
 * changes both stores, while reads go only to memory. Each cookie is kept as JSON under a
 * domain|path|name key, together with the time it was saved, so its remaining max age can be
 * worked out on the next start. The constructor loads every stored entry back into memory, and all
 * public methods synchronize on this store.
 */
package pl.prilatro.obvolor.portal.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cookie store kept in shared preferences, so the API session cookies survive a restart.
 * Expired cookies are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {
    private final CookieStore store = new CookieManager().getCookieStore();
    private final SharedPreferences preferences;

    public PersistentCookieStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Loaded cookies go straight to the in-memory store, so loading rewrites nothing in
        // preferences. Entries that fail to decode or have run out are not loaded.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            HttpCookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null && !cookie.hasExpired()) {
                store.add(uriOf(cookie), cookie);
            }
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
        String key = keyOf(cookie);
        // An already expired cookie, such as one with max age 0, deletes its saved entry instead
        // of being written.
        if (cookie.hasExpired()) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, encode(uri, cookie)).apply();
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        preferences.edit().remove(keyOf(cookie)).apply();
        return store.remove(uri, cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        preferences.edit().clear().apply();
        return store.removeAll();
    }

    private static String keyOf(HttpCookie cookie) {
        // The same key is used by add and remove, so a later cookie with the same domain, path and
        // name replaces the saved one.
        return cookie.getDomain() + "|" + cookie.getPath() + "|" + cookie.getName();
    }

    private static URI uriOf(HttpCookie cookie) {
        String domain = cookie.getDomain() == null ? "" : cookie.getDomain();
        if (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        // Rebuilds a URI for loading. A leading dot is dropped from the domain and a missing path
        // becomes the root, so a dotted domain with no path yields http, the domain without its
        // dot, and the root path.
        return URI.create("http://" + domain + (cookie.getPath() == null ? "/" : cookie.getPath()));
    }

    private static String encode(URI uri, HttpCookie cookie) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", cookie.getName());
            json.put("value", cookie.getValue());
            json.put("domain", cookie.getDomain() != null ? cookie.getDomain() : uri.getHost());
            json.put("path", cookie.getPath() != null ? cookie.getPath() : "/");
            json.put("maxAge", cookie.getMaxAge());
            json.put("savedAt", System.currentTimeMillis());
            json.put("secure", cookie.getSecure());
            json.put("httpOnly", cookie.isHttpOnly());
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private static HttpCookie decode(String text) {
        try {
            JSONObject json = new JSONObject(text);
            HttpCookie cookie = new HttpCookie(json.getString("name"), json.getString("value"));
            cookie.setDomain(json.optString("domain", null));
            cookie.setPath(json.optString("path", "/"));
            long maxAge = json.optLong("maxAge", -1);
            // A negative max age, meaning no expiry, keeps HttpCookie's default. Otherwise the
            // saved max age is cut by the whole seconds since savedAt and floored at zero: a
            // cookie saved with 3600 and read 600 seconds later gets 3000.
            if (maxAge >= 0) {
                long elapsed = (System.currentTimeMillis() - json.optLong("savedAt", 0)) / 1000;
                cookie.setMaxAge(Math.max(0, maxAge - elapsed));
            }
            cookie.setSecure(json.optBoolean("secure"));
            cookie.setHttpOnly(json.optBoolean("httpOnly"));
            return cookie;
        } catch (JSONException | IllegalArgumentException e) {
            // Text that is not valid JSON, lacks a name or value, or holds an illegal cookie name
            // gives null, which the constructor skips.
            return null;
        }
    }
}
