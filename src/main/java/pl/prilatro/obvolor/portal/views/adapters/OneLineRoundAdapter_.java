/*
 * Creates OneLineRoundAdapter instances from a context and fills the image loader, badge, cover
 * and action helpers through their getInstance_ factories. Item width and height stay at zero, so
 * tiles keep their layout size until both are set on the adapter.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class OneLineRoundAdapter_
    extends OneLineRoundAdapter
{

  private Context context_;
  private Object rootFragment_;

  private OneLineRoundAdapter_(Context context) {
    context_ = context;
    init_();
  }

  private OneLineRoundAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static OneLineRoundAdapter_ getInstance_(Context context) {
    return new OneLineRoundAdapter_(context);
  }

  public static OneLineRoundAdapter_ getInstance_(Context context, Object rootFragment) {
    return new OneLineRoundAdapter_(context, rootFragment);
  }

  private void init_() {
    imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
    badgeHelper = BadgeHelper_.getInstance_(context_);
    coverHelper = CoverHelper_.getInstance_(context_);
    actionHelper = ActionHelper_.getInstance_(context_);
  }

  /**
   * Swaps in the new context and fetches all four helpers again for it; the root fragment given at
   * creation is kept.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
