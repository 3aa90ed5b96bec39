/*
 * Shows one section as a titled, horizontally scrolling row of products with an optional view-all
 * entry, and routes clicks on those products and on view-all. The section is looked up by id
 * through a SectionProviderHolder found on the parent fragment or the activity. setup reads the
 * section's layout, autoplay and catalog flags and then builds the header and the RecyclerView,
 * while onResume refills the item adapter from the current section. Product clicks go to a
 * MainActivity screen or to ActionHelper depending on live, event, episode and badge state, and
 * view-all either opens a catalog or defers to the holder.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import org.koin.java.KoinJavaComponent;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider;
import pl.prilatro.obvolor.portal.managers.ProductNavigator;
import pl.prilatro.obvolor.portal.models.PathProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.models.SectionElement;
import pl.prilatro.obvolor.portal.models.SectionKt;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.ui.vod.CatalogParams;
import pl.prilatro.obvolor.portal.ui.vod.ViewAllAdapter;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.BadgeHelper;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver;
import pl.prilatro.obvolor.portal.utils.bookmark.LocalProductCache;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.bindAdapters.MultiTypeAdapter;
import pl.prilatro.obvolor.portal.views.bindAdapters.ProductClickListener;

import timber.log.Timber;

public class SectionFragment
    extends BaseFragment
    implements ProductClickListener
{

    protected ImageLoaderBridge imageLoaderBridge;
    /**
     * setup fills isCatalog, sectionLayoutType and autoPlay from the section; they decide view-all
     * routing, the view-all tile layout and playback on click.
     */
    protected boolean isCatalog;
    protected int sectionId;
    protected String sectionLayoutType;
    /**
     * Compared with EVENT_DETAIL to pick the catalog screen, and passed into the section reference
     * defaults.
     */
    protected String parentViewType;
    protected boolean autoPlay;
    protected TextView sectionTitle;
    protected TextView view_all_text;
    protected BadgeView badgeView;
    protected ConstraintLayout viewAllGroup;
    protected ProductNavigator productNavigator;
    protected RecyclerView products;
    protected ActionHelper actionHelper;
    protected BadgeHelper badgeHelper;
    protected IxdaDorClient client;
    protected ItemSizeResolver itemSizeResolver;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds the view-all item; it is attached after the products only when the section shows
     * view-all.
     */
    private ViewAllAdapter viewAllAdapter;
    /**
     * Matched with equals, so any parentViewType holding the same characters selects the front
     * catalog.
     */
    public static final String EVENT_DETAIL = new String("event_detail");
    /**
     * Recreated in every setup and nulled in onDestroyView, so it lives only as long as the
     * current view.
     */
    private MultiTypeAdapter multiTypeAdapter = null;
    /**
     * Resolved through Koin on first getValue, which happens in productClicked.
     */
    private final Lazy<LocalProductCache> localProductCache = KoinJavaComponent.inject(LocalProductCache.class);

    protected void setup() {
        // The adapter is created before the existence check, so update in onResume still has an
        // adapter when the section is missing and setup returns early.
        multiTypeAdapter = new MultiTypeAdapter();

        if (!getSectionsProvider().hasSectionWithId(this.sectionId)) {
            return;
        }

        Section section = getSectionsProvider().getSectionById(this.sectionId);
        sectionLayoutType = section.getLayout();
        autoPlay = section.isAutoplay();
        isCatalog = section.isCatalog();
        // The reference is recomputed from the section and parentViewType, replacing the value
        // injected from the arguments.
        sectionReference = SectionKt.getSectionReferenceWithDefaults(section, parentViewType);
        setupHeader(section);
        setupRecycler(section);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Items are refreshed on every resume, not only in setup, so returning to the fragment
        // shows the provider's current section contents.
        update();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the adapter of the destroyed view is not reused; setup creates a
        // new one for the next view.
        multiTypeAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // clear disposes the subscriptions held in the container while leaving it usable.
        compositeDisposable.clear();
        super.onDestroy();
    }

    private void setupHeader(Section section) {
        String sectionTitle = section.getFormattedTitle(getProfileName());
        // A missing title becomes an empty string, so Html.fromHtml always receives text.
        if (sectionTitle == null) {
            sectionTitle = "";
        }

        ProductBadgeUi.Contextual badgeUi = badgeHelper.getBadgeFromSection(section);
        if (badgeUi != null) {
            this.badgeView.setVisibility(View.VISIBLE);
            this.badgeView.setBadge(badgeUi, BadgeView.Presentation.SECTION);
        } else {
            this.badgeView.setVisibility(View.GONE);
        }

        // The parsed HTML title is shown in the header and also stored as the RecyclerView's tag.
        Spanned title = Html.fromHtml(sectionTitle);
        this.sectionTitle.setText(title);
        this.products.setTag(title);
        // Without a non-empty label, the view-all text keeps the text the layout defines.
        if (section.getViewAllLabel() != null && !section.getViewAllLabel().isEmpty()) {
            this.view_all_text.setText(section.getViewAllLabel());
        }
    }

    private void setupRecycler(Section section) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // A fixed-size, horizontal row with a 25-item view cache; the RecyclerView's own size does
        // not change with adapter contents.
        products.setHasFixedSize(true);
        products.setLayoutManager(layoutManager);
        products.setItemViewCacheSize(25);

        multiTypeAdapter.setupClickListener(this);

        View.OnClickListener viewAllListener = v -> viewAllClicked();
        // Round one-line sections get the round view-all tile and every other layout gets the
        // standard one; sectionLayoutType is set in setup before this runs.
        int viewAllLayout = sectionLayoutType.equals(Section.LT_ONE_LINE_ROUND) ? R.layout.item_view_all_round : R.layout.item_view_all;
        viewAllAdapter = new ViewAllAdapter(viewAllListener, viewAllLayout, section.getViewAllLabel());

        // When the resolver returns no params, neither adapter's item size is set here.
        ItemSizeResolver.LayoutParams params = getLayoutParams(section);
        if (params != null) {
            multiTypeAdapter.setupSize(params.getWidth(), params.getHeight());

            viewAllAdapter.setItemWidth(params.getWidth());
            viewAllAdapter.setItemHeight(params.getHeight());
        }

        // View-all appears when the section has a mobile url or is a catalog. The same flag shows
        // or hides viewAllGroup and decides whether the view-all adapter is attached.
        boolean showViewAll = section.hasMobileUrl() || isCatalog;
        viewAllGroup.setVisibility(showViewAll ? View.VISIBLE : View.GONE);

        if (showViewAll) {
            // share view types between the item adapter and the view-all adapter
            ConcatAdapter.Config.Builder configBuilder = new ConcatAdapter.Config
                .Builder()
                .setIsolateViewTypes(false);

            // Products come first and the view-all item comes last, because ConcatAdapter orders
            // adapters as they are added.
            ConcatAdapter concatAdapter = new ConcatAdapter(configBuilder.build());
            concatAdapter.addAdapter(multiTypeAdapter);
            concatAdapter.addAdapter(viewAllAdapter);

            products.setAdapter(concatAdapter);
        } else {
            products.setAdapter(multiTypeAdapter);
        }

        // Item views come from a pool held by MainActivity rather than one owned by this
        // RecyclerView, so rows using that pool can reuse each other's views.
        products.setRecycledViewPool(getMainActivity().sectionRecyclerViewPool.getValue());
    }

    private ItemSizeResolver.LayoutParams getLayoutParams(Section section) {
        ItemSizeResolver.LayoutParams params;
        // Layouts are tested in order and the first match wins; the resolver gets products so it
        // can also update the row's decorations. For a layout outside the four named ones,
        // elements of types MOVIE and CLIP match the CLIP check and size as SectionClipsList,
        // while all-MOVIE elements fall through to SectionList.
        if (section.getLayout().equals(Section.LT_LOGO)) {
            params = itemSizeResolver.calculateMetricsAndUpdateDecorations(
                products,
                ItemSizeResolver.Type.SectionChannelList
            );
        } else if (section.getLayout().equals(Section.LT_COLLECTION)) {
            params = itemSizeResolver.calculateMetricsAndUpdateDecorations(
                products, ItemSizeResolver.Type.SectionTVOD
            );
        } else if (section.getLayout().equals(Section.LT_ONE_LINE_ROUND)) {
            // Only this branch marks the adapter as a one-line round section.
            multiTypeAdapter.setOneLineRoundSection(true);
            params = itemSizeResolver.calculateMetricsAndUpdateDecorations(
                products,
                ItemSizeResolver.Type.SectionOneLineRound);
        } else if (section.getLayout().equals(Section.LT_ONE_LINE_PROMOTIONAL)) {
            params = itemSizeResolver.calculateMetricsAndUpdateDecorations(
                products,
                ItemSizeResolver.Type.SectionOneLinePromotional
            );
        } else if (Iterables.any(
            section.getElements(),
            (Predicate<SectionElement>) element ->
                element.getItem().getType().equals("CLIP")
        )) {
            params = itemSizeResolver.calculateMetricsAndUpdateDecorations(
                products,
                ItemSizeResolver.Type.SectionClipsList
            );
        } else {
            params = itemSizeResolver.calculateMetricsAndUpdateDecorations(
                products,
                ItemSizeResolver.Type.SectionList
            );
        }
        return params;
    }

    private void showCatalog() {
        // Both branches pass params built from the id, the title text currently shown and the
        // layout type; only the target screen differs, with event detail parents getting the front
        // catalog.
        if (parentViewType.equals(EVENT_DETAIL)) {
            getMainActivity().showFrontCatalog(
                CatalogParams.Companion.sectionParamsByLayoutType(
                    sectionId,
                    sectionTitle.getText().toString(),
                    sectionLayoutType
                ),
                SectionKt.getSectionReferenceWithDefaults(getSection(), parentViewType)
            );
        } else {
            getMainActivity().showCatalog(
                CatalogParams.Companion.sectionParamsByLayoutType(
                    sectionId,
                    sectionTitle.getText().toString(),
                    sectionLayoutType
                ),
                SectionKt.getSectionReferenceWithDefaults(getSection(), parentViewType)
            );
        }
    }

    /**
     * The parent fragment is preferred over the activity; if neither implements the holder, the
     * call throws, so a section fragment must be hosted by one.
     */
    private SectionProviderHolder getProvider() {
        if (getParentFragment() instanceof SectionProviderHolder) {
            return (SectionProviderHolder) getParentFragment();
        }

        if (getActivity() instanceof SectionProviderHolder) {
            return (SectionProviderHolder) getActivity();
        }

        throw new RuntimeException("parent must implement SectionProviderHolder iface");
    }

    protected BaseSectionsProvider getSectionsProvider() {
        return getProvider().getProvider();
    }

    private void update() {
        // Nothing is refreshed when the provider returns no section for this id.
        Section section = getSection();
        if (section != null) {
            multiTypeAdapter.setupAdapterItems(section);
        }
    }

    private String getProfileName() {
        // Without a MainActivity, the title is formatted with a null profile name.
        return getMainActivity() == null ? null : getMainActivity().getProfileName();
    }

    protected PathProvider getParent() {
        // Returns null when there is no parent fragment, and throws ClassCastException when the
        // parent is not a PathProvider.
        return (PathProvider) getParentFragment();
    }

    @Override
    public void productClicked(Product product) {
        // The product is cached before the activity check, so it is recorded even when the click
        // cannot be routed.
        localProductCache.getValue().add(product);
        MainActivity activity = getMainActivity();
        if (activity == null) {
            Timber.e(new IllegalStateException("fragment has no activity parent"));
            return;
        }

        ProductBadgeUi badge = badgeHelper.getBadgeFromProduct(product);
        // A Soon badge is the only badge that changes routing: it stops an episode from playing
        // directly.
        boolean soonBadge = badge instanceof ProductBadgeUi.Soon;
        // Order matters: live EPG programmes are handled first, with events going to event detail
        // and others to the EPG screen; then episodes without a Soon badge play by id. An EPISODE
        // with a Soon badge skips playback and reaches actionHelper with autoPlay and the section
        // reference.
        if (product.isLiveEpgProgramme()) {
            if (product.isEvent()) {
                activity.showEventDetail(product);
                return;
            }
            activity.showTvEpgProgram(product);
            return;
        }

        if (product.getType().equals("EPISODE") && !soonBadge) {
            activity.playEpisode(product.getId());
            return;
        }

        actionHelper.onClicked(product, autoPlay, sectionReference);
    }

    public Section getSection() {
        return getSectionsProvider().getSectionById(sectionId);
    }

    protected void viewAllClicked() {
        // Catalog sections open a catalog screen here; every other section hands its id to the
        // holder.
        if (isCatalog) {
            showCatalog();
            return;
        }

        getProvider().moreClicked(this.sectionId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Implemented by the parent fragment or activity that owns the sections; getProvider looks it
     * up in that order.
     */
    public interface SectionProviderHolder {
        void moreClicked(int sectionId);

        BaseSectionsProvider getProvider();
    }

}
