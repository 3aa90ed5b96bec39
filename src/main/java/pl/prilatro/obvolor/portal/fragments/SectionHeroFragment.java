/*
 * Fills a hero header for one product: artwork, cover, title, description, price, badge, rental
 * timer and a row of action buttons. The product comes either from a section's items that are
 * current at this moment, with one picked at random and remembered by its index, or from a details
 * provider keyed by productId. setup runs once the views are bound, and again when paid items
 * change, when clip navigation switches the product, or when a click finds the shown item is
 * stale. Click handlers re-read the product without reloading, so they act on what is on screen or
 * rebuild first. Bus events are received only between onResume and onPause.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;

import j$.util.Optional;

import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Unit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;

import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase;
import pl.draribex.foapp.domain.interactor.analytics.StartPerformanceTimerUseCase;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes;
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType;
import pl.draribex.foapp.view.mobile.gui.util.soonMetadata.SoonInfoMetadata;
import pl.draribex.foapp.view.mobile.gui.util.soonMetadata.SoonInfoMetadataImpl;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.dialogs.rating.RatingDialogFragment;
import pl.prilatro.obvolor.portal.fragments.utils.UiDataFormatter;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.PaidManager;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.ProductNavigator;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.RemindersManager;
import pl.prilatro.obvolor.portal.managers.StatisticsController;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider;
import pl.prilatro.obvolor.portal.models.CoverImage;
import pl.prilatro.obvolor.portal.models.CustomBannerPresentation;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.models.PaymentSchedule;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.models.SectionProduct;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.BadgeHelper;
import pl.prilatro.obvolor.portal.utils.CountDownTimeController;
import pl.prilatro.obvolor.portal.utils.CoverHelper;
import pl.prilatro.obvolor.portal.utils.DateTimeUtils;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.RoleUtils;
import pl.prilatro.obvolor.portal.utils.ScheduleHelper;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils;
import pl.prilatro.obvolor.portal.utils.ext.PaidExtKt;
import pl.prilatro.obvolor.portal.utils.tvod.TvodUtil;
import pl.prilatro.obvolor.portal.views.AddToMyListButton;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.OfflineButton;
import pl.prilatro.obvolor.portal.views.ReminderButton;

import timber.log.Timber;

/**
 * Implements the image loading callback so a finished or failed artwork load hides the progress
 * placeholder. Implements the offline button listener so playing a downloaded copy goes through
 * OfflineManager.
 */
@EFragment(R.layout.fragment_section_hero)
public class SectionHeroFragment extends BaseFragment implements ImageLoaderBridge.SimpleImageLoadingCallback, OfflineButton.OfflineButtonListener {

    @ViewById
    public ImageView image;
    @ViewById
    public ImageView imageCover;

    @ViewById(R.id.overallRating)
    public TextView overallRating;

    @ViewById(R.id.reminderButton)
    public ReminderButton reminderButton;

    @ViewById
    public TextView remainingTime;
    @ViewById(R.id.back_to_parent)
    public TextView backToParent;

    @ViewById
    public ImageView rateProduct;

    @ViewById
    public TextView title;

    @ViewById
    public TextView description;

    @ViewById(R.id.lead)
    public TextView lead;

    @ViewById
    public TextView price;
    @ViewById
    public TextView share;
    @ViewById(R.id.offline_button)
    public OfflineButton offlineButton;
    @ViewById(R.id.tvplay_placeholder)
    public ProgressBar progressBar;

    @ViewById(R.id.badge_view)
    public BadgeView badgeView;

    @Bean
    public LoginManager loginManager;
    @Bean
    public EventBus bus;
    @Bean
    public ImageLoaderBridge imageLoader;
    @Bean
    public StatisticsController statisticsController;
    @Bean
    public ProfileManager profileManager;
    @Bean
    public OfflineManager offlineManager;
    @Bean
    public ScheduleHelper scheduleHelper;
    @Bean
    public IxdaDorClient client;
    @Bean
    public PaidManager paidManager;
    @Bean
    public BadgeHelper badgeHelper;
    @Bean
    public CoverHelper coverHelper;

    @Bean
    public RemindersManager remindersManager;

    @Bean
    public TvProductDetailsProvider tvProductDetailsProvider;

    @Bean
    public TimeProvider timeProvider;

    @DimensionPixelSizeRes(R.dimen.banners_padding)
    public int parentPadding;

    /**
     * When true, hides the my-list and rating buttons and is passed to the description formatter;
     * a description for an event also hides the action button if the event can't be played now.
     */
    @FragmentArg
    public boolean isEvent;
    @FragmentArg
    public int sectionId;
    /**
     * Read only on the details-provider path, where 0 means no product was given; clip navigation
     * overwrites it at runtime.
     */
    @FragmentArg
    public int productId;
    /**
     * Boxed, and unboxed into productId when the back-to-parent link is clicked.
     */
    @FragmentArg
    public Integer parentIdOfClip;
    @FragmentArg
    public String parentTitleOfClip;
    /**
     * When true, setup shows the parent's title and a back link instead of the original title; the
     * back link resets it to false.
     */
    @FragmentArg
    public boolean isOnScreenOfClip;

