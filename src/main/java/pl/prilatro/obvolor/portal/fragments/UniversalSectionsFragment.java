/*
 * Sections fragment whose content comes from the injected sectionsProvider and whose label drives
 * its reported view name, in-app destination and toolbar choices. Reloading shows a loading view,
 * asks the provider for the sections and calls update only on success.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.managers.BaseSectionsProvider;
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.obvolor.portal.utils.routings.ToolbarStateListener;

import timber.log.Timber;

public class UniversalSectionsFragment extends BaseSectionsFragment implements InAppDestinationListener,
        ToolbarStateListener {

    /**
     * Returned as the provider; it is null until something assigns it.
     */
    protected BaseSectionsProvider sectionsProvider;

    @Override
    protected void setup() {
        super.setup();
        // The overlay category is reset before the overlay is shown with the current label and
        // selected category.
        getMainActivity().resetTitleOverlaySelectedCategory();
        getMainActivity().showTitleOverlay(label, selectedCategoryId);
    }

    @Override
    protected void reloadSections(String sectionRef, Integer categoryId, boolean loadMore) {
        // The loading view is hidden again on both success and error, but update runs only on
        // success.
        loading.setVisibility(View.VISIBLE);
        // Adding the subscription to compositeDisposable lets the base class dispose of it.
        compositeDisposable.add(getProvider().reload(sectionRef, categoryId, loadMore)
                .subscribe((result) -> {
                    loading.setVisibility(View.GONE);
                    update();
                }, e -> {
                    Timber.e(e);
                    loading.setVisibility(View.GONE);
                }));
    }

    @Override
    public ReportViewType getIpressoViewType() {
        return ReportViewType.MAIN;
    }

    @Override
    public String getIpressoViewName() {
        // With a null label the view name is null as well.
        return label != null ? label.toUpperCase() : null;
    }
    @Override
    public BaseSectionsProvider getProvider() {
        return sectionsProvider;
    }

    @Override
    public List<String> getInAppDestinations() {
        // This always yields a one-element list, holding null when label is null.
        return Arrays.asList(label);
    }

    @Override
    public boolean displayToolbarLogo() {
        // Calling equals on the constant keeps a null label from throwing.
        return "recently_added".equals(label);
    }

    @Override
    public boolean hideTitleOverlay() {
        return "recently_added".equals(label);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
