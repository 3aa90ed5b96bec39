/*
 * Keeps one ImageLoaderBridge for the whole process. The first getInstance_ call builds it with
 * the application context and runs init_ to fill its inherited fields; later calls return the same
 * object whatever context they pass.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

public final class ImageLoaderBridge_
		extends ImageLoaderBridge {

	private Context context_;
	private Object rootFragment_;

	private static ImageLoaderBridge_ instance_;

	private ImageLoaderBridge_(Context context) {
		context_ = context;
	}

	private ImageLoaderBridge_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static ImageLoaderBridge_ getInstance_(Context context) {
		if (instance_ == null) {
			// The view-change notifier is cleared while the instance is built and restored
			// afterwards, as in the other singleton accessors.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new ImageLoaderBridge_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	/**
	 * Fills the inherited restClient with the IxdaDorClient_ singleton and sets the inherited
	 * context. This happens before the first getInstance_ returns, so callers never see these
	 * fields unset.
	 */
	private void init_() {
		restClient = IxdaDorClient_.getInstance_(context_);
		this.context = context_;
	}

}
