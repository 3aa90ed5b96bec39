/*
 * Decides which call-to-action a product gets (play, rent, buy, log in or a custom banner link),
 * the icon and label for its button, and the click handler that carries it out. getProductState
 * picks the action from the product type, its custom banner presentation and the login state,
 * using the logged-in or logged-out routine, and then a switch binds an OnClick that fits that
 * action. For live EPG programmes, payable and paid status come from the channel that epgManager
 * looks up by live id. The collaborator fields are never assigned here, so they must be set before
 * setup or getProductState runs.
 */
package pl.prilatro.obvolor.portal.managers;

import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import com.google.common.collect.Iterables;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.upsell.IsUpsellAvailableUseCase;
import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.fragments.rent.RentConfirmationFragment;
import pl.prilatro.obvolor.portal.fragments.upsell.UpsellDialogFragment;
import pl.prilatro.obvolor.portal.legacy.usecases.episode.GetPlaybackableEpisodeInSerialUseCase;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider;
import pl.prilatro.obvolor.portal.models.CustomBannerPresentation;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.PaymentSchedule;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductKt;
import pl.prilatro.obvolor.portal.models.SectionProduct;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils;

import timber.log.Timber;

public class ProductNavigator {
    public static final String MY_ACCOUNT_WEB_URL = "https://portal.example/subscriber/my-account";
    private static final String TAG = ProductNavigator.class.getSimpleName();
    /**
     * Koin resolves the use case only on the first getValue(), which happens when a BUY handler
     * runs.
     */
    private final Lazy<IsUpsellAvailableUseCase> isUpsellAvailableUseCase = KoinJavaComponent.inject(IsUpsellAvailableUseCase.class);
    private final Lazy<SetPlaybackReferenceUseCase> setPlaybackReferenceUseCase = KoinJavaComponent.inject(SetPlaybackReferenceUseCase.class);

    ToastUtils toastUtils;
    LoginManager loginManager;
    ScheduleHelper scheduleHelper;
    PaidManager paidManager;
    private GetPlaybackableEpisodeInSerialUseCase getPlaybackableEpisodeInSerialUseCase;

    public ProductNavigator() {
        CrashlyticsUtils.log(Log.INFO, TAG, "new ProductNavigator()");
    }

    /**
     * Asks epgManager to reload its channel data if needed; the channel lookups in
     * getPaymentProduct, isProductPayable and isProductPaid read that data, and epgManager must
     * already be assigned.
     */
    protected void setup() {
        epgManager.reloadIfNeeded();
    }

    OfflineCache offlineCache;
    ActionHelper actionHelper;
    TvProductDetailsProvider tvProductDetailsProvider;
    protected ProfileManager profileManager;
    StartPlaybackDelegate startPlaybackDelegate;
    protected ImageLoaderBridge imageLoaderBridge;
    protected EpgManager epgManager;
    ErrorManager errorManager;

