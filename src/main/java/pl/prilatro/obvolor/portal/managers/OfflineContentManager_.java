/*
 * Gives one shared OfflineContentManager per process, built lazily from the application context.
 * Its ImageLoaderBridge is taken from that class's shared instance, and then setup creates the
 * download directory.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class OfflineContentManager_
    extends OfflineContentManager {

    private Context context_;
    private Object rootFragment_;

    private static OfflineContentManager_ instance_;

    private OfflineContentManager_(Context context) {
        context_ = context;
    }

    private OfflineContentManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static OfflineContentManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OfflineContentManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        // context must be assigned before setup, because setup reaches getStorage, which calls
        // context.getFilesDir().
        context = context_;
        setup();
    }

}
