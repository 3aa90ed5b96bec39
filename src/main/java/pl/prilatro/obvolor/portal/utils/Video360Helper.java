/*
 * Picks a stream URL from a map of quality labels such as "720p" to URLs, matched against the
 * smaller side of the screen in pixels. pickQuality sorts labels by their numeric height, keeps
 * the numeric ones with a non-empty URL, and returns the tallest that fits the screen, or the
 * tallest overall if none fits. windowManager must be set before pickQuality or getDeviceHeight is
 * called, since the screen size is read through it.
 */
package pl.prilatro.obvolor.portal.utils;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import timber.log.Timber;

public class Video360Helper {

    protected WindowManager windowManager;

    public String pickQuality(Map<String, String> streams) {
        if (streams == null || streams.isEmpty()) {
            return null;
        } else {
            List<String> keys = Lists.newArrayList();
            keys.addAll(streams.keySet());
            // Keys are ordered highest number first, with non-numeric keys last. Two non-numeric
            // keys compare as equal, so their order is left to the sort.
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    Integer n1 = toNumber(o1);
                    Integer n2 = toNumber(o2);
                    Timber.i("compare " + o1 + ", " + o2 + ",  " + n1 + "  " + n2);
                    if (n1 != null && n2 != null) {
                        return -n1.compareTo(n2);
                    } else if (n1 != null) {
                        return -1;
                    } else if (n2 != null) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            // Labels that parse to the same number, e.g. "720p" and "0720p", share one entry; the
            // later one in sort order wins.
            Map<Integer, String> mapNumeric = Maps.newTreeMap();
            List<Integer> sortedKeys = Lists.newArrayList();
            for (String k : keys) {
                Integer n = toNumber(k);
                if (n != null && !TextUtils.isEmpty(streams.get(k))) {
                    sortedKeys.add(n);
                    mapNumeric.put(n, streams.get(k));
                }
            }
            int deviceHeight = getDeviceHeight();
            Timber.i("device height %s", deviceHeight);
            // sortedKeys runs from highest to lowest, so the first height not above the screen is
            // the best fit; e.g. 1080, 720 and 480 against an 800-pixel screen pick 720.
            for (Integer k : sortedKeys) {
                if (deviceHeight >= k) {
                    Timber.i("picked stream for %s", k);
                    return mapNumeric.get(k);
                }
            }
            // Every stream is taller than the screen here, so the first, tallest one is returned.
            if (!sortedKeys.isEmpty()) {
                return mapNumeric.get(sortedKeys.get(0));
            }

        }
        return null;
    }

    public int getDeviceHeight() {
        DisplayMetrics size = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(size);
        // Taking the smaller side makes the result the same in either orientation, e.g. 1080 for a
        // 1080x1920 screen.
        return Math.min(size.widthPixels, size.heightPixels);
    }

    private Integer toNumber(String s) {
        try {
            // Only labels ending in p are numeric; "p" alone or "hdp" fails parseInt, is logged
            // and yields null.
            if (!s.endsWith("p")) { return null; }
            s = s.substring(0, s.length() - 1);
            return Integer.parseInt(s);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

}
