/*
 * Search screen that turns text typed into a SearchView into debounced searches and shows the
 * results as one child fragment per section that has products. onStart builds an Rx pipeline from
 * the query listener: queries are lowercased and trimmed, wait for 800 ms of quiet, drop repeats,
 * show the loading view, then run SearchProvider.performSearch on the io scheduler, and a newer
 * query cancels the older search. The map or the error is then delivered on the main thread. Both
 * paths call updateSections, which logs a search view event, removes existing BaseFragment
 * children and adds a SectionSearchFragment per non-empty section in enum order. View fields are
 * assigned from outside this class before setup runs.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Build;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.apputils.ui.ViewExtensionsKt;
import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.SearchProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.search.SearchDetails;

import timber.log.Timber;

public class SearchFragment extends BaseFragment {

    /**
     * Child fragment tags are this prefix plus the section's enum name.
     */
    public static final String TAG_PREFIX = "search_";

    protected SearchView search;
    protected Toolbar toolbar;
    protected View loading;
    protected TextView contentDescriptionText;

    protected SearchProvider searchProvider;

    protected ErrorManager errorManager;

    /**
     * Resolved by Koin on the first getValue call, which happens in updateSections.
     */
    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);

    /**
     * Holds the search subscription: clear in onStop lets the next onStart add a fresh one, and
     * dispose in onDestroy shuts the container for good.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public SearchFragment() {
    }

    protected void setup() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener((v) -> getMainActivity().onBackPressed());
        // Expanding the field waits until after the next layout pass; a failure there is only
        // logged.
        ViewExtensionsKt.doAfterLayout(search, (it) -> {
            try {
                search.setIconified(false);
            } catch (Throwable t) {
                Timber.e(t);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onPause() {
        AndroidUtils.hideKeyboard(search);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each onStart installs a new query listener feeding this emitter; switchMapSingle drops a
        // search still running when a newer query arrives.
        disposable.add(Observable.<String>create(emitter -> search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit first hides the hint text, then either emits the query or shows the
                // too-short message; returning false leaves default submit handling to the
                // SearchView.
                onInvalidKeyword(false);
                if(!emitter.isDisposed() && query.length() >= 3) {
                    emitter.onNext(query);
                } else {
                    onInvalidKeyword(true);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // The three-character minimum is checked before trimming: a query of space, space,
                // a, space has four characters and passes, and then reaches the search as just a.
                if(!emitter.isDisposed() && query.length() >= 3) {
                    emitter.onNext(query);
                    return true;
                } else {
                    onInvalidKeyword(true);
                    return false;
                }
            }
        }))
        .map(it -> it.toLowerCase().trim())
        .debounce(800L, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(query -> loading.setVisibility(View.VISIBLE))
        .observeOn(Schedulers.io())
        .switchMapSingle(query -> searchProvider.performSearch(query)
            .map(map -> new Pair<Map<SearchProvider.SearchSection, Collection<Product>>, Throwable>(map, null))
            .onErrorReturn(error -> new Pair<Map<SearchProvider.SearchSection, Collection<Product>>, Throwable>(null, error))
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
            // first is null only when performSearch failed, since onErrorReturn moves the error
            // into second; this keeps the stream alive after a failed search, while the second
            // subscribe callback handles failures of the stream itself, which end the
            // subscription.
            if (result.first != null) {
                onSearchSuccess(result.first);
            } else {
                onSearchError(result.second);
            }
        }, this::onSearchError));
    }

    @Override
    public void onStop() {
        // The keyboard is hidden through the toolbar here, because search is used in onPause.
        AndroidUtils.hideKeyboard(toolbar);
        super.onStop();
        // Clearing after super.onStop ends the subscription but keeps the container usable for the
        // next onStart.
        disposable.clear();
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    private void onSearchError(Throwable error) {
        // Emptying the sections also removes old results and reports a search event; the
        // error_cant_load_data string is handed to Strings.formatErrorMessage as the default text.
        Timber.e(new IllegalStateException("Search error, returning empty result", error));
        updateSections(Collections.emptyMap());
        contentDescriptionText.setVisibility(View.VISIBLE);
        final String erroMessage = Strings.formatErrorMessage(error, ResProvider.INSTANCE.getString(R.string.error_cant_load_data));
        contentDescriptionText.setText(erroMessage);
        loading.setVisibility(View.GONE);
    }

    private void onInvalidKeyword(Boolean isInvalidKeyword) {
        if (isInvalidKeyword) {
            contentDescriptionText.setVisibility(View.VISIBLE);
            contentDescriptionText.setText(ResProvider.INSTANCE.getString(R.string.error_keyword_too_short));
        } else {
            contentDescriptionText.setVisibility(View.GONE);
        }
        // The loading view is hidden whichever message is shown.
        loading.setVisibility(View.GONE);
    }

    private void onSearchSuccess(Map<SearchProvider.SearchSection, Collection<Product>> searchResults) {
        boolean isEmptyResult = updateSections(searchResults);
        // An empty result shows the no-results text; otherwise explore_titles_related_to is
        // formatted with the SearchView's current query.
        String description = isEmptyResult ? ResProvider.INSTANCE.getString(R.string.no_search_results) : String.format(ResProvider.INSTANCE.getString(R.string.explore_titles_related_to), search.getQuery());
        contentDescriptionText.setVisibility(View.VISIBLE);
        contentDescriptionText.setText(description);
        loading.setVisibility(View.GONE);
    }


    private boolean updateSections(Map<SearchProvider.SearchSection, Collection<Product>> searchResults) {
        // A null query is reported to analytics as an empty phrase.
        String returnedPhrase = search.getQuery() == null ? "" : search.getQuery().toString();

        eventLogger.getValue().report(returnedPhrase, ReportViewType.SEARCH, null, null);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        // Only BaseFragment children are removed, so other child fragments stay; the removals and
        // the new sections share one transaction.
        for (Fragment fragment : childFragmentManager.getFragments()) {
            if (fragment instanceof BaseFragment) {
                transaction.remove(fragment);
            }
        }

        // Every SearchSection in declaration order; a section's index here is the sort key.
        List<SearchProvider.SearchSection> sections = new ArrayList<>(EnumSet.allOf(SearchProvider.SearchSection.class));
        List<SearchProvider.SearchSection> keys = new ArrayList<>(searchResults.keySet());
        boolean isEmpty = true;

        // On API 24 and above, null keys are dropped and keys follow enum order, so keys C and A
        // with enum order A, B, C come out as A then C; below 24 they keep the map's own order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            keys = keys.stream().filter(Objects::nonNull).collect(Collectors.toList());
            keys.sort(Comparator.comparing(sections::indexOf));
        }

        for (SearchProvider.SearchSection section : keys) {
            Collection<Product> result = searchResults.get(section);
            // A null or empty collection adds no fragment and leaves isEmpty unchanged, so isEmpty
            // stays true only if no section had products.
            if (result != null && !result.isEmpty()) {
                SectionSearchFragment fragment = SectionSearchFragment_.builder()
                    .searchDetails(new SearchDetails(search.getQuery().toString(), section))
                    .build();
                // The child gets its own list, so later changes to the map's collections do not
                // reach it.
                fragment.setProductList(new ArrayList<>(result));
                transaction.add(R.id.sections, fragment, TAG_PREFIX + section.name());
                isEmpty = false;
            }
        }
        transaction.commit();
        // True when nothing was added, which onSearchSuccess turns into the no-results text.
        return isEmpty;
    }

}
