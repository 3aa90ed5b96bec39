/*
 * Caches recommendation lists per product id, each held by a loader that is either loading or
 * loaded. loadRecommendations stores a loading entry, posts Changed and starts the client request.
 * Success replaces the entry with a loaded one, and failure removes it and reports to
 * errorManager; each step posts Changed for that id. An id with no entry counts as neither loading
 * nor loaded, so after a failure it can be requested again.
 */
package pl.prilatro.obvolor.portal.managers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import com.google.common.collect.Maps;

import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.Recommendations;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

import timber.log.Timber;

public class ProductRecommendationsManager implements RecommendationProvider {
    protected IxdaDorClient client;
    protected EventBus bus;
    protected ErrorManager errorManager;

    /**
     * A missing key means the id was never requested, its load failed, or clear ran.
     */
    private final Map<Integer, ProductRecommendationsLoader> products = Maps.newHashMap();

    @Override
    public boolean isLoaded(int id) {
        if (!products.containsKey(id)) return false;

        return products.get(id).isLoaded();
    }

    /**
     * Expects an entry for the id; for a missing id the call on the loader throws
     * NullPointerException.
     */
    private Recommendations getRecommendations(int id) {
        ProductRecommendationsLoader val = products.get(id);

        return val.getProductDetails();
    }

    @Override
    public int getCount(int id) {
        if (isLoaded(id)) {
            Recommendations value = getRecommendations(id);

            if (value != null) {
                return value.size();
            }
        }
        return 0;
    }

    /**
     * Callers should check isLoaded or getCount first, because a missing entry throws
     * NullPointerException.
     */
    @Override
    public Product getRecommendation(int id, int index) {
        return getRecommendations(id).get(index);
    }

    @Override
    public boolean isLoading(int id) {
        if (!products.containsKey(id)) return false;

        return products.get(id).isLoading();
    }

    @Override
    public List<Product> getProducts(int id) {
        ProductRecommendationsLoader vodLoader = products.get(id);

        // Returns a new empty list instead of null while the id is missing or still loading.
        if (vodLoader == null || vodLoader.getProductDetails() == null) return new Recommendations();

        return vodLoader.getProductDetails();
    }

    @Override
    public void loadRecommendations(int id) {
        // Only a request already in progress is skipped; a loaded entry is replaced by a new
        // loading one, which acts as a reload.
        if (isLoading(id)) {
            Timber.w("already loading product details, id %s", id);
            return;
        }

        //mark as loading
        products.put(id, new ProductRecommendationsLoader());
        notifyChanged(id);
        loadProductInBkg(id);
    }

    protected void loadProductInBkg(final int id) {
        // Results are handled on the main thread, whatever thread the client emits on.
        client.getProductRecommendation(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(value -> {
                    updateProduct(id, value);
                },
                e -> {
                    onLoadError(id, e);
                });
    }

    protected void onLoadError(int id, final Throwable e) {
        products.remove(id);
        notifyChanged(id);
        errorManager.onError(this, e);
    }

    protected void updateProduct(int id, Recommendations value) {
        products.put(id, new ProductRecommendationsLoader(value));
        notifyChanged(id);
    }

    private void notifyChanged(final int id) {
        bus.post(new Changed(id));
    }

    /**
     * Drops every entry without posting Changed, so listeners are not told.
     */
    public void clear() {
        products.clear();
    }

    /**
     * A loader built with no arguments marks an id as loading; one built with a list marks it as
     * loaded.
     */
    class ProductRecommendationsLoader {
        private ProductState state;
        Recommendations productDetails;

        ProductRecommendationsLoader() {
            state = ProductState.Loading;
        }

        ProductRecommendationsLoader(Recommendations product) {
            productDetails = product;
            state = ProductState.Loaded;
        }

        public boolean isLoading() {
            return state == ProductState.Loading;
        }

        public boolean isLoaded() {
            return state == ProductState.Loaded;
        }

        public Recommendations getProductDetails() {
            return productDetails;
        }

        public ProductState getState() {
            return state;
        }
    }

    /**
     * Event posted on the bus whenever the entry for id is added, replaced or removed.
     */
    public class Changed {
        int id;

        public Changed(int id) {
            this.id = id;
        }
    }

    enum ProductState {
        Loading, Loaded
    }
}
