/*
 * Keeps one EventBus instance for the whole process in a static field. It is created on the first
 * call and bound to the application context, so the context the caller passes in is never stored.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventBus_ extends EventBus {

	private Context context_;
	private Object rootFragment_;

	private static EventBus_ instance_;

	private EventBus_(Context context) {
		context_ = context;
	}

	private EventBus_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static EventBus_ getInstance_(Context context) {
		if (instance_ == null) {
			// Clears the current view-change notifier while the instance is built and restores it
			// afterwards, so building it has no effect on whatever notifier the caller has set.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new EventBus_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
	}

}
