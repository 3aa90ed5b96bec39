/*
 * Tracks, per product id, whether section details are loading, loaded or blocked by parental
 * control, and fetches them through the client. loadDetails stores a Loading entry, posts Changed
 * and starts the request; success swaps in a Loaded entry holding the Section, and failure removes
 * the entry or marks it locked before reporting to errorManager. Most state changes post a Changed
 * event with the id on the bus, so listeners re-query isLoading, isLoaded and
 * hasAdultProtectionError. latestProductId decides which failures reach the user as a message.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import com.google.common.collect.Maps;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.models.ProductType;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

public class SectionDetailsManager {
	/**
	 * An absent key means the id was never requested, was cancelled, or was dropped after a
	 * failure other than a parental-control error.
	 */
	private final Map<Integer, ProductLoader> products = Maps.newHashMap();
	protected EventBus bus;
	protected ErrorManager errorManager;
	protected IxdaDorClient client;
	protected Strings strings;

	/**
	 * Set by every loadDetails call, even an ignored one; only API failures for this id show a
	 * message, so failures of older requests stay silent.
	 */
	int latestProductId;

	public boolean isLoaded(int productId) {
		if(!products.containsKey(productId))
			return false;

		return products.get(productId).isLoaded();
	}

	public boolean hasAdultProtectionError(int productId) {
		if(!products.containsKey(productId))
			return false;
		return products.get(productId).isParentLock();
	}

	/**
	 * Removing the entry makes the pending request's callbacks find no key and return without
	 * storing anything; Changed lets listeners see the product as no longer loading.
	 */
	public void cancel(int productId) {
		products.remove(productId);
		notifyChanged(productId);
	}

	/**
	 * There is no containsKey check, so for an unknown id the lookup is null and this throws
	 * NullPointerException; check isLoaded first, since Loading and AdultProtection entries return
	 * null here.
	 */
	public Section getProductDetails(int productId) {
		return products.get(productId).getProductDetails();
	}

	public boolean isLoading(int productId) {
		if(!products.containsKey(productId))
			return false;

		return products.get(productId).isLoading();
	}

	/**
	 * Calls while a request is in flight only log and return, but a Loaded or locked entry is
	 * overwritten and fetched again.
	 */
	public void loadDetails(int productId) {
		latestProductId = productId;
		if(isLoading(productId)) {
			Timber.e("already loading product details, id " + productId);
			return;
		}
		products.put(productId, new ProductLoader());
		notifyChanged(productId);
		loadProductInBkg(productId);
	}

	/**
	 * observeOn delivers the Section and any error on the main thread, so updateProduct and
	 * onLoadError change the map on that thread.
	 */
	protected void loadProductInBkg(int productId) {
		client.getSection(productId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(section -> updateProduct(productId, section),
						e -> onLoadError(productId, e));
	}

	protected void onLoadError(int productId, Throwable e) {
		if(!products.containsKey(productId)) {
			//product was cancelled
			return;
		}

		// A non-API error drops the loader, so later loadDetails calls for this id load it again.
		if(!(e instanceof ApiException)) {
			products.remove(productId);
			errorManager.onError(this,e);
			notifyChanged(productId);
			return;
		}
		ApiException ex = ((ApiException) e);
		boolean retryable = true;
		// A parental-control error leaves an AdultProtection entry for hasAdultProtectionError to
		// report; any other API error drops the entry.
		if(ex.isParentalControlError()) {
			products.put(productId, new ProductLoader(true));
		} else {
			products.remove(productId);
		}
		// Example: loadDetails(5) then loadDetails(7) sets latestProductId to 7; if 5 then fails
		// with an API error, its entry changes but no message and no Changed event follow.
		if(productId == latestProductId) {
			String message = strings.get(R.string.error_cant_load_vod_details);
			if(!TextUtils.isEmpty(ex.getErrorCode())) {
				ErrorCode code = ErrorCode.fromString(ex.getErrorCode());
				// items that don't exist or aren't available are not worth retrying
				switch(code) {
					case ITEM_NOT_EXISTS:
						message = strings.get(R.string.error_item_not_exists);
						retryable = false;
						break;
					case ITEM_NOT_AVAILABLE:
						message = strings.get(R.string.error_item_not_available);
						retryable = false;
						break;
					case ITEM_NOT_AVAILABLE_ON_PLATFORM:
						message = strings.get(R.string.error_item_not_available_on_platform);
						retryable = false;
						break;
					default:
						break;
				}
			}
			// The retry goes back through loadDetails, which proceeds because the entry is no
			// longer Loading.
			ErrorManager.ErrorRetry retry = retryable ? (() -> loadDetails(productId)) : null;
			errorManager.onError(this, ex, message, retry, productId, ProductType.Vod);
			notifyChanged(productId);
		}
	}

	protected void updateProduct(int productId, Section section) {
		if(!products.containsKey(productId)) {
			//product was cancelled
			return;
		}
		// The new entry is keyed by the id the Section reports, and the Changed event carries that
		// same id.
		products.put(section.getId(), new ProductLoader(section));
		notifyChanged(section.getId());
	}


	private void notifyChanged(int id) {
		bus.post(new Changed(id));
	}

	/**
	 * Holds one product's state; each transition stores a new instance instead of changing this
	 * one.
	 */
	class ProductLoader{
		private ProductState state;
		Section productDetails;

		ProductLoader() {
			this.state = ProductState.Loading;
		}

		ProductLoader(Section productDetails) {
			this.productDetails = productDetails;
			this.state = ProductState.Loaded;
		}

		/**
		 * The argument is not read: any call yields an AdultProtection entry with no details.
		 */
		public ProductLoader(boolean adultProtection) {
			this.state = ProductState.AdultProtection;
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

		public Section getProductDetails() {
			return productDetails;
		}

		public ProductState getState() {
			return state;
		}
	}
	enum ProductState {Loading, Loaded, AdultProtection}




	/**
	 * Bus payload naming which product id changed; listeners read the state back from the manager.
	 */
	public class Changed {
		int id;
		public Changed(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}


}