    @FragmentArg
    public boolean isSeries;

    /**
     * Controls the info button for items that are not plain banners; for plain banners, info
     * depends on whether the product has an app URL.
     */
    @FragmentArg
    public boolean buttonInfoVisible;

    @FragmentArg
    public boolean isOnDetailsScreen;

    /**
     * Toggled by info clicks on series and mapped onto the info button's clicked or normal
     * drawable and colour.
     */
    @FragmentArg
    public boolean descriptionOpened;

    /**
     * Checked before fetchDataFromProductDetailsProvider, so it wins when both are set; if neither
     * is set, fetching the product throws.
     */
    @FragmentArg
    public boolean fetchDataFromSectionsProvider;
    /**
     * -1 means nothing has been picked yet, so the first fetch picks even when not asked to
     * reload.
     */
    private int randomSectionProductIndex = -1;

    /**
     * Set by a non-reloading fetch when the remembered item is no longer at its index; click
     * handlers read it right after fetching and rebuild instead of acting.
     */
    private AtomicBoolean isSectionProductInvalid = new AtomicBoolean(false);

    @FragmentArg
    public boolean fetchDataFromProductDetailsProvider = false;

    @ViewById(R.id.original_title_or_timer)
    public TextView originalTitleOrTimer;

    @ViewById
    public AddToMyListButton myList;
    @ViewById
    public LinearLayout action;
    @ViewById
    public TextView actionText;
    @ViewById(R.id.action_icon)
    public AppCompatImageView actionIcon;
    @ViewById(R.id.buttons_scrollview)
    public View actionButtons;
    @ViewById(R.id.trailer)
    public View trailer;
    @ViewById(R.id.info)
    public TextView info;

    @Pref
    public PreferencesManager_ preferencesManager;

    @Bean
    public ActionHelper actionHelper;
    @Bean
    public Strings strings;
    @Bean
    public ProductNavigator productNavigator;

    /**
     * The product most recently acted on by the action or info click.
     */
    public Product details;
    /**
     * Drives the generic countdown that swaps the action button for timer text; built lazily and
     * dropped in releaseCountDownController.
     */
    private CountDownTimeController timeLeftCountDownTimer;
    /**
     * Drives the rental (TVOD) remaining-time countdown; built lazily in
     * initTvodCountDownController.
     */
    private CountDownTimeController countDownTimeController;

    /**
     * Collects the rating-flag subscriptions and whatever product actions add; disposed once in
     * onDestroy.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    public SectionProduct randomSectionProduct;
    private boolean ratingActive;
    /**
     * Set in setup from ProductNavigator; stays null until a setup call finds a product, so the
     * action click does nothing before then.
     */
    private ProductNavigator.ProductState productState;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; it is
     * used to post the delayed reload after a rental ends.
     */
    private final Handler reloadPaidItemsHandler = new Handler();

    /**
     * Koin lazy injection: each use case is resolved on its first getValue call, not when the
     * fragment is built.
     */
    private final Lazy<StartPerformanceTimerUseCase> startPerformanceUseCase = KoinJavaComponent.inject(StartPerformanceTimerUseCase.class);
    private final Lazy<EndPerformanceTimerUseCase> endPerformanceUseCase = KoinJavaComponent.inject(EndPerformanceTimerUseCase.class);

    private final SoonInfoMetadata soonInfoMetadata = new SoonInfoMetadataImpl();

    /**
     * Plain float division of counter by denominator; for example, 45 and 10 give 4.5.
     */
    private float computeOverallRating(Long scoreCounter, Long scoreDenomiator) {
        return scoreCounter.floatValue() / scoreDenomiator;
    }

