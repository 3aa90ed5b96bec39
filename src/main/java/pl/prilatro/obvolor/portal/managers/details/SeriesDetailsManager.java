/*
 * Tracks per-id series state like the section manager, but one load chains four requests: series
 * details, their seasons, the first season's episodes, then the first episode's VOD details. Each
 * step runs on the main thread and feeds the next, and a failure at any step goes to onLoadError.
 * Completion stores the series and episode details together, hands seasons and episodes to
 * seasonEpisodeManager and posts Changed. As a ProductDetailsProvider it lets callers ask for
 * either the series or its episode.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import com.google.common.collect.Maps;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.ProductType;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

public class SeriesDetailsManager implements ProductDetailsProvider {
	/**
	 * An absent key means never requested, cancelled, cleared, or dropped after a failure other
	 * than a parental-control error.
	 */
	private final Map<Integer, ProductLoader> products = Maps.newHashMap();
	protected EventBus bus;
	protected ErrorManager errorManager;
	protected IxdaDorClient client;
	protected Strings strings;
	protected SeasonEpisodeManager seasonEpisodeManager;

	/**
	 * Set on every loadDetails call; only API failures for this id produce a user message.
	 */
	int latestProductId;

	@Override
	public boolean isLoaded(int productId) {
		if(!products.containsKey(productId))
			return false;

		return products.get(productId).isLoaded();
	}

	@Override
	public boolean hasAdultProtectionError(int productId) {
		if(!products.containsKey(productId))
			return false;
		return products.get(productId).isParentLock();
	}

	public void cancel(int productId) {
		products.remove(productId);
		notifyChanged(productId);
	}

	@Override
	public ProductDetails getProductDetails(int productId) {
		// Returns the first episode's VOD details, not the series; an unknown id throws
		// NullPointerException, so check isLoaded first.
		return products.get(productId).getEpisodeDetails();
	}

	@Override
	public ProductDetails getSerialDetails(int productId) {
		// Returns the series details themselves; same lookup rule as getProductDetails.
		return products.get(productId).getProductDetails();
	}

	@Override
	public boolean isLoading(int productId) {
		if(!products.containsKey(productId))
			return false;

		return products.get(productId).isLoading();
	}

	@Override
	public void loadDetails(int productId) {
		latestProductId = productId;
		if(isLoading(productId))
			return;

		products.put(productId, new ProductLoader());
		notifyChanged(productId);
		loadProductInBkg(productId);
	}

	/**
	 * Seasons are requested with the id from the fetched details; productId travels along only as
	 * the map key for error and cancel checks.
	 */
	private void getSeasons(ProductDetails productDetails, int productId) {
		client.getSeasons(productDetails.getId())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(seasons -> getEpisodes(productId, productDetails, seasons),
						e -> onLoadError(productId, e));
	}

	private void getEpisodes(int productId, ProductDetails productDetails, List<Season> seasons) {
		// Only the first season in the list is used, and its id later goes to injectSeasons as the
		// episode season.
		int firstSeasonId = seasons.get(0).getId();
		client.getEpisodes(productDetails.getId(), firstSeasonId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(episodes -> getVod(productDetails, seasons, firstSeasonId, episodes, productId),
						e -> onLoadError(productId, e));
	}

	private void getVod(ProductDetails productDetails, List<Season> seasons, int firstSeasonId, List<Episode> episodes, int productId) {
		// Only the first episode's VOD is fetched; it becomes the episode details stored next to
		// the series.
		int firstEpisodeId = episodes.get(0).getId();
		client.getProductVod(firstEpisodeId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(episode -> updateProduct(productId, productDetails, seasons, firstSeasonId, episodes, episodes == null || episodes.isEmpty() ? null : episode),
						e -> onLoadError(productId, e));
	}

	/**
	 * Starts the chain; observeOn places each callback on the main thread, so every step and the
	 * map updates run there.
	 */
	protected void loadProductInBkg(int productId) {
		client.getSeriesDetails(productId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(productDetails -> getSeasons(productDetails, productId),
						e -> onLoadError(productId, e));
	}

	protected void onLoadError(int productId, Throwable e) {
		// Cancelling does not stop the intermediate requests; it is checked only here and in
		// updateProduct.
		if(!products.containsKey(productId)) {
			//product was cancelled
			return;
		}

		// A non-API error drops the entry, so a new loadDetails call for this id loads it again.
		if(!(e instanceof ApiException)) {
			products.remove(productId);
			errorManager.onError(this,e);
			notifyChanged(productId);
			return;
		}
		ApiException ex = ((ApiException) e);
		boolean retryable = true;
		if(ex.isParentalControlError()) {
			products.put(productId, new ProductLoader(true));
		} else {
			products.remove(productId);
		}
		// Unlike the section manager, Changed is posted for every API error, whether or not the id
		// is the latest one.
		notifyChanged(productId);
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
			// The retry calls loadDetails again, which restarts the chain from the series details
			// because the entry is no longer Loading.
			errorManager.onError(this, ex, message, retryable ? (() -> loadDetails(productId)) : null, productId, ProductType.Serial);
		}
	}

	protected void updateProduct(int productId, ProductDetails productDetails, List<Season> seasons, Integer episodeSeasonId, List<Episode> episodes, ProductDetails episodeDetails) {
		if(!products.containsKey(productId)) {
			//product was cancelled
			return;
		}
		// Stored under the series details' own id, while seasonEpisodeManager receives the
		// requested productId.
		products.put(productDetails.getId(), new ProductLoader(productDetails, episodeDetails));
		seasonEpisodeManager.injectSeasons(productId, seasons, episodeSeasonId, episodes);
		notifyChanged(productDetails.getId());
	}


	private void notifyChanged(int id) {
		bus.post(new Changed(id));
	}

	/**
	 * Empties the map without posting Changed; in-flight callbacks then find no key and drop their
	 * results.
	 */
	public void clear() {
		products.clear();
	}

	class ProductLoader{
		/**
		 * The state type comes from MovieDetailsManager, not from the ProductState enum declared
		 * below.
		 */
		private MovieDetailsManager.ProductState state;
		ProductDetails productDetails;
		ProductDetails episodeDetails;

		ProductLoader() {
			this.state = MovieDetailsManager.ProductState.Loading;
		}

		ProductLoader(ProductDetails productDetails, ProductDetails episodeDetails) {
			this.productDetails = productDetails;
			this.episodeDetails = episodeDetails;
			this.state = MovieDetailsManager.ProductState.Loaded;
		}

		/**
		 * The argument is not read; any call gives an AdultProtection entry with neither series
		 * nor episode details.
		 */
		public ProductLoader(boolean adultProtection) {
			this.state = MovieDetailsManager.ProductState.AdultProtection;
		}

		public boolean isLoading() {
			return this.state == MovieDetailsManager.ProductState.Loading;
		}
		public boolean isLoaded() {
			return this.state == MovieDetailsManager.ProductState.Loaded;
		}
		public boolean isParentLock() {
			return this.state == MovieDetailsManager.ProductState.AdultProtection;
		}

		public ProductDetails getProductDetails() {
			return productDetails;
		}

		public ProductDetails getEpisodeDetails() {
			return episodeDetails;
		}

		public MovieDetailsManager.ProductState getState() {
			return state;
		}
	}
	enum ProductState {Loading, Loaded, AdultProtection}




	/**
	 * Bus payload naming which product id changed.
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
