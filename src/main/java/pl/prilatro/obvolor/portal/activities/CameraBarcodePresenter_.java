/*
 * Builds presenter instances whose three collaborators are fetched from their own getInstance_
 * factories using a context. Each constructor stores the context before calling init_, so the
 * collaborators exist before any presenter method runs. rebind swaps the context and fetches all
 * three again. rootFragment_ is stored but never read here.
 */
package pl.prilatro.obvolor.portal.activities;

import android.content.Context;

import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class CameraBarcodePresenter_ extends CameraBarcodePresenter {

  private Context context_;
  private Object rootFragment_;

  private CameraBarcodePresenter_(Context context) {
    context_ = context;
    init_();
  }

  private CameraBarcodePresenter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static CameraBarcodePresenter_ getInstance_(Context context) {
    return new CameraBarcodePresenter_(context);
  }

  public static CameraBarcodePresenter_ getInstance_(Context context, Object rootFragment) {
    return new CameraBarcodePresenter_(context, rootFragment);
  }

  /**
   * Must run after context_ is set, because every lookup uses it.
   */
  private void init_() {
    restClient = IxdaDorClient_.getInstance_(context_);
    errorManager = ErrorManager_.getInstance_(context_);
    strings = Strings_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