    /**
     * Works in two passes: the first picks productAction and the button icon and label, and the
     * second binds the handler for that action. A custom banner handler is bound in the first pass
     * and is kept because CUSTOM falls to the default case of the switch.
     */
    public ProductState getProductState(final Product product) {
        ProductState productState = new ProductState();
        // true when there are no display schedules or none of them is upcoming
        boolean isProgrammeFuture = product.getDisplaySchedules() == null
                || Iterables.find(product.getDisplaySchedules(), schedule -> schedule.isSoon(), null) == null;
        final CustomBannerPresentation customBannerPresentation = ProductKt.getCustomBannerPresentation(product);
        boolean assetHasCustomBanner = customBannerPresentation != null;

        // A banner with a custom presentation takes this branch even when it also has video, so
        // the video branch below only covers banners without one.
        if ("BANNER".equals(product.getType()) && assetHasCustomBanner) {
            productState.productAction = ProductAction.CUSTOM;
            productState.customBannerPresentation = customBannerPresentation;
            // The handler follows the app URL of the product captured here, not the product1
            // argument passed at click time.
            productState.setAction((activity, product1, disposables) -> {
                if (AndroidUtils.isActivityFinishingOrDestroyed(activity)) {
                    return;
                }
                actionHelper.follow(product.getUrlApp());
            });
        } else if ("BANNER".equals(product.getType()) && product.isHasVideo()) {
            // When a display schedule is soon, no action is set, so the early return below gives a
            // state with icon and label 0, which isHidden reports as hidden.
            if (isProgrammeFuture) {
                productState.productAction = ProductAction.PLAY;
                productState.buttonIcon = R.drawable.ic_player_play;
                productState.buttonStringResource = R.string.play;
            }
        } else if (loginManager.isLoggedIn()) {
            productState = routineIfUserIsLoggedIn(product);
        } else {
            productState = routineIfUserIsUnloggedIn(product);
        }

        // A null action means no handler is bound, so getAction still returns the default no-op
        // handler.
        if (productState.getProductAction() == null) {
            return productState;
        }

        switch (productState.getProductAction()) {
            case PLAY:
                // Example: rating 18 with the adult PIN enabled shows the PIN dialog, and play
                // runs only from its confirmation callback; rating 16, or a disabled PIN, binds
                // play directly.
                if (isAgeRestricted(product) && !profileManager.isAdultPinDisabled()) {
                    productState.setAction((activity, tvProduct, disposables) -> {
                        if (AndroidUtils.isActivityFinishingOrDestroyed(activity)) {
                            return;
                        }
                        activity.showAdultConsentPinDialog(() -> play(activity, tvProduct, disposables), tvProduct.getTitle());
                    });
                } else {
                    productState.setAction(this::play);
                }
                break;
            case RENT:
                // If there is no current or next payment schedule, the handler stays a no-op while
                // the button still shows the rent label set earlier. The image URL is resolved
                // once, when the state is built.
                final PaymentSchedule activeSchedule = scheduleHelper.findCurrentPaymentScheduleOrFirstNext(product);
                if (activeSchedule != null) {
                    final String imgUrl = imageLoaderBridge.getRentProductImageUrl(product);
                    productState.setAction((activity, tvProduct, disposables) -> {
                        if (AndroidUtils.isActivityFinishingOrDestroyed(activity)) {
                            return;
                        }
                        RentConfirmationFragment.Args fragmentArgs;
                        // Only a schedule with an online prepaid price opens the rent screen;
                        // otherwise the click just logs an error.
                        if (activeSchedule.getPrices().hasOnlinePrepaidPrice()) {
                            fragmentArgs = new RentConfirmationFragment.Args(
                                tvProduct.getId(),
                                tvProduct.getTitle(),
                                null,
                                activeSchedule.getId(),
                                activeSchedule.getDuration(),
                                activeSchedule.getPrices().getOnlinePrepaidPrice(),
                                imgUrl
                            );
                            activity.showRentInfo(fragmentArgs);
                        } else {
                            Timber.e("Product has no onlinePrepaidPrice");
                        }
                    });
                }
                break;
            case BUY:
                productState.setAction((activity, product1, disposables) -> {
                    if (AndroidUtils.isActivityFinishingOrDestroyed(activity)) {
                        return;
                    }
                    // Shows the upsell dialog for the clicked product when upsell is available;
                    // otherwise it falls back to an OK dialog with the subscription text.
                    if (isUpsellAvailableUseCase.getValue().invoke()) {
                        UpsellDialogFragment.newInstance(activity.getSupportFragmentManager(), product1);
                        return;
                    }

                    toastUtils.showOkDialog(activity, activity.getLifecycle(), ResProvider.INSTANCE.getString(R.string.subscription_text), null, ReportPopupEventUseCase.PopupType.UPSELL, ReportPopupEventUseCase.ViewName.UPSELL_INFO.getViewName());
                });
                break;
            case LOG_IN:
                productState.setAction((activity, product1, disposables) -> {
                    if (AndroidUtils.isActivityFinishingOrDestroyed(activity)) {
                        return;
                    }
                    activity.showLogIn();
                });
                break;
            // CUSTOM keeps the handler bound in the first pass; other actions keep the no-op
            // handler.
            default:
                break;
        }
        return productState;
    }

    /**
     * A null rating counts as unrestricted, and the limit is inclusive: 17 gives false and 18
     * gives true.
     */
    private boolean isAgeRestricted(Product product) {
        return (product.getRating() != null && (product.getRating() >= 18));
    }

    /**
     * For a live EPG programme, swaps in its channel so that payment checks run against the
     * channel; if the channel is not loaded, the programme itself is used.
     */
    private Product getPaymentProduct(Product product) {
        final Product paymentProduct;
        if (product.isLiveEpgProgramme()) {
            final Epg channel = epgManager.getChannelById(product.getLiveId());
            paymentProduct = channel != null ? channel : product;
        } else {
            paymentProduct = product;
        }
        return paymentProduct;
    }

