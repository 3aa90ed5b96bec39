/*
 * Builds a scrolling screen of section fragments from an abstract BaseSectionsProvider, and
 * rebuilds it when a category is chosen or the login or profile changes. Subclasses supply the
 * provider, the analytics view name and type, and reloadSections, whose last flag asks for a
 * forced reload. update() clears the child section fragments, then adds one fragment per section
 * that has items at the current time, with spacers between them and an optional category catalog
 * at the end. Bus events and the end-of-scroll listener are live only between onResume and
 * onPause. The catalog's sort order lives in a view model so that each rebuild reuses it.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;

import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.fragments.epg.EpgLiveFragment;
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroFragment_;
import pl.prilatro.obvolor.portal.managers.AppStateController;
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.models.SectionKt;
import pl.prilatro.obvolor.portal.models.SortOrder;
import pl.prilatro.obvolor.portal.ui.vod.CatalogParams;
import pl.prilatro.obvolor.portal.ui.vod.CatalogSectionFragment_;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;

import timber.log.Timber;

public abstract class BaseSectionsFragment extends BaseFragment implements SectionFragment.SectionProviderHolder {

    /**
     * Prefix for a section's fragment tag: section id 42 gets the tag section_tag_42.
     */
    private static final String SECTION_TAG_PREFIX = "section_tag_";

    public View loading;
    protected NestedScrollView scroll;
    protected LinearLayout sections;

    public String label;

    protected ActionHelper actionHelper;

    /**
     * View model resolved through Koin on the first getValue and scoped to this fragment; it holds
     * the catalog sort order that update() hands to the category catalog.
     */
    private Lazy<BaseSectionsFragmentViewModel> baseViewModel = ViewModelStoreOwnerExtKt.viewModel(this, null,
            JvmClassMappingKt.getKotlinClass(BaseSectionsFragmentViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED,
            null);

    /**
     * Analytics logger injected through Koin and resolved on first use in onStart.
     */
    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);

    protected CategoriesTitleOverlayFragment.CategorySelected selectedCategory;
    /**
     * Set when a category is chosen, or on first setup when an id was passed in; nothing here sets
     * it back to false, so every later update() appends the category catalog.
     */
    private boolean addCategoryVodsSection;

    /**
     * Category id given to this screen; a value above 0 makes the first setup load that category,
     * and 0 means none.
     */
    protected int selectedCategoryId;
    protected EventBus bus;
    protected TimeProvider timeProvider;
    protected LoginManager loginManager;

    /**
     * Counter for middle spacer tags that is never reset, so tags stay distinct across update()
     * passes, e.g. SEC_mid_spacer_0, then SEC_mid_spacer_1.
     */
    private int spacerId = 0;

    protected String getLabel() {
        return label;
    }

    /**
     * Stores the sort order used as the default for the category catalog section.
     */
    public void saveSortOrder(SortOrder sortOrder) {
        baseViewModel.getValue().setSavedCatalogSortOrder(sortOrder);
    }

    /**
     * Marks the catalog to be shown and clears the saved sort order, so the new category's catalog
     * opens with its default order instead of the previous category's.
     */
    private void onCategorySelected(CategoriesTitleOverlayFragment.CategorySelected selectedCategory) {
        addCategoryVodsSection = true;
        this.selectedCategory = selectedCategory;

        baseViewModel.getValue().setSavedCatalogSortOrder(null);
    }

    @Subscribe
    public void onEvent(CategoriesTitleOverlayFragment.CategorySelected categorySelected) {
        onCategorySelected(categorySelected);
        // Reads the id from the field just assigned, so this throws if the event carries a null
        // category. Forced: the provider ignores a reload of the category it already loads, and
        // the screen must be rebuilt with the chosen category's catalog.
        reloadSections(getLabel(), selectedCategory.category.getId(), true);
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        Integer selectedCategoryId = this.selectedCategory != null && this.selectedCategory.category != null ? this.selectedCategory.category.getId() : null;
        reloadSections(getLabel(), null, true);
    }

    @Subscribe
    public void onEvent(ProfilesFragment.ChangeProfileEvent event) {
        // Reloads only when a category is selected, keeping that category; without one, this event
        // leaves the screen as it is.
        if (this.selectedCategory != null && this.selectedCategory.category != null) {
            Integer selectedCategoryId = this.selectedCategory.category.getId();
            reloadSections(getLabel(), selectedCategoryId, true);
        }
    }

    protected void setup() {
        Timber.d("@AfterViews");

        if (getMainActivity() != null) {
            getMainActivity().updateCurrentAppContentIndicator();
        }

        // The first run loads the passed-in category when its id is positive, otherwise the plain
        // sections; later runs reload only if the provider holds no sections.
        if (isFirstRun()) {
            if (selectedCategoryId > 0) {
                addCategoryVodsSection = true;
                reloadSections(getLabel(), selectedCategoryId, false);
            } else {
                reloadSections(getLabel(), null, false);
            }
        } else if (getProvider().countSections() == 0) {
            reloadSections(getLabel(), null, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events reach this fragment only while it is resumed; update() then rebuilds the views
        // from whatever the provider holds now.
        bus.register(this);
        scroll.setOnScrollChangeListener(onScrollListener);
        update();
    }

    @Override
    public abstract BaseSectionsProvider getProvider();

    @Override
    public void onStart() {
        super.onStart();

        // Skips the view report while a fragment tagged product_frag is in the parent manager, and
        // reports only when the subclass names a view.
        if (getParentFragmentManager().findFragmentByTag("product_frag") == null) {
            if (getIpressoViewName() != null) {
                eventLogger.getValue().report(getIpressoViewName(), getIpressoViewType(), null, null);
            }
        }

        // A provider that already holds sections is forced to reload each time the fragment starts
        // again.
        if (getProvider().countSections() != 0) {
            reloadSections(getLabel(), null, true);
        }
    }

    @Override
    public void onPause() {
        // The cast selects the NestedScrollView overload for null.
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        bus.unregister(this);
        super.onPause();
    }

    /**
     * Posts EndOfScrollViewEvent when the bottom of the scroll view's last child lines up with the
     * bottom of the visible area: a child bottom of 2000, a height of 800 and a scrollY of 1200
     * give diff 0. Any nonzero diff posts nothing.
     */
    private final NestedScrollView.OnScrollChangeListener onScrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            View view = scroll.getChildAt(scroll.getChildCount() - 1);
            int diff = (view.getBottom() - (scroll.getHeight() + scroll.getScrollY()));
            if (diff == 0) {
                bus.post(new EndOfScrollViewEvent());
            }
        }
    };

    protected abstract void reloadSections(String label, Integer selectedCategoryId, boolean onResume);

    /**
     * Every transaction here is queued on the child fragment manager and committed in order, so
     * the order of commits is the order in which sections are added; executePendingTransactions at
     * the end runs them all.
     */
    public void update() {
        Object[] args = {this, label};
        Timber.i("UPDATE START: this[%s] | FragmentArgs: epgDeeplinkLabel[%s]", args);

        BaseSectionsProvider provider = getProvider();

        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> frags = fragmentManager.getFragments();
        int fragmentsCount = frags.size();
        Timber.d("child fragments count %d", fragmentsCount);
        // Only BaseFragment children are removed, in one transaction committed before any add, so
        // the old sections go before the new ones are placed.
        if (fragmentsCount > 0) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            for (Fragment f : frags) {
                if (f instanceof BaseFragment) {
                    Timber.d("remove section fragment %s", f.getTag());
                    t.remove(f);
                }
            }
            t.commit();
        }

        // one list for the whole pass: the provider swaps its list and map when a reload ends
        List<Section> sections = provider.getSectionsList();
        int counter = sections.size();
        Timber.d("provided %s sections by %s", counter, provider);
        // The top spacer is left out when the first section is a hero.
        if (counter > 0 && !sections.get(0).isHeroLayout()) {
            Timber.d("adding TopSpacerSection");
            getChildFragmentManager().beginTransaction()
                    .add(R.id.sections, TopSpecerSection_.builder().build(), "SEC_spacer_top")
                    .commit();
        }
        for (int i = 0;     i < counter; ++i) {
            Section section = sections.get(i);
            int sectionId = section.getId();

            String tag = SECTION_TAG_PREFIX + sectionId;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The time is read for each section; a section with no items at that moment gets no
            // fragment, and its transaction is never committed.
            Instant currentTime = timeProvider.instantNow();

            if (section.getItemsByTimePosition(currentTime, null).isEmpty()) {
                Timber.d("skipping fragment: sectionId[%d] name[%s]", sectionId, section.getName());
            } else if (section.isEpgLayout()) {
                Timber.d("adding fragment: sectionId[%d] name[%s] | EpgLayout: epgDeeplinkLabel[%s]", sectionId, section.getName(), this.label);
                // EPG and schedule sections use fixed tags instead of section_tag_ ids, so two
                // such sections would share a tag.
                ft.add(R.id.sections, EpgLiveFragment.newInstance(this.label, sectionId, false), "SEC_epg");
                ft.commit();
            } else if (section.isScheduleLayout()) {
                Timber.d("adding fragment: sectionId[%d] name[%s] | ScheduleLayout: scheduleDeeplinkLabel[%s]", sectionId, section.getName(), this.label);
                ft.add(R.id.sections, ScheduleSectionFragment_.builder().build(), "schedule_epg");
                ft.commit();
            } else if (section.isHeroLayout()) {
                Timber.d("adding MiddleSpecerSection");
                // Hero and banner sections get a middle spacer before them unless they are first
                // in the list: for [hero, row, banner] the result is hero, row, spacer, banner.
                if (i > 0) {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.sections, MiddleSpecerSection_.builder().build(), "SEC_mid_spacer_" + spacerId++)
                            .commit();
                }
                Timber.d("adding fragment: sectionId[%d] name[%s] | HeroLayout: buttonInfoVisible[true]", sectionId, section.getName());
                ft.add(
                        R.id.sections,
                        SectionHeroFragment_.builder()
                                .fetchDataFromSectionsProvider(true)
                                .sectionId(sectionId)
                                .buttonInfoVisible(true)
                                .sectionReference(SectionKt.getSectionReferenceWithDefaults(section, this.label))
                                .build(),
                        tag);
                ft.commit();
            } else if (section.isBannerLayout()) {
                if (i > 0) {
                    Timber.d("adding MiddleSpecerSection");
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.sections, MiddleSpecerSection_.builder().build(), "SEC_mid_spacer_" + spacerId++)
                            .commit();
                }
                Timber.d("adding fragment: sectionId[%d] name[%s] | BannerLayout", sectionId, section.getName());
                ft.add(R.id.sections, BannerItemFragment_.builder().sectionId(sectionId).build(), tag);
                ft.commit();
            } else {
                Timber.d("adding fragment: sectionId[%d] name[%s]", sectionId, section.getName());
                ft.add(R.id.sections, SectionFragment_.builder().sectionId(sectionId).parentViewType(this.label).build(), tag);
                ft.commit();
            }
        }

        // The catalog comes after all sections. LIVE and VOD category types map to their
        // CatalogParams; any other type logs an error and adds nothing, and a null
        // selectedCategory also adds nothing.
        if (addCategoryVodsSection) {
            CatalogParams categoryParams = null;
            Timber.d("adding VodListByCategoryFragment: selectedCategory=%s", selectedCategory);
            if (selectedCategory != null) {
                if ("LIVE".equals(selectedCategory.category.getType())) {
                    categoryParams = new CatalogParams.Live(selectedCategory.category.getId(), selectedCategory.category.getName());
                } else if ("VOD".equals(selectedCategory.category.getType())) {
                    categoryParams = new CatalogParams.Vod(selectedCategory.category.getId(), selectedCategory.category.getName());
                } else {
                    Timber.e(new IllegalStateException("Unsupported Category: " + selectedCategory));
                }
            }
            if (categoryParams != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Passes the order stored by saveSortOrder, or null right after a new category was
                // selected.
                ft.add(R.id.sections, CatalogSectionFragment_.builder().catalogParams(categoryParams).defaultSortOrder(baseViewModel.getValue().getSavedCatalogSortOrder()).build(), "SEC_vods_by_category");
                ft.commit();
            }
        }
        Timber.d("executePendingTransactions");
        // Runs the queued removals and adds now, so the sections exist when update() returns.
        getChildFragmentManager().executePendingTransactions();
        Timber.d("UPDATE END");
    }

    public abstract String getIpressoViewName();

    public abstract ReportViewType getIpressoViewType();

    @Override
    public void moreClicked(int sectionId) {
        // The id is checked first, so a section that a reload has dropped is ignored rather than
        // looked up.
        if (getProvider().hasSectionWithId(sectionId)) {
            actionHelper.follow(getProvider().getSectionById(sectionId).getMobileUrl());
        }
    }

    /**
     * @return the selected category id, or 0 if none
     */
    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public static class EndOfScrollViewEvent {

    }

    /**
     * Delivered on the main thread; it forces a reload of the plain sections without a category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppStateController.ProfileChangedEvent event) {
        reloadSections(getLabel(), null, true);
    }
}
