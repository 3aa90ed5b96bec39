/*
 * Creates PhoneBottomSpace decorations whose bottom space is read, in pixels, from a dimension
 * resource of the given context. Both constructors run init_, so the size is set before the
 * decoration is used.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;
import android.content.res.Resources;

import pl.prilatro.obvolor.portal.R;

public final class PhoneBottomSpace_
    extends PhoneBottomSpace
{

  private Context context_;
  private Object rootFragment_;

  private PhoneBottomSpace_(Context context) {
    context_ = context;
    init_();
  }

  private PhoneBottomSpace_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static PhoneBottomSpace_ getInstance_(Context context) {
    return new PhoneBottomSpace_(context);
  }

  public static PhoneBottomSpace_ getInstance_(Context context, Object rootFragment) {
    return new PhoneBottomSpace_(context, rootFragment);
  }

  private void init_() {
    Resources resources_ = context_.getResources();
    spaceSize = resources_.getDimensionPixelSize(R.dimen.size_6dp);
  }

  /**
   * Reads the size again from the new context's resources, so the value matches that context.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
