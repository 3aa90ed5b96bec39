/*
 * Fetches the clips for a product once and caches them by product id, posting
 * ClipsForSeasonProductLoadedEvent when they are ready. Each fetched clip is also indexed by its
 * own id and passed to the product details provider. A separate check reports whether a product
 * has any clips at all, without caching.
 */
package pl.prilatro.obvolor.portal.managers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import com.google.common.collect.Maps;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

@EBean(scope = EBean.Scope.Singleton)
public class RelatedClipsManager {

    @Bean protected ErrorManager errorManager;
    @Bean protected Strings strings;
    @Bean protected IxdaDorClient client;
    @Bean protected EventBus bus;
    @Bean protected TvProductDetailsProvider productDetailsProvider;

    /**
     * Product id to its clip list. A key mapped to null marks a request that is still in flight.
     */
    private final Map<Integer, List<Product>> productsToClipsMap = Maps.newHashMap();
    /**
     * Clip id to clip, filled from every successful fetch.
     */
    private final Map<Integer, Product> clips = Maps.newHashMap();

    public void loadClipsForProductId(int productId) {
        // A finished load re-posts the cached list at once. An in-flight load returns without
        // posting, because the pending request will post when it completes.
        if (productsToClipsMap.containsKey(productId)) {
            if (productsToClipsMap.get(productId) != null) {
                bus.post(new ClipsForSeasonProductLoadedEvent(productId, productsToClipsMap.get(productId)));
            }
            return;
        }

        // The null placeholder stops duplicate requests for the same id while one is pending.
        productsToClipsMap.put(productId, null);
        client.getClips(productId)
                .doOnSuccess(products -> {
                    for (Product product : products) {
                        clips.put(product.getId(), product);
                        productDetailsProvider.injectProduct(product);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        products -> {
                            productsToClipsMap.put(productId, products);
                            bus.post(new ClipsForSeasonProductLoadedEvent(productId, products));
                        },
                        e -> {
                            String errorMessage = strings.get(R.string.error_cant_get_program_details);
                            // The placeholder is removed before the retry callback is registered,
                            // so a retry really issues a new request instead of returning early.
                            productsToClipsMap.remove(productId);
                            errorManager.onError(this,
                                    e,
                                    errorMessage,
                                    () -> loadClipsForProductId(productId));
                        });
    }

    /**
     * Issues its own uncached request. It emits true for a non-empty list and false for an empty
     * list or any error.
     */
    public Single<Boolean> areClipsAvailable(int productId) {
        return client.getClips(productId)
                .map(products -> products.size() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(false);
    }

    /**
     * Inner class, so each instance keeps a reference to the manager that created it.
     */
    public class ClipsForSeasonProductLoadedEvent {
        private int productId;
        private List<Product> clips;

        public ClipsForSeasonProductLoadedEvent(int productId, List<Product> clips) {
            this.productId = productId;
            this.clips = clips;
        }

        public int getProductId() {
            return productId;
        }

        public List<Product> getClips() {
            return clips;
        }
    }

}
