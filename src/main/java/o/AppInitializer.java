/*
 * Sets up app-wide state from the Firebase app's context: it stores the context and registers it
 * along with a default listener. Only when runtime info is given does it start activity lifecycle
 * tracking, running the registrar on the background executor. It then warms threads.
 */
package o;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

public class AppInitializer {
  public AppInitializer(FirebaseApp app, RuntimeInfo runtime, Executor backgroundExecutor) {
    Context appContext = app.getApplicationContext();
    ContextHolder.get().setContext(appContext);

    ComponentRegistry componentRegistry = ComponentRegistry.getInstance();
    componentRegistry.register(appContext);
    componentRegistry.register(new DefaultListener());

    if (runtime != null) {
      LifecycleTracker activityManager = LifecycleTracker.getInstance();
      activityManager.registerActivityLifecycleCallbacks(appContext);

      backgroundExecutor.execute(new LifecycleTracker.Registrar(activityManager));
    }

    ThreadWarmer.get().warm();
  }
}
