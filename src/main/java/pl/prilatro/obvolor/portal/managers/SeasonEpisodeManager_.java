/*
 * Provides a single shared SeasonEpisodeManager built on the application context and wires its
 * error manager, strings, client and bus. The calls that start a request run on a background
 * executor, while success and error handling is queued back onto the UI thread through
 * UiThreadExecutor. loadSeasons and both notify methods assert that they are called on the UI
 * thread. Together these keep the loader map and the pending set changed on the UI thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class SeasonEpisodeManager_
    extends SeasonEpisodeManager
{

    private static SeasonEpisodeManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private SeasonEpisodeManager_(Context context) {
        context_ = context;
    }

    private SeasonEpisodeManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The singleton is kept in a static field, so it holds the application context rather than the
     * caller's. The view-change notifier is set aside while the instance is built, so building it
     * does not register with a view being set up, and is restored afterwards.
     */
    public static SeasonEpisodeManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SeasonEpisodeManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
    }

    /**
     * The result handlers below hand off to the base logic as UI-thread tasks with no delay.
     */
    @Override
    protected void onLoadSeasonsError(final int id, final ApiException e) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SeasonEpisodeManager_.super.onLoadSeasonsError(id, e);
            }

        }, 0L);
    }

    @Override
    protected void updateSeasons(final int id, final List<Season> seasons) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SeasonEpisodeManager_.super.updateSeasons(id, seasons);
            }

        }, 0L);
    }

    @Override
    protected void onLoadEpisodesError(final int serialId, final int seasonId, final Throwable t) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SeasonEpisodeManager_.super.onLoadEpisodesError(serialId, seasonId, t);
            }

        }, 0L);
    }

    @Override
    protected void updateEpisodes(final int serialId, final int seasonId, final List<Episode> episodes) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SeasonEpisodeManager_.super.updateEpisodes(serialId, seasonId, episodes);
            }

        }, 0L);
    }

    /**
     * Season requests share the serial "seasons_task_sid", so the executor starts them one after
     * another.
     */
    @Override
    protected void loadSeasonsInBkg(final int serialId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "seasons_task_sid") {

            @Override
            public void execute() {
                try {
                    SeasonEpisodeManager_.super.loadSeasonsInBkg(serialId);
                } catch (Throwable e) {
                    // A Throwable thrown while starting the request goes to the thread's default
                    // uncaught-exception handler instead of being lost inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void loadEpisodesInBkg(final int serialId, final int seasonId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    SeasonEpisodeManager_.super.loadEpisodesInBkg(serialId, seasonId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Calling it off the UI thread fails the thread check before any state changes.
     */
    @Override
    public void loadSeasons(final int id) {
        BackgroundExecutor.checkUiThread();
        super.loadSeasons(id);
    }

    @Override
    protected void notifySeasonsChanged(final int id, final Integer seasonId) {
        BackgroundExecutor.checkUiThread();
        super.notifySeasonsChanged(id, seasonId);
    }

    @Override
    protected void notifyEpisodesChanged(final int serialId, final int seasonId) {
        BackgroundExecutor.checkUiThread();
        super.notifyEpisodesChanged(serialId, seasonId);
    }

}
