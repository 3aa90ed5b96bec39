/*
 * Loads VOD product details by id and tracks one ProductLoader per id. A loader is Loading while a
 * request runs, Loaded once the details arrive, or AdultProtection after a parental-control
 * refusal. loadDetails puts a Loading entry and starts an Rx request. For episodes, the series
 * details are also fetched before the result reaches the main thread. Success stores the details
 * and posts a Changed event on the bus. Failure removes or marks the entry and reports through
 * ErrorManager. Only the most recently requested id gets a message with a retry option.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import com.google.common.collect.Maps;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.ProductType;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

public class MovieDetailsManager implements ProductDetailsProvider {
    /**
     * Event posted on the bus after a product's details are stored, carrying the id they were
     * stored under.
     */
    public class Changed {
        int id;

        public Changed(int id) {
            this.id = id;
        }
    }

    protected EventBus bus;
    protected IxdaDorClient client;
    protected ErrorManager errorManager;
    /**
     * Id of the most recent loadDetails call. It is used to report errors only for the product the
     * user asked for last.
     */
    int latestProductId;
    protected Strings strings;

    /**
     * Accessed from loadDetails and from callbacks observed on the main thread; it holds no
     * locking of its own.
     */
    private final Map<Integer, ProductLoader> products = Maps.newHashMap();

    @Override
    public boolean isLoaded(int productId) {
        if (!products.containsKey(productId))
            return false;

        return products.get(productId).isLoaded();
    }

    @Override
    public boolean hasAdultProtectionError(int productId) {
        if (!products.containsKey(productId))
            return false;

        return products.get(productId).isParentLock();
    }

    /**
     * Expects an entry for the id. For an id never loaded, products.get returns null and the call
     * throws. After a load error that entry holds no details.
     */
    @Override
    public ProductDetails getProductDetails(int productId) {
        return products.get(productId).getProductDetails();
    }

    @Override
    public ProductDetails getSerialDetails(int productId) {
        return products.get(productId).getSerialDetails();
    }

    @Override
    public boolean isLoading(int productId) {
        if (!products.containsKey(productId))
            return false;

        return products.get(productId).isLoading();
    }

    /**
     * The id is recorded before the duplicate check, so a repeated request still becomes the one
     * whose errors are shown.
     */
    @Override
    public void loadDetails(int productId) {
        latestProductId = productId;

        if (isLoading(productId)) {
            Timber.e("already loading product details, id %s", productId);
            return;
        }

        // Replaces any earlier Loaded or AdultProtection entry, so isLoaded turns false until the
        // new request finishes.
        products.put(productId, new ProductLoader());
        loadProductInBkg(productId);
    }

    protected void loadProductInBkg(int productId) {
        client.getProductVod(productId)
                .flatMap((details) -> {
                    if (details.isEpisode()) {
                        return client.getSeriesDetails(details.getSerialId())
                                .map((serialDetails) -> new Pair<>(details, serialDetails));
                    } else {
                        return Single.just(new Pair<ProductDetails, ProductDetails>(details, null));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pair) -> updateProduct(productId, pair.first, pair.second), e -> onLoadError(productId, e));
    }

    protected void onLoadError(int productId, Throwable e) {
        // Non-API failures drop the entry, so later loadDetails calls for that id load it again.
        if (!(e instanceof ApiException)) {
            products.remove(productId);
            errorManager.onError(MovieDetailsManager.this, e);
            return;
        }

        // Defaults to offering a retry. Only the three known error codes below turn it off.
        boolean needsRetry = true;
        ApiException apiException = (ApiException) e;

        // A parental-control refusal is kept as an AdultProtection entry, so
        // hasAdultProtectionError reports true. Other API errors drop the entry so the id can be
        // loaded again.
        if (apiException.isParentalControlError()) {
            products.put(productId, new ProductLoader(true));
        } else {
            products.remove(productId);
        }

        // Errors for an id that is no longer the latest request only update the map, with no
        // message shown.
        if (productId == latestProductId) {
            String message = strings.get(R.string.error_cant_load_vod_details);
            if (!TextUtils.isEmpty(apiException.getErrorCode())) {
                switch (ErrorCode.fromString(apiException.getErrorCode())) {
                    case ITEM_NOT_EXISTS:
                        message = strings.get(R.string.error_item_not_exists);
                        needsRetry = false;
                        break;
                    case ITEM_NOT_AVAILABLE:
                        message = strings.get(R.string.error_item_not_available);
                        needsRetry = false;
                        break;
                    case ITEM_NOT_AVAILABLE_ON_PLATFORM:
                        message = strings.get(R.string.error_item_not_available_on_platform);
                        needsRetry = false;
                        break;
                }
            }
            // The retry callback calls loadDetails again for the same id. A null callback tells
            // ErrorManager no retry applies.
            errorManager.onError(MovieDetailsManager.this, apiException, message, needsRetry ? () -> loadDetails(productId) : null, productId, ProductType.Vod);
        }
    }

    /**
     * If clear() or an error removed the entry meanwhile, the late result is discarded.
     */
    protected void updateProduct(int productId, ProductDetails details, ProductDetails serialDetails) {
        if (!products.containsKey(productId)) {
            return;
        }

        // Stored and announced under the id reported by the details, not the requested productId.
        products.put(details.getId(), new ProductLoader(details, serialDetails));
        notifyChanged(details.getId());
    }

    private void notifyChanged(int productId) {
        bus.post(new Changed(productId));
    }

    /**
     * Drops all loaders, so callbacks still in flight find no entry and are ignored by
     * updateProduct.
     */
    public void clear() {
        products.clear();
    }

    /**
     * Holds the state for one id. Details are only set by the Loaded constructor and stay null
     * otherwise.
     */
    class ProductLoader {
        private ProductState state;

        ProductDetails productDetails;
        ProductDetails serialDetails;

        ProductLoader() {
            state = ProductState.Loading;
        }

        ProductLoader(ProductDetails productDetails, ProductDetails serialDetails) {
            this.productDetails = productDetails;
            this.serialDetails = serialDetails;

            this.state = ProductState.Loaded;
        }

        public ProductLoader(boolean parentLock) {
            state = ProductState.AdultProtection;
        }

        public boolean isLoading() {
            return this.state == ProductState.Loading;
        }

        public boolean isLoaded() {
            return this.state == ProductState.Loaded;
        }

        public boolean isParentLock() {
            return this.state == ProductState.AdultProtection;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public ProductDetails getSerialDetails() {
            return serialDetails;
        }

        public ProductState getState() {
            return state;
        }
    }

    enum ProductState {Loading, Loaded, AdultProtection}
}