    /**
     * The branches are checked in order: PLAY when the product is free, already paid or has a
     * schedule that is soon. Otherwise it is payable and unpaid, and it gets RENT when it has
     * payment schedules or BUY when it has none. Example: payable, unpaid, two payment schedules
     * and nothing soon gives RENT. The state may reflect the channel, but the handlers bound in
     * getProductState receive the original product.
     */
    private ProductState routineIfUserIsLoggedIn(Product product) {
        ProductState productState = new ProductState();
        boolean isAnySoonSchedule;

        product = getPaymentProduct(product);

        isAnySoonSchedule = product.isAnySoonSchedule(scheduleHelper);

        if (!isProductPayable(product) || isProductPaid(product) || isAnySoonSchedule) {
            productState.productAction = ProductAction.PLAY;
            productState.buttonIcon = R.drawable.ic_player_play;
            productState.buttonStringResource = R.string.play;
        } else if (product.getPaymentSchedules() != null && !product.getPaymentSchedules().isEmpty() && isProductPayable(product)) {
            productState.productAction = ProductAction.RENT;
            productState.buttonIcon = R.drawable.ic_player_play;
            productState.buttonStringResource = R.string.rent;
        } else if (isProductPayable(product)) {
            productState.productAction = ProductAction.BUY;
            productState.buttonIcon = R.drawable.ic_buy;
            productState.buttonStringResource = R.string.buy;
        }
        return productState;
    }

    /**
     * An EpgProgram with a live id uses its channel's payable flag when the channel is loaded; any
     * other product, or a missing channel, uses the product's own flag.
     */
    private boolean isProductPayable(Product product) {
        if (product instanceof EpgProgram && product.getLiveId() != null) {
            final Epg channel = epgManager.getChannelById(product.getLiveId());
            if (channel != null) {
                return channel.getPayable();
            }
        }
        return product.getPayable();
    }

    /**
     * Paid status is looked up in paidManager by the channel id for a live EpgProgram whose
     * channel is loaded, and by the product id otherwise.
     */
    private boolean isProductPaid(Product product) {
        if (product instanceof EpgProgram && product.getLiveId() != null) {
            final Epg channel = epgManager.getChannelById(product.getLiveId());
            if (channel != null) {
                return paidManager.isPaid(channel.getId());
            }
        }
        return paidManager.isPaid(product.getId());
    }

    private boolean isFreeOrPaid(Product product) {
        return !isProductPayable(product) || isProductPaid(product);
    }

    /**
     * A logged-out user can play only free products that are neither age-restricted nor
     * login-required; every payable product gets LOG_IN, labelled rent or buy. Example: a free
     * product with rating 18 gets LOG_IN but keeps the play icon and label.
     */
    private ProductState routineIfUserIsUnloggedIn(Product product) {
        ProductState productState = new ProductState();

        // A null loginRequired counts as false.
        boolean requiresLogin = isAgeRestricted(product) ||
            (product.getLoginRequired() != null && product.getLoginRequired());

        // Defaults to LOG_IN, so the payable branch below only has to set the icon and label.
        productState.productAction = ProductAction.LOG_IN;

        if (!isProductPayable(product)) {
            productState.productAction = requiresLogin ? ProductAction.LOG_IN : ProductAction.PLAY;
            productState.buttonIcon = R.drawable.ic_player_play;
            productState.buttonStringResource = R.string.play;
        } else if (isProductPayable(product)) {
            if (product.getPaymentSchedules() != null && !product.getPaymentSchedules().isEmpty()) {
                productState.buttonIcon = R.drawable.ic_buy;
                productState.buttonStringResource = R.string.rent;
            } else {
                productState.buttonIcon = R.drawable.ic_buy;
                productState.buttonStringResource = R.string.buy;
            }
        } else {
            productState.productAction = ProductAction.LOG_IN;
            productState.buttonIcon = R.drawable.ic_buy;
            productState.buttonStringResource = R.string.buy;
        }
        return productState;
    }

