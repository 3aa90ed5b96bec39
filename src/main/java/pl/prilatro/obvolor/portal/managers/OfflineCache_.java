/*
 * Provides one shared OfflineCache per process, created lazily with the application context. It is
 * given an OfflineCacheStorage_ bound to the "OfflineCacheStorage" preferences file. The notifier
 * is swapped out during construction and restored, as for the other managers.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfflineCache_
    extends OfflineCache {

    private Context context_;
    private Object rootFragment_;

    private static OfflineCache_ instance_;

    private OfflineCache_(Context context) {
        context_ = context;
    }

    private OfflineCache_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static OfflineCache_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OfflineCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // A new preferences helper is created here and kept in the storage field. Later reads and
        // writes by OfflineCache go through it.
        storage = new OfflineCacheStorage_(context_);
    }

}
