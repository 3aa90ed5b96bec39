/*
 * Provides one process-wide FavoritesManager, built on first request and given the login manager,
 * API client, error manager and string helper before it is returned.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class FavoritesManager_
		extends FavoritesManager {

	private Context context_;
	private Object rootFragment_;

	private static FavoritesManager_ instance_;

	private FavoritesManager_(Context context) {
		context_ = context;
	}

	private FavoritesManager_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static FavoritesManager_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new FavoritesManager_(context.getApplicationContext());
			// instance_ is assigned before the collaborators are looked up, so a nested
			// getInstance_ call made during that lookup gets this same object instead of a second
			// one.
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		loginManager = LoginManager_.getInstance_(context_);
		client = IxdaDorClient_.getInstance_(context_);
		errorManager = ErrorManager_.getInstance_(context_);
		strings = Strings_.getInstance_(context_);
	}

}
