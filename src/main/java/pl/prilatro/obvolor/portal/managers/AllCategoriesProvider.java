/*
 * Holds the app-wide list of main categories fetched through the client and answers lookups on it
 * by slug, label, id or position. A load drops categories with empty labels and passes the rest to
 * update. Update posts LoadStateChanged, then replaces the stored list only when it differs,
 * posting ContentChanged. A failure reports to the error manager and posts LoadStateChanged as
 * well.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.res.Resources;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import pl.prilatro.obvolor.portal.models.category.MainCategory;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

import timber.log.Timber;

public class AllCategoriesProvider {
    /**
     * Final and refilled in place with clear and addAll, so getGroup and countGroups always read
     * this same list object.
     */
    private final List<MainCategory> groupsList = Lists.newArrayList();
    private boolean loading;

    protected IxdaDorClient client;
    protected EventBus bus;
    protected ErrorManager errorManager;

    public void reload() {
        if(loading) return;

        loadInBkg();
    }

    /**
     * Hook between reload and loadAsync; AllCategoriesProvider_ overrides it to run on a
     * background executor.
     */
    protected void loadInBkg() {
        loadAsync();
    }

    public void loadAsync(){
        client.getAllCategories().observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<MainCategory> lst = Lists.newArrayList();
                    // A null response runs neither update nor onLoadFailed, so no bus event is
                    // posted for it.
                    if(response != null) {
                        for (MainCategory s : response) {
                            // Null or empty labels are skipped, so lists arriving through a load
                            // carry only labelled categories.
                            if (TextUtils.isEmpty(s.getLabel())) {
                                continue;
                            }
                            lst.add(s);
                        }
                        update(lst);
                    }

                }, err -> onLoadFailed(err));
    }

    protected void update(List<MainCategory> list) {
        loading = false;
        // LoadStateChanged goes out before the list is swapped, so its listeners still see the
        // previous categories.
        bus.post(new LoadStateChanged());

        setCategories(list);
    }

    public void setCategories(List<MainCategory> list) {
        // List.equals compares element by element, so an identical reload changes nothing and
        // posts no ContentChanged.
        if (list == null
                || list.equals(groupsList)) {
            Timber.d("setCategories: no changes");
            return;
        }
        groupsList.clear();
        groupsList.addAll(list);

        notifyContentChanged();
    }

    public class ContentChanged {}
    public class LoadStateChanged {}

    private void notifyContentChanged(){
        bus.post(new ContentChanged());
    }

    public void loadIfNeeded() {
        // Only an empty list triggers a reload, so after a failed load or a reset the next call
        // fetches again.
        if(countGroups() == 0) {
            reload();
        }
    }

    /**
     * Returns the first category whose slug equals the argument and throws
     * Resources.NotFoundException when none does.
     */
    public MainCategory findBySlug(final String slug) {

        final Optional<MainCategory> mainCategory = Iterables.tryFind(groupsList, mainCategory1 -> {
            Timber.i("comparee " + slug + " " + mainCategory1.getSlug());
            return mainCategory1 != null && mainCategory1.getSlug() != null && mainCategory1.getSlug().equals(slug);
        });

        if(!mainCategory.isPresent()) {
            throw new Resources.NotFoundException("slug " + slug);
        } else {
            return mainCategory.get();
        }
    }

    /**
     * Same search as findBySlug but on the label.
     */
    public MainCategory findByLabel(final String label) {

        final Optional<MainCategory> mainCategory = Iterables.tryFind(groupsList, mainCategory1 -> {
            Timber.i("comparee " + label + " " + mainCategory1.getLabel());
            return mainCategory1 != null && mainCategory1.getLabel() != null && mainCategory1.getLabel().equals(label);
        });

        if(!mainCategory.isPresent()) {
            throw new Resources.NotFoundException("slug " + label);
        } else {
            return mainCategory.get();
        }
    }

    public MainCategory findByLabelAndId(final String label, final Integer id) {

        final Optional<MainCategory> mainCategory = Iterables.tryFind(groupsList, mainCategory1 -> {
            Timber.i("comparee " + label + " " + mainCategory1.getLabel() + " id "+mainCategory1.getId());
            return mainCategory1 != null && mainCategory1.getLabel() != null && mainCategory1.getLabel().equals(label) && mainCategory1.getId() == id;
        });

        if(!mainCategory.isPresent()) {
            throw new Resources.NotFoundException("slug " + label);
        } else {
            return mainCategory.get();
        }
    }

    /**
     * Unlike the other finders, a miss returns null instead of throwing, so callers must check the
     * result.
     */
    public MainCategory findById(final Integer id) {

        final Optional<MainCategory> mainCategory = Iterables.tryFind(groupsList, mainCategory1 -> {
            Timber.i("comparee id %s", mainCategory1.getId());
            return mainCategory1.getId() == id;
        });

        if(!mainCategory.isPresent()) {
            Timber.i("Category not found with given id, this should not happen! " + id);
            return null;
        } else {
            return mainCategory.get();
        }
    }

    protected void onLoadFailed(final Throwable e) {
        errorManager.onError(this, e);
        loading = false;
        bus.post(new LoadStateChanged());
    }

    public int countGroups() {
        return groupsList.size();
    }

    public MainCategory getGroup(int position) {
        return groupsList.get(position);
    }

    public MainCategory findGroup(final int id) {
        for(MainCategory g : groupsList) {
            if (g.getId() == id) {
                return g;
            }
        }

        return null;
    }

    /**
     * Posts ContentChanged even when the list was already empty, and leaves it empty so
     * loadIfNeeded fetches again.
     */
    public void reset() {
        groupsList.clear();
        notifyContentChanged();
    }
    final boolean addAll = true;
}
