/*
 * Singleton subclass that injects the client, bus and errorManager and moves work between threads.
 * loadRecommendations must be called on the UI thread, the request is started on a background
 * executor, and updateProduct and onLoadError are reposted to the UI thread. As a result, the
 * changes these paths make to the products map happen on the UI thread.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.models.Recommendations;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class ProductRecommendationsManager_ extends ProductRecommendationsManager {
  private Context context;
  private Object rootFragment;

  private static ProductRecommendationsManager_ instance;

  private ProductRecommendationsManager_(Context context) {
    this.context = context;
  }

  private ProductRecommendationsManager_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
  }

  /**
   * Builds the single instance on the first call and keeps the application context, not the
   * context passed in; later calls return the same instance whatever context they get.
   */
  public static ProductRecommendationsManager_ getInstance_(Context context) {
    if (instance == null) {
      // Clears the current view-change notifier while init_ runs and restores the previous one
      // afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new ProductRecommendationsManager_(context.getApplicationContext());
      instance.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void init_() {
    client = IxdaDorClient_.getInstance_(context);
    bus = EventBus_.getInstance_(context);
    errorManager = ErrorManager_.getInstance_(context);
  }

  @Override
  protected void onLoadError(final int id, final Throwable e) {
    // Reposted with zero delay even when already on the UI thread, so it runs after the current UI
    // task.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ProductRecommendationsManager_.super.onLoadError(id, e);
      }
    }, 0L);
  }

  @Override
  protected void updateProduct(final int id, final Recommendations value) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        ProductRecommendationsManager_.super.updateProduct(id, value);
      }
    }, 0L);
  }

  @Override
  protected void loadProductInBkg(final int id) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        // Exceptions thrown while starting the request go to the thread's default
        // uncaught-exception handler.
        try {
          ProductRecommendationsManager_.super.loadProductInBkg(id);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void loadRecommendations(final int id) {
    // Fails when called from a thread other than the UI thread.
    BackgroundExecutor.checkUiThread();
    super.loadRecommendations(id);
  }
}
