/*
 * Generated singleton subclass of CoverHelper. The first getInstance_ call builds it with the
 * application context and fills offlineCache from the OfflineCache_ singleton. Later calls return
 * that same instance whatever context is passed.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.OfflineCache_;

public final class CoverHelper_ extends CoverHelper {

    private Context context_;
    private Object rootFragment_;

    private static CoverHelper_ instance_;

    private CoverHelper_(Context context) {
        context_ = context;
    }

    private CoverHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static CoverHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CoverHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The cache singleton is fetched with the same application context.
        offlineCache = OfflineCache_.getInstance_(context_);
    }

}