    /**
     * With a custom banner presentation the whole button strip becomes INVISIBLE, so it keeps its
     * space. Without one, only my list and rating are hidden, and info shows just when the product
     * has an app URL.
     */
    private void customizeActionsForBanner(@NotNull Product product,
                                           @Nullable CustomBannerPresentation customBannerPresentation
    ) {
        if (customBannerPresentation != null) {
            actionButtons.setVisibility(View.INVISIBLE);
        } else {
            myList.setVisibility(View.GONE);
            rateProduct.setVisibility(View.GONE);
            overallRating.setVisibility(View.GONE);
            info.setVisibility(product.getUrlApp()!= null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reuses the original-title view to show the parent title. The back link restores the parent's
     * id, hides both clip views, posts an event so the clip list clears its selection, and
     * rebuilds through setup.
     */
    private void customizeViewForClip() {
        originalTitleOrTimer.setVisibility(View.VISIBLE);
        originalTitleOrTimer.setText(parentTitleOfClip);

        backToParent.setVisibility(View.VISIBLE);
        backToParent.setText("< " + parentTitleOfClip);
        backToParent.setOnClickListener(it -> {
            isOnScreenOfClip = false;
            productId = parentIdOfClip;

            originalTitleOrTimer.setVisibility(View.GONE);
            backToParent.setVisibility(View.GONE);

            bus.post(new ClipsSectionFragment.ClearClipSelectionEvent(parentIdOfClip));

            setup();
        });
    }

    /**
     * On the sections path, reload or the first call picks a fresh random item. Otherwise the
     * remembered item is checked against the section's current list and, if stale, is still
     * returned with the invalid flag set. On the details path it looks the product up by
     * productId.
     */
    @Nullable
    private Product fetchDisplayedProductFromProvider(boolean reload) {

        if (fetchDataFromSectionsProvider) {

            if (randomSectionProductIndex < 0 || reload) {

                // A fresh pick is current by definition, so any earlier stale mark is cleared.
                isSectionProductInvalid.set(false);
                Instant now = timeProvider.instantNow();

                Section section = getProvider().getProvider().getSectionById(sectionId);
                if (section == null) {
                    return null;
                }

                // Only items whose time window covers this moment take part in the pick.
                List<SectionProduct> displayedProducts = section.getItemsByTimePosition(now);
                int displayedProductCount = displayedProducts.size();

                if (displayedProductCount > 0) {
                    // nextInt is exclusive of its bound; with 5 current items, the index is 0 to
                    // 4.
                    randomSectionProductIndex = new Random().nextInt(displayedProductCount);
                    randomSectionProduct = displayedProducts.get(randomSectionProductIndex);
                } else {
                    // Cleared so that later non-reloading fetches also return null instead of an
                    // old pick.
                    randomSectionProduct = null;
                    return null;
                }
            } else {
                // Checks staleness without choosing again: every failure below marks the pick
                // invalid, yet still returns it so callers decide what to do.
                Instant now = timeProvider.instantNow();
                Section section = getProvider().getProvider().getSectionById(sectionId);

                if (section == null) {
                    isSectionProductInvalid.set(true);
                    return randomSectionProduct;
                }

                List<SectionProduct> displayedProducts = section.getItemsByTimePosition(now);

                if (displayedProducts.isEmpty()) {
                    isSectionProductInvalid.set(true);
                    return randomSectionProduct;
                }

                int displayedProductCount = displayedProducts.size();

                // Example: index 3 remembered, but only 3 items are current now (indexes 0 to 2),
                // so the old pick can't still be there.
                if (displayedProductCount <= randomSectionProductIndex) {
                    // active item at this position is out of range.
                    isSectionProductInvalid.set(true);
                    return randomSectionProduct;
                }

                SectionProduct latestItem = displayedProducts.get(randomSectionProductIndex);

                // Compared by reference, so a rebuilt but equal item also counts as a change.
                if (latestItem != randomSectionProduct) {
                    isSectionProductInvalid.set(true);
                    return randomSectionProduct;

                }
            }
            return randomSectionProduct;
        } else if (fetchDataFromProductDetailsProvider) {

            // 0 is treated as no product given.
            if (productId == 0) {
                throw new RuntimeException("No one product was specified");
            }
            return tvProductDetailsProvider.getProduct(productId);
        } else
            throw new RuntimeException("Product provider must be specified during creating fragment");
    }

    /**
     * Looks for the holder on the parent fragment first, then on the activity; the fragment can't
     * run in sections mode without one.
     */
    private SectionFragment.SectionProviderHolder getProvider() {
        if (getParentFragment() instanceof SectionFragment.SectionProviderHolder) {
            return (SectionFragment.SectionProviderHolder) getParentFragment();
        } else if (getActivity() instanceof SectionFragment.SectionProviderHolder) {
            return (SectionFragment.SectionProviderHolder) getActivity();
        } else {
            throw new RuntimeException("Parent must implement SectionProviderHolder interface");
        }
    }

    /**
     * For example, title "News" and URL "u" give "News: u".
     */
    private String getShareText(Product item) {
        return item.getTitle() + ": " + item.getShareUrl();
    }

    private void hideActionIfCantBePlayed(Product item) {
        // setup calls this after setupActionButton, so this hide overrides the visibility chosen
        // there.
        if (!DateTimeUtils.isEventCanBePlayed(item, timeProvider.instantNow())) {
            action.setVisibility(View.GONE);
        }
    }

    /**
     * The image-loading timer started here is ended in setupImage's load callback; both are
     * limited to the details screen so they stay paired.
     */
    private void initAnalyticsAndMeasurements(@NonNull final Product item) {
        if (isOnDetailsScreen) {
            statisticsController.onView("DETAIL", item.getTitle());

            startPerformanceUseCase.getValue()
                    .invoke(AnalyticsReportTypes.LOAD_DETAIL_IMAGE, PerformanceAnalyticsEventType.DETAIL_IMAGE_LOADING);
        }
    }

    /**
     * False while either the item or the profile's subscriber detail is missing; otherwise the
     * product must allow download and the subscriber status must grant it.
     */
    private boolean isDownloadEnabled(Product item) {
        Timber.i("Product i section hero: %s", item);
        final SubscriberDetail subscriberDetail = profileManager.subscriberDetail;

        if (item == null || subscriberDetail == null) {
            return false;
        }

        boolean isDownloadAvailable = item.isDownloadAvailable();
        boolean subscriberStatusDownload = profileManager.subscriberDetail.getStatus().getDownload();

        return isDownloadAvailable && subscriberStatusDownload;
    }

    private boolean isEventOrFutureProgramme(boolean isEvent, Product item) {
        return isEvent || item.isFutureProgramme();
    }

    /**
     * A banner that also has video is not "only" a banner and gets the full button set.
     */
    private boolean isOnlyBanner(final Product item) {
        return !item.isHasVideo() && item.getType().equals("BANNER");
    }

    /**
     * A product that needs no payment counts as paid.
     */
    private boolean isPaid(Product item) {
        return !item.isPayable() || paidManager.isPaid(item.getId());
    }

    private boolean isRoleTester() {
        Set list = preferencesManager.role().get();
        return RoleUtils.isRole(list, RoleUtils.Role.TESTER);
    }

    /**
     * Only a Soon badge marks the video as unavailable. For any other badge, including null, it
     * hides the badge view, but setup calls setupBadge right after and that sets the final
     * visibility.
     */
    private boolean isVideoAvailable(ProductBadgeUi badge) {
        boolean visible = true;
        if (badge instanceof ProductBadgeUi.Soon) {
            visible = false;
        } else {
            badgeView.setVisibility(View.GONE);
        }
        return visible;
    }

    private void setInfoButtonState(boolean isClicked) {
        info.setBackground(getContext().getDrawable(isClicked ? R.drawable.hero_button_clicked : R.drawable.hero_button_normal));
        info.setTextColor(ContextCompat.getColorStateList(getContext(), isClicked ? R.color.hero_product_button_border_clicked : R.color.hero_button));
    }

    /**
     * Episodes tie my list to their serial's id. My list needs a logged-in user and is hidden for
     * events, live items, EPG programmes and clips. Rating additionally needs the details screen
     * and the rating flag as it stood when setup ran.
     */
    private void setUpNonBannerActions(Product item) {
        boolean isProgramme = item.isLiveEpgProgramme() || item.isLive() || item.isClip();
        myList.setProductId(item.isEpisode() ? item.getSeason().getSerial().getId() : item.getId());
        myList.setVisibilityAndBlockUpdates(loginManager.isLoggedIn() && !isEvent && !isProgramme ? View.VISIBLE : View.GONE);
        myList.setOnFavouriteChangeListener(product -> statisticsController.onFavourite(product));
        setupRemindersButton(item);
        setupOverallRating();
        rateProduct.setVisibility(isOnDetailsScreen && !isEvent && !isProgramme && ratingActive ? View.VISIBLE : View.GONE);
        info.setVisibility(buttonInfoVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hidden when the navigator says so, or when there is no video, unless the action is CUSTOM,
     * which shows even without video and takes its look from the banner presentation.
     */
    private void setupActionButton(boolean videoAvailable, ProductNavigator.ProductState productState) {
        if (productState.isHidden() || (!videoAvailable && !ProductNavigator.ProductAction.CUSTOM.equals(productState.getProductAction()))) {
            action.setVisibility(View.GONE);
        } else {
            action.setVisibility(View.VISIBLE);

            if (ProductNavigator.ProductAction.CUSTOM.equals(productState.getProductAction())) {
                CustomBannerKt.setCustomAppearance(action, actionText, actionIcon, lead, productState.getCustomBannerPresentation());
            } else {
                actionText.setText(productState.getButtonStringResource());
                actionIcon.setBackgroundResource(productState.getButtonIcon());
            }
        }
    }

    private void setupBadge(ProductBadgeUi badge) {
        if (badge != null) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setBadge(badge, BadgeView.Presentation.SECTION);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Clip mode takes priority; otherwise the original title shows only if it is non-blank and
     * differs from the title.
     */
    private void setupClipOrOriginalTitle(Product item) {
        String originalTitle = item.getOriginalTitle();

        if (isOnScreenOfClip) {
            customizeViewForClip();
        } else if (originalTitle != null && !originalTitle.trim().isEmpty() &&
                !originalTitle.equals(item.getTitle())) {
            setupOriginalTitleForNonClip(originalTitle);
        }
    }

    /**
     * Events and future programmes log a possibly empty schedule date and may lose the action
     * button before the description is formatted.
     */
    private void setupDescription(Product item, boolean isEventOrFutureProgramme, ProductBadgeUi badge) {
        if (isEventOrFutureProgramme) {
            CrashlyticsUtils.logPossibleEmptyScheduleDate(item);
            hideActionIfCantBePlayed(item);
        }
        description.setText(UiDataFormatter.INSTANCE.createDescription(item, isEventOrFutureProgramme, isEvent, badge, strings, getResources()));
    }

    /**
     * Requires download permission, payment and available video. Pending removals run before the
     * button is bound to the product id.
     */
    private void setupDownloadButton(Product item, boolean videoAvailable, int productID) {
        if (isDownloadEnabled(item) && isPaid(item) && videoAvailable) {
            offlineManager.performPendingRemovals();
            offlineButton.setProductId(productID, item.getType(), isDownloadEnabled(item), null, this, item.getTitle());
            offlineButton.setVisibility(View.VISIBLE);
            offlineButton.show(true);
        } else {
            offlineButton.setVisibility(View.GONE);
            offlineButton.show(false);
        }
    }

    /**
     * Tablets get horizontal artwork and phones square; the load callback ends the timer started
     * in initAnalyticsAndMeasurements.
     */
    private void setupImage(Product item) {
        imageLoader.pickArtwork(
                        item,
                        isTablet() ? ImageLoaderBridge.ImageType.HORIZONTAL : ImageLoaderBridge.ImageType.SQUARE)
                .setCallback(this)
                .loadInto(image, () -> {
                    if (isOnDetailsScreen) {
                        endPerformanceUseCase.getValue()
                                .invoke(AnalyticsReportTypes.LOAD_DETAIL_IMAGE, PerformanceAnalyticsEventType.DETAIL_IMAGE_LOADING);
                    }
                });
    }

    /**
     * Only banners with a custom presentation show the lead. The text is the description if it is
     * non-empty, else the lead if non-empty, else an empty string; for example, an empty
     * description with lead "X" gives "X".
     */
    private void setupLead(
            @NotNull Product item,
            @Nullable CustomBannerPresentation customBannerPresentation
    ) {
        boolean isTextOnBanner = customBannerPresentation != null;

        if (item.isBanner() && isTextOnBanner) {
            lead.setVisibility(View.VISIBLE);

            String text = Optional.ofNullable(item.getDescription())
                    .filter(it -> !it.isEmpty())
                    .orElseGet(() -> Optional.ofNullable(item.getLead())
                            .filter(it -> !it.isEmpty())
                            .orElse(""));

            lead.setText(text);
        } else {
            lead.setVisibility(View.GONE);
        }
    }

    /**
     * The posted requestLayout lets the view re-measure after the text change; the null check
     * guards the case where the view field is gone by the time the post runs.
     */
    private void setupOriginalTitleForNonClip(String originalTitle) {
        originalTitleOrTimer.setVisibility(View.VISIBLE);
        originalTitleOrTimer.setText(originalTitle);
        originalTitleOrTimer.post(() -> {
            if (originalTitleOrTimer != null) {
                originalTitleOrTimer.requestLayout();
            }
        });
    }

    /**
     * Re-reads the product without reloading, so it rates the currently picked item. The format
     * uses the default locale with one decimal; for example, 4.5 becomes "4.5", or "4,5" in some
     * locales.
     */
    private void setupOverallRating() {
        if (ratingActive) {
            Product product = fetchDisplayedProductFromProvider(false);
            if (product == null || !product.hasScoreRating()) {
                overallRating.setVisibility(View.GONE);
            } else {
                overallRating.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_base_star, 0);
                String grade = String.format("%.1f", computeOverallRating(product.getScoreCounter(), product.getScoreDenominator()));
                overallRating.setText(grade);
                overallRating.setVisibility(View.VISIBLE);
            }
        } else {
            overallRating.setVisibility(View.GONE);
        }
    }

    /**
     * The price is hidden when the product is free or already paid, or when neither the current
     * nor the next schedule has an online prepaid price. Only the details-provider path shows it;
     * the sections path uses INVISIBLE, which keeps the space.
     */
    private void setupPrice(Product item) {
        PaymentSchedule currentOrFirstNextPaymentSchedule = scheduleHelper.findCurrentPaymentScheduleOrFirstNext(item);
        boolean requirePayment = !item.isPayable() || paidManager.isPaid(item.getId());
        boolean requirePrice = currentOrFirstNextPaymentSchedule == null || !currentOrFirstNextPaymentSchedule.getPrices().hasOnlinePrepaidPrice();
        if (requirePayment || requirePrice) {
            price.setVisibility(View.GONE);
        } else {
            if (fetchDataFromProductDetailsProvider) {
                // The amount is divided by 100; for example, 1999 becomes 19.99.
                float priceFormatted = currentOrFirstNextPaymentSchedule.getPrices().getOnlinePrepaidPrice() / 100f;
                if (currentOrFirstNextPaymentSchedule.getDuration() == null) {
                    String priceText = getContext().getString(R.string.price_without_duration, priceFormatted);
                    price.setText(priceText);
                    Timber.e(new IllegalStateException("Illegal state: Duration no longer can be null"));
                } else {
                    String priceText = getContext().getString(R.string.price_for_format_button,
                            currentOrFirstNextPaymentSchedule.getDuration(),
                            priceFormatted);
                    price.setText(priceText);
                }
                price.setVisibility(View.VISIBLE);
            } else {
                price.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The reminder button is bound to the product only when RemindersManager offers reminders for
     * it.
     */
    private void setupRemindersButton(Product product) {
        if (remindersManager.isReminderAvailableForTheProduct(product)) {
            reminderButton.setProduct(product);
            reminderButton.setVisibility(View.VISIBLE);
        } else {
            reminderButton.setVisibility(View.GONE);
        }
    }

    /**
     * The click builds a plain-text share intent with the title as subject and "title: url" as
     * body.
     */
    private void setupShare(Product item) {
        if (item.hasShareUrl()) {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener((v) -> ShareCompat.IntentBuilder.from(getActivity())
                    .setType("text/plain")
                    .setSubject(item.getTitle())
                    .setText(getShareText(item))
                    .startChooser());
        } else {
            share.setVisibility(View.GONE);
        }
    }

    /**
     * Same deferred re-measure as the original title, with the same null guard.
     */
    private void setupTitle(Product item) {
        title.setText(item.getTitle());
        title.post(() -> {
            if (title != null) {
                title.requestLayout();
            }
        });
    }

    private void setupTrailer(Product item, boolean isOnDetailsScreen) {
        if (isOnDetailsScreen && item.isTrailer()) {
            trailer.setVisibility(View.VISIBLE);
        } else {
            trailer.setVisibility(View.GONE);
        }
    }

    /**
     * A stale pick triggers a rebuild instead of opening anything. Otherwise a product without an
     * app URL goes through the normal click action, and one with an app URL follows that URL.
     */
    private void showDetailsInfo() {
        Product product = fetchDisplayedProductFromProvider(false);
        if (fetchDataFromSectionsProvider && isSectionProductInvalid.get()) { // displayed item is no longer current
            setup();
        } else if (product != null) {
            details = product;

            if (TextUtils.isEmpty(product.getUrlApp())) {
                actionHelper.onClicked(product);
            } else {
                actionHelper.follow(product.getUrlApp());
            }
        }
    }

    /**
     * Needs both a TVOD availability for the product and payment schedules; otherwise it hides the
     * timer and releases both countdowns.
     */
    private void showRentalTimeIfNeeded(Product item) {
        if (paidManager.getTvodAvailability(item.getId()) != null && PaidExtKt.hasPaymentSchedules(item)) {
            startCountDownOrSetStaticTime(item);
        } else {
            remainingTime.setVisibility(View.GONE);
            releaseCountDownController();
        }
    }

    /**
     * Milliseconds left are the availability instant minus the current time.
     */
    private void startCountDownOrSetStaticTime(Product item) {
        long millisFinish =
                paidManager.getTvodAvailability(item.getId()).toEpochMilli() -
                        timeProvider.currentTimeMillis();

        // count down only within the last two hours
        if (millisFinish <= 7200000L) {
            initTvodCountDownController();
            // Stopping first keeps a repeated setup from running two tick sequences on the same
            // controller.
            countDownTimeController.stopTick();
            countDownTimeController.startTick(millisFinish);
        } else {
            String remainingTimeText = TvodUtil.buildTvodRemainingTime(millisFinish, true);
            remainingTime.setText(remainingTimeText);
        }
        remainingTime.setVisibility(View.VISIBLE);
    }

    private void stopTvodTick() {
        if (countDownTimeController != null) {
            countDownTimeController.stopTick();
        }
    }

    /**
     * Each call adds another subscription to the disposable; null values leave the flag unchanged.
     * Views read ratingActive only when they are set up, so a later change shows up at the next
     * setup or login event.
     */
    private void trackRatingActive() {
        disposable.add(client.trackRatingActive()
                .subscribe(active -> {
                    if (active != null) {
                        ratingActive = active;
                    }
                }));
    }

    /**
     * Rebuilds the countdown text on every tick of the rental timer.
     */
    private void updateCountDownText(long millisecondsUntilFinished) {
        String remainingTimeText = TvodUtil.buildCountDownTime(millisecondsUntilFinished, true);
        remainingTime.setText(remainingTimeText);
    }

    /**
     * Like the artwork, the cover uses a horizontal image on tablets and a vertical one on phones;
     * it is hidden when the product has no cover.
     */
    private void updateCover(Product item) {
        CoverImage coverImage = coverHelper.getCoverImageFromProduct(item);
        if (coverImage != null) {
            imageCover.setVisibility(View.VISIBLE);
            if (isTablet()) {
                imageLoader.pickHorizontalCoverMain(coverImage, ImageLoaderBridge.CoverType.BANNERS)
                        .loadInto(imageCover);
            } else {
                imageLoader.pickVerticalCoverMain(coverImage, ImageLoaderBridge.CoverType.BANNERS)
                        .loadInto(imageCover);
            }
        } else {
            imageCover.setVisibility(View.GONE);
        }
    }

    /**
     * Public so the countdown tick and finish handlers, and holders of the fragment, can switch
     * between button and timer.
     */
    public void hideActionButton() {
        action.setVisibility(View.GONE);
    }

    public void hideTimer() {
        originalTitleOrTimer.setVisibility(View.GONE);
    }

    /**
     * The player start-up timer begins when the state is PLAY, before the stale check, so it also
     * begins when the click only triggers a rebuild.
     */
    @Click(resName = "action")
    public void onActionClicked() {
        if (
                (productState != null && productState.getProductAction() == ProductNavigator.ProductAction.PLAY)) {
            startPerformanceUseCase.getValue()
                    .invoke(AnalyticsReportTypes.PLAY_BUTTON_PRESSED, PerformanceAnalyticsEventType.PLAYER_START_UP);
        }

        Product product = fetchDisplayedProductFromProvider(false);
        if (fetchDataFromSectionsProvider && isSectionProductInvalid.get()) { // displayed item is no longer current
            setup();
        } else if (product == null || productState == null) {
            return;
        } else {
            details = product;
            productState.getAction().action(getMainActivity(), details, disposable);
        }
    }

    /**
     * Disposes subscriptions and releases both countdowns before the base class tears down.
     */
    @Override
    public void onDestroy() {
        disposable.dispose();
        releaseCountDownController();
        super.onDestroy();
    }

    /**
     * The progress placeholder is hidden only while the fragment is attached and the view is
     * bound.
     */
    @Override
    public void onError() {
        if (isAdded() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets my list from login state alone and re-applies rating visibility from the current flag.
     */
    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        myList.setVisibility(loginManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        setupOverallRating();
        rateProduct.setVisibility(!isOnDetailsScreen || !ratingActive ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the whole hero so price, download and rental time reflect the new paid state; a
     * detached fragment only logs.
     */
    @Subscribe
    public void onEvent(PaidManager.Changed changed) {
        if (isAdded()) {
            setup();
        } else {
            Timber.e(new IllegalStateException(this.getClass().getName() + "is detached from Activity"));
        }
    }

    /**
     * Posted on the bus when the generic countdown finishes; it is a non-static inner class, so
     * each instance holds a reference to this fragment.
     */
    public class OnTimerFinished {
    }

    /**
     * For series, the click posts an event and toggles the button state instead of navigating;
     * other products open details through showDetailsInfo.
     */
    @Click(resName = "info")
    public void onInfoClicked() {
        if (fetchDataFromSectionsProvider && isSectionProductInvalid.get()) { // displayed item is no longer current
            setup();
        } else if (isSeries) {
            bus.post(new OnInfoButtonClickedEvent(isSeries));
            descriptionOpened = !descriptionOpened;
            setInfoButtonState(descriptionOpened);
        } else {
            showDetailsInfo();
        }
    }

    /**
     * Ignored while productId is 0. Otherwise it switches to the event's product in clip mode and
     * rebuilds; the event's parent title is not read here.
     */
    @Subscribe
    public void onLoadHeroByProductIdEvent(OnLoadHeroByProductIdEvent event) {
        if (productId == 0) {
            return;
        }
        productId = event.getProductId();
        isOnScreenOfClip = true;

        setup();

    }

    /**
     * Plays only if OfflineManager has a downloaded item for that id.
     */
    @Override
    public void onOfflinePlayClicked(int productId) {
        OfflineItem item = offlineManager.getOfflineItemByProductId(productId);

        if (item != null) {
            offlineManager.play(getActivity(), item);
        }
    }

    /**
     * Paired with registration in onResume, so bus events reach the fragment only while it is
     * resumed.
     */
    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    /**
     * Logged-out users are sent to login first. The dialog gets the current pick's id and score so
     * it can show the existing rating.
     */
    @Click(resName = "rateProduct")
    public void onRateClick() {
        if (!loginManager.isLoggedIn()) {
            getMainActivity().showLogIn();
            return;
        }

        Product product = fetchDisplayedProductFromProvider(false);

        if (product != null) {
            RatingDialogFragment
                    .newInstance(product.getId(), product.hasScoreRating(), product.getScoreCounter(), product.getScoreDenominator())
                    .show(getChildFragmentManager(), "RatingDialogFragment_TAG");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    /**
     * Destroys the offline button and stops the rental tick; the controllers themselves are kept
     * until onDestroy.
     */
    @Override
    public void onStop() {
        offlineButton.destroy();
        stopTvodTick();
        super.onStop();
    }

    /**
     * Hides the placeholder and relayouts the root view once the artwork is shown.
     */
    @Override
    public void onSuccess() {
        if (isAdded() && image != null) {
            progressBar.setVisibility(View.GONE);
            getView().requestLayout();
        }
    }

    /**
     * Same stale check as the other clicks before the trailer starts.
     */
    @Click(resName = "trailer")
    public void onTrailerClicked() {
        Product product = fetchDisplayedProductFromProvider(false);
        if (fetchDataFromSectionsProvider && isSectionProductInvalid.get()) { // displayed item is no longer current
            setup();
        } else if (product != null)
            getMainActivity().playTrailer(product.getId());
    }

    public void setTimerText(String timerText) {
        originalTitleOrTimer.setText(timerText);
    }

    /**
     * Runs after the views are bound and on every rebuild. It reloads, so each rebuild in sections
     * mode makes a new random pick. Order matters: the clip views are reset before the title
     * logic, the badge is set after isVideoAvailable, and the description is set after the action
     * button so it can hide it.
     */
    @AfterViews
    public void setup() {
        trackRatingActive();
        Product item = fetchDisplayedProductFromProvider(true);

        if (item == null) {
            return;
        }

        initAnalyticsAndMeasurements(item);

        setupImage(item);
        updateCover(item);
        setupTitle(item);
        resetClipRelatedViews();
        setupClipOrOriginalTitle(item);

        productState = productNavigator.getProductState(item);

        CustomBannerPresentation customBannerPresentation = null;
        if (item.isBanner()) {
            customBannerPresentation = productState.getCustomBannerPresentation();
        }

        // Color customization

        Optional.ofNullable(customBannerPresentation)
                .map(CustomBannerPresentation::getTitleColor)
                .map(it -> android.graphics.Color.parseColor(it.getHexString()))
                .ifPresent(it -> title.setTextColor(it));

        Optional.ofNullable(customBannerPresentation)
                .map(CustomBannerPresentation::getDescriptionColor)
                .map(it -> android.graphics.Color.parseColor(it.getHexString()))
                .ifPresent(it -> description.setTextColor(it));

        if (isOnlyBanner(item)) {
            customizeActionsForBanner(item, customBannerPresentation);
        } else {
            setUpNonBannerActions(item);
        }

        setupLead(item, customBannerPresentation);
        setupPrice(item);
        showRentalTimeIfNeeded(item);
        ProductBadgeUi badge = badgeHelper.getBadgeFromProduct(item);
        boolean videoAvailable = isVideoAvailable(badge);
        setupBadge(badge);
        setupActionButton(videoAvailable, productState);
        setupShare(item);
        setupDescription(item, isEventOrFutureProgramme(isEvent, item), badge);
        setInfoButtonState(descriptionOpened);
        setupTrailer(item, isOnDetailsScreen);
        // Uses the id of the displayed item, which with the sections provider is the randomly
        // picked one.
        setupDownloadButton(item, videoAvailable, item.getId());
    }

    public void showActionButton() {
        action.setVisibility(View.VISIBLE);
    }

    public void showTimer() {
        originalTitleOrTimer.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the action button, hides the timer text and tells listeners on the bus.
     */
    private void onCountdownTimerFinished() {
        showActionButton();
        hideTimer();
        bus.post(new OnTimerFinished());
    }

    /**
     * Hides the action button for as long as the countdown text is shown.
     */
    private void onCountdownTimerTick(int secondsLeft) {
        hideActionButton();
        showTimer();
        String timerText = strings.formatCounterDurationFromSeconds(secondsLeft);
        setTimerText(timerText);
    }

    /**
     * Stops both countdowns and drops them, so the next use builds fresh controllers.
     */
    private void releaseCountDownController() {
        stopTvodTick();
        stopCountDownTimerTick();
        countDownTimeController = null;
        timeLeftCountDownTimer = null;
    }

    /**
     * Builds the controller only once; millis become whole seconds by truncation, so 5,999 ms
     * shows as 5 s.
     */
    private void initCountdownTimer() {
        if (timeLeftCountDownTimer == null) {
            timeLeftCountDownTimer = new CountDownTimeController(
                    millisLeft -> {
                        onCountdownTimerTick((int) (millisLeft / 1000));
                        return Unit.INSTANCE;
                    },
                    () -> {
                        onCountdownTimerFinished();
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    /**
     * Built once and reused; each tick refreshes the text, and finishing schedules the hide and
     * reload of paid items.
     */
    private void initTvodCountDownController() {
        if (countDownTimeController == null) {
            countDownTimeController = new CountDownTimeController(
                    timeUntilFinish -> {
                        long secondsLeft = timeUntilFinish / 1000L;
                        Timber.d("Times left in sec: %s", secondsLeft);
                        updateCountDownText(timeUntilFinish);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        Timber.d("Times left finished");
                        hideRemainingTimeAndReloadPaidItems();
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    /**
     * Waits one second, then hides the timer and reloads paid items.
     */
    private void hideRemainingTimeAndReloadPaidItems() {
        reloadPaidItemsHandler.postDelayed(() -> {
            remainingTime.setVisibility(View.GONE);
            paidManager.reload();
        }, 1000);
    }

    private void stopCountDownTimerTick() {
        if (timeLeftCountDownTimer != null) {
            timeLeftCountDownTimer.stopTick();
        }
    }

    /**
     * Clears clip or original-title views from the previous product before
     * setupClipOrOriginalTitle decides what to show.
     */
    private void resetClipRelatedViews() {
        originalTitleOrTimer.setVisibility(View.GONE);
        backToParent.setVisibility(View.GONE);
    }

    /**
     * Tells listeners on the bus that the info button was clicked for a series, carrying that
     * flag.
     */
    public static class OnInfoButtonClickedEvent {
        private final boolean isSeries;

        public OnInfoButtonClickedEvent(boolean isSeries) {
            this.isSeries = isSeries;
        }

        public boolean isSeries() {
            return isSeries;
        }
    }

    /**
     * Asks a hero to show another product in clip mode; the parent title is optional and set after
     * construction.
     */
    public static class OnLoadHeroByProductIdEvent {
        private final int productId;
        private String parentTitle;

        public OnLoadHeroByProductIdEvent(int productId) {
            this.productId = productId;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public int getProductId() {
            return productId;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }
    }
}
