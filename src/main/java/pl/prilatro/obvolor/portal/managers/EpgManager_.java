/*
 * Keeps one process-wide EpgManager built on the application context, wires its collaborators and
 * then calls setup(). Error and update callbacks from loading all channels are queued onto the
 * main thread before the base logic runs. notifyChanged checks that it is called on the main
 * thread before delegating. All state lives in the superclass fields set by init_.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.models.Epgs;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class EpgManager_
    extends EpgManager
{

    private static EpgManager_ instance_;
    private Context context;
    private Object rootFragment;

    private EpgManager_(Context context) {
        this.context = context;
    }

    private EpgManager_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    /**
     * The first call creates the instance, and later calls return it whatever context they pass.
     * There is no locking around the null check.
     */
    public static EpgManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is set to null while the manager is built and restored
            // afterwards, so construction does not register with whichever notifier is current.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EpgManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        preferencesManager = new PreferencesManager_(context);
        bus = EventBus_.getInstance_(context);
        client = IxdaDorClient_.getInstance_(context);
        epgLiveManager = EpgLiveManager_.getInstance_(context);
        errorManager = ErrorManager_.getInstance_(context);
        timeProvider = TimeProvider_.getInstance_(context);
        // setup() runs only after every collaborator field is assigned, so it can use any of them.
        setup();
    }

    @Override
    protected void loadAllChannelsError(final Throwable e, final long requestId) {
        // The call is queued to the main thread with an empty id and no delay, so the base error
        // handling never runs on the loading thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EpgManager_.super.loadAllChannelsError(e, requestId);
            }

        }
        , 0);
    }

    @Override
    protected void updateAllChannels(final long requestId, final Epgs liveList, final Epgs visibleEpgs) {
        // The live list and visible EPGs are handed to the base update on the main thread, in the
        // order the requests posted them.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                EpgManager_.super.updateAllChannels(requestId, liveList, visibleEpgs);
            }

        }
        , 0);
    }

    @Override
    protected void notifyChanged() {
        // checkUiThread throws when the caller is off the main thread, so listeners reached from
        // the base notifyChanged are always notified on the main thread.
        BackgroundExecutor.checkUiThread();
        super.notifyChanged();
    }

}
