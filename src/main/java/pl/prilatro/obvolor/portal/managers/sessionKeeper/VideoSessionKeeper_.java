/*
 * Singleton form of the video session keeper. It wires the REST client and the bus from their own
 * singletons, without registering on the bus. It moves each ping request onto a BackgroundExecutor
 * task and sends the success and failure handling back to the UI thread, where the Handler and
 * session state live.
 */
package pl.prilatro.obvolor.portal.managers.sessionKeeper;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class VideoSessionKeeper_
    extends VideoSessionKeeper
{

    private Context context_;

    private VideoSessionKeeper_(Context context) {
        context_ = context;
    }

    /**
     * The first call builds the instance on the application context; later calls return it
     * whatever context they pass.
     */
    public static VideoSessionKeeper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VideoSessionKeeper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        restClient = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
    }

    private static VideoSessionKeeper_ instance_;

    /**
     * The Fragment having this view as child.
     * 
     * If the view is not used in a Fragment, rootFragment_ is null.
     */
    @SuppressWarnings("unused")
    private Object rootFragment_;

    private VideoSessionKeeper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    @Override
    protected void onPingFailed(final Integer code) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                VideoSessionKeeper_.super.onPingFailed(code);
            }

        }
        , 0);
    }

    @Override
    protected void onPingSuccess(final long sessionTimeout) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                VideoSessionKeeper_.super.onPingSuccess(sessionTimeout);
            }

        }
        , 0);
    }

    @Override
    protected void pingSession(final String videoSessionId, final String prolongUrl) {
        // Only the request setup runs on the background task; the base method already observes the
        // results on the main thread. Anything thrown is passed to the default uncaught exception
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    VideoSessionKeeper_.super.pingSession(videoSessionId, prolongUrl);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
