/*
 * Provides one shared OfflineManager per process, built lazily with the application context. init_
 * gives it its own OfflineStateStorage_ and the system NotificationManager. It also wires shared
 * instances of the API client, OfflineContentManager_, LoginManager_, EventBus and ToastUtils,
 * then calls setup.
 */
package pl.prilatro.obvolor.portal.managers;

import android.app.NotificationManager;
import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class OfflineManager_
    extends OfflineManager {

    private Context context_;
    private Object rootFragment_;

    private static OfflineManager_ instance_;

    private OfflineManager_(Context context) {
        context_ = context;
    }

    private OfflineManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static OfflineManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OfflineManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        stateStorage = new OfflineStateStorage_(context_);
        notificationManager = ((NotificationManager) context_.getSystemService(Context.NOTIFICATION_SERVICE));
        client = IxdaDorClient_.getInstance_(context_);
        // Going through OfflineContentManager_.getInstance_ means the offline_files directory is
        // created before this manager's setup runs.
        offlineContentManager = OfflineContentManager_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        toastUtils = ToastUtils_.getInstance_(context_);
        context = context_;
        // setup runs last, after every field including context has been assigned, so it may use
        // any of them.
        setup();
    }

}
