/*
 * Caches series recommendations per product id and serves them through RecommendationProvider.
 * loadRecommendations puts a loading placeholder, posts Changed and starts a client request.
 * Success replaces the placeholder with the loaded list and posts Changed again. Failure removes
 * the entry, posts Changed and reports the error. Readers get zero counts or empty lists while
 * nothing is loaded.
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

public class SeriesRecommendationsManager implements RecommendationProvider {

    /**
     * Its state is set only in the constructors; the manager replaces the map entry to move from
     * loading to loaded.
     */
    class ProductRecommendationsLoader {

        Recommendations productDetails;
        private ProductState state;

        ProductRecommendationsLoader() {
            this.state = ProductState.Loading;
        }

        ProductRecommendationsLoader(Recommendations productDetails) {
            this.productDetails = productDetails;
            this.state = ProductState.Loaded;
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

    enum ProductState {
        Loading,
        Loaded
    }

    protected IxdaDorClient client;

    protected EventBus bus;

    protected ErrorManager errorManager;

    private final Map<Integer, ProductRecommendationsLoader> products = Maps.newHashMap();

    @Override
    public boolean isLoaded(int id) {
        if (!products.containsKey(id))
            return false;
        return products.get(id).isLoaded();
    }

    /**
     * Requires an entry for id; a loading entry returns null.
     */
    public Recommendations getRecommendations(int id) {
        return products.get(id).getProductDetails();
    }

    /**
     * 0 while loading, when no entry exists, or when the loaded value is null.
     */
    @Override
    public int getCount(int id) {
        if (isLoaded(id)) {
            Recommendations recommendations = getRecommendations(id);
            return recommendations != null ? recommendations.size() : 0;
        }
        return 0;
    }

    /**
     * Requires loaded recommendations and an index below getCount(id).
     */
    @Override
    public Product getRecommendation(int id, int index) {
        return getRecommendations(id).get(index);
    }

    @Override
    public boolean isLoading(int id) {
        if (!products.containsKey(id))
            return false;
        return products.get(id).isLoading();
    }

    /**
     * Never null: any id without loaded data gets a new empty Recommendations.
     */
    @Override
    public List<Product> getProducts(int id) {
        ProductRecommendationsLoader loader = products.get(id);

        return loader != null && (loader.getProductDetails() != null) ?
                loader.getProductDetails() : new Recommendations();
    }

    /**
     * Only a load already in progress is skipped; a loaded id is fetched again, and its
     * placeholder hides the old data until the new result arrives.
     */
    @Override
    public void loadRecommendations(int id) {
        if (isLoading(id)) {
            Timber.e("already loading product details, id " + id);
            return;
        }

        products.put(id, new ProductRecommendationsLoader());
        notifyChanged(id);

        loadProductInBkg(id);
    }

    protected void loadProductInBkg(int id) {
        client.getSeriesRecommendation(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendations -> updateProduct(id, recommendations),
                        e -> onLoadError(id, e));
    }

    /**
     * Removing the entry lets the next loadRecommendations start again.
     */
    protected void onLoadError(int id, Throwable e) {
        products.remove(id);
        notifyChanged(id);
        errorManager.onError(this, e);
    }

    protected void updateProduct(int id, Recommendations recommendations) {
        products.put(id, new ProductRecommendationsLoader(recommendations));
        notifyChanged(id);
    }

    private void notifyChanged(int id) {
        bus.post(new Changed(id));
    }

    public void clear() {
        products.clear();
    }

    /**
     * Carries only the product id; listeners read the new state back from the manager.
     */
    public class Changed {

        int id;

        public Changed(int id) {
            this.id = id;
        }
    }
}
