/*
 * Sets up a CatalogListAdapter with its badge helper, image loader and cover helper, each obtained
 * from the stored context through the helpers' getInstance_ factories.
 */
package pl.prilatro.obvolor.portal.ui.vod;

import android.content.Context;

import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class CatalogListAdapter_ extends CatalogListAdapter {

  private Context context_;
  private Object rootFragment_;

  private CatalogListAdapter_(Context context) {
    context_ = context;
    init_();
  }

  private CatalogListAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static CatalogListAdapter_ getInstance_(Context context) {
    return new CatalogListAdapter_(context);
  }

  public static CatalogListAdapter_ getInstance_(Context context, Object rootFragment) {
    return new CatalogListAdapter_(context, rootFragment);
  }

  private void init_() {
    badgeHelper = BadgeHelper_.getInstance_(context_);
    imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
    coverHelper = CoverHelper_.getInstance_(context_);
  }

  /**
   * Swaps the context and obtains all three helpers again from it; holders already created keep
   * the image loader they were given.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
