/*
 * Static helpers that turn values into text: JSON through the Gson shared with the REST client, a
 * line-per-key dump of a Bundle, an HH:mm time range in local time, and a live asset id made from
 * a number and a normalized name.
 */
package pl.prilatro.obvolor.portal.utils;

import android.os.Bundle;

import com.google.gson.Gson;

import org.threeten.bp.Instant;
import org.threeten.bp.format.DateTimeFormatter;

import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.network.BaseRestClient;

public class ToStringHelper {

    static final DateTimeFormatter hour =  DateTimeFormatter.ofPattern("HH:mm");

    private static final Gson gson = BaseRestClient.getGson();

    /**
     * synchronized makes every call take the class lock around the one shared Gson; a null object
     * yields the text null.
     */
    synchronized public static String toJson(Object object) {
        return object != null ? gson.toJson(object) : "null";
    }

    /**
     * A null bundle returns null, an empty one an empty string.
     */
    public static String toString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append("key: ").append(key).append(" -> ").append(bundle.get(key)).append('\n');
        }
        return sb.toString();
    }

    public static String formatSinceTillTime(Instant since, Instant till) {
        String result = null;
        // Both instants must be non-null and at least one second past the epoch, otherwise null is
        // returned; e.g. 18:00 and 19:30 local give "18:00 - 19:30".
        if (since != null && since.toEpochMilli() >= 1000 && till != null && till.toEpochMilli() >= 1000) {
            result = String.format("%s - %s",
                    hour.format(TimeProvider.get().toLocal(since)),
                    hour.format(TimeProvider.get().toLocal(till))
            );
        }
        return result;
    }

    /**
     * produce live asset id, e.g. 1236_live_tvp
     */
    public static String formatLiveAssetId(Integer id, String str) {
        // A null id or name is concatenated as the text null, e.g. 12 with a null name gives
        // 12_live_null.
        return id + "_live_" + normalizeAssetName(str);
    }

    private static String normalizeAssetName(String str) {
        if (str == null) {
            return null;
        }
        // Strips everything but ASCII letters, digits and spaces, lowercases, then makes each
        // space an underscore, e.g. "News Channel 2!" becomes "news_channel_2".
        return str.replaceAll("[^A-Za-z0-9 ]", "").toLowerCase().replaceAll(" ", "_");
    }

    public static Gson getGson() {
        return gson;
    }

}
