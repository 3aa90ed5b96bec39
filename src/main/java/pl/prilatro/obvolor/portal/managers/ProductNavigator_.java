/*
 * Concrete navigator that fills every collaborator field from the context-based getInstance_
 * factories and then calls setup. Each getInstance_ call builds a new navigator. rebind swaps the
 * context and re-resolves all collaborators, so setup runs again.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate_;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class ProductNavigator_ extends ProductNavigator {
   private Context context;
 private Object rootFragment;

 private ProductNavigator_(Context context) {
 this.context = context;
 init_();
 }

 private ProductNavigator_(Context context, Object rootFragment) {
 this.context = context;
 this.rootFragment = rootFragment;
 init_();
 }

 public static ProductNavigator_ getInstance_(Context context) {
 return new ProductNavigator_(context);
 }

 public static ProductNavigator_ getInstance_(Context context, Object rootFragment) {
 return new ProductNavigator_(context, rootFragment);
 }

 /**
  * setup reads epgManager, so it must run after every field is assigned.
  */
 private void init_() {
 toastUtils = ToastUtils_.getInstance_(context);
 loginManager = LoginManager_.getInstance_(context);
 scheduleHelper = ScheduleHelper_.getInstance_(context);
 offlineCache = OfflineCache_.getInstance_(context);
 actionHelper = ActionHelper_.getInstance_(context);
 tvProductDetailsProvider = TvProductDetailsProvider_.getInstance_(context);
 profileManager = ProfileManager_.getInstance_(context);
 paidManager = PaidManager_.getInstance_(context);
 startPlaybackDelegate = StartPlaybackDelegate_.getInstance_(context);
 imageLoaderBridge = ImageLoaderBridge_.getInstance_(context);
 epgManager = EpgManager_.getInstance_(context);
 errorManager = ErrorManager_.getInstance_(context);
     setup();
 }

 /**
  * Re-resolves the collaborators for the new context. The Koin-injected use cases and the private
  * serial-episode use case created in play are not reset.
  */
 public void rebind(Context context) {
 this.context = context;
 init_();
 }
}
