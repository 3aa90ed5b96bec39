/*
 * Builds OfflineItemsAdapter instances from a context, filling the inherited fields: image padding
 * from a dimension resource, and the image loader, offline and watched managers and strings
 * through their getInstance_ factories. Both constructors end in init_, so each instance is filled
 * before use.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.WatchedOfflineManager_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class OfflineItemsAdapter_
    extends OfflineItemsAdapter
{

  private Context context_;
  private Object rootFragment_;

  private OfflineItemsAdapter_(Context context) {
    context_ = context;
    init_();
  }

  private OfflineItemsAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static OfflineItemsAdapter_ getInstance_(Context context) {
    return new OfflineItemsAdapter_(context);
  }

  public static OfflineItemsAdapter_ getInstance_(Context context, Object rootFragment) {
    return new OfflineItemsAdapter_(context, rootFragment);
  }

  private void init_() {
    Resources resources_ = context_.getResources();
    padding = resources_.getDimensionPixelSize(R.dimen.tab2);
    imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
    offlineManager = OfflineManager_.getInstance_(context_);
    strings = Strings_.getInstance_(context_);
    watchedOfflineManager = WatchedOfflineManager_.getInstance_(context_, rootFragment_);
    // Set only when the context is an Activity; otherwise the field keeps its previous value, null
    // on a new instance.
    if (context_ instanceof Activity) {
      activity = ((Activity) context_);
    }
  }

  /**
   * Fetches every dependency again for the new context; the root fragment given at creation is
   * kept.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