    /**
     * Dispatches by kind in this order: serial, live channel, live EPG programme, and otherwise
     * clip or VOD. For a serial, the episode lookup runs on the io scheduler and its result is
     * handled on the main thread. The subscription is added to the caller's disposables, so
     * disposing them cancels the pending playback.
     */
    private void play(MainActivity activity, Product product, CompositeDisposable disposables) {

        if (product.isSerial()) {
            // Created with the activity of the first serial playback and reused for later calls.
            if (getPlaybackableEpisodeInSerialUseCase == null) {
                getPlaybackableEpisodeInSerialUseCase = new GetPlaybackableEpisodeInSerialUseCase(activity);
            }

            disposables.add(getPlaybackableEpisodeInSerialUseCase.getPlaybackableEpisodeFromBookmarks(product.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(episode -> {
                    // Only the first display schedule is checked; when it is soon, the series
                    // details open instead of the episode.
                    if (episode.getDisplaySchedules() != null && !episode.getDisplaySchedules().isEmpty()
                            && episode.getDisplaySchedules().get(0).isSoon()) {
                        activity.showProductDetails(product, null);
                    } else {
                        activity.playEpisode(episode.getId());
                    }
                }, this::onPlayEpisodeError));
        } else if (product.isLive()) {
            activity.playLiveChannel(product.getId());
        } else if (product.isLiveEpgProgramme()) {
            // A current programme that is free or paid plays live, except that a logged-out user
            // with a rating of 18 or more is sent to log in. A past one that is free or paid plays
            // as catch-up. Future programmes, and unpaid payable ones, only log a warning.
            if (TimeProvider.get().isCurrent(product.getSince(), product.getTill()) && isFreeOrPaid(product)) {
                if (!loginManager.isLoggedIn() &&
                    product.getRating() != null && product.getRating() >= 18) {
                    activity.showLogIn();
                } else {
                    activity.playLiveProgramme(product.getId(), product.getLiveId());
                }
            } else if (TimeProvider.get().isPast(product.getTill()) && isFreeOrPaid(product)) {
                if (product instanceof SectionProduct) {
                    Timber.d("Cast SectionProduct to EpgProgram");
                    // A SectionProduct is converted; any other product must already be an
                    // EpgProgram, or the cast throws ClassCastException.
                    activity.playCatchup(((SectionProduct) product).toEpgProgramme());
                } else {
                    Timber.d("Cast Product to EpgProgram");
                    activity.playCatchup((EpgProgram) product);
                }
            } else {
                Timber.w("No action set");
            }
        } else {
            // Products of type "CLIP" go to the clip player, and all other non-live products go to
            // the VOD player.
            if ("CLIP".equals(product.getType())) {
                activity.playClip(product.getId());
            } else {
                activity.playVod(product.getId());
            }
        }
    }

    /**
     * Logs the failed episode lookup and hands it to errorManager with this navigator as the
     * source.
     */
    private void onPlayEpisodeError(Throwable t) {
        Timber.e(t);
        errorManager.onError(this, t);
    }

    /**
     * Handler run on a button click; the caller supplies the activity, the product and the
     * disposables that own any asynchronous work.
     */
    public interface OnClick {
        void action(MainActivity activity, Product product, CompositeDisposable disposables);
    }

    public enum ProductAction {
        PLAY,
        BUY,
        RENT,
        LOG_IN,
        SHOW_DETAILS,
        CUSTOM,
        NO_ACTION
    }

    public static class ProductState {
        private ProductAction productAction;
        @DrawableRes
        private int buttonIcon;
        @StringRes
        private int buttonStringResource;
        private CustomBannerPresentation customBannerPresentation;
        /**
         * The default no-op means getAction never returns null, even when no action was chosen.
         */
        private OnClick action = (activity, product, disposables) -> {
        };

        /**
         * A non-custom state is hidden when its icon or label was never set (still 0); a custom
         * state is hidden when it has no banner presentation.
         */
        public boolean isHidden() {
            return ((productAction != ProductAction.CUSTOM && (buttonIcon == 0 || buttonStringResource == 0))
                || (productAction == ProductAction.CUSTOM && customBannerPresentation == null));
        }

        public ProductAction getProductAction() {
            return productAction;
        }

        public void setAction(final OnClick action) {
            this.action = action;
        }

        public OnClick getAction() {
            return action;
        }

        public int getButtonIcon() {
            return buttonIcon;
        }

        public int getButtonStringResource() {
            return buttonStringResource;
        }

        public CustomBannerPresentation getCustomBannerPresentation() {
            return customBannerPresentation;
        }
    }
}
