/*
 * Keeps two in-memory lists of the user's watched bookmarks, the full list and the
 * continue-watching section, fetched through IxdaDorClient with a separate one-minute cache expiry
 * for each. loadWatched returns the cached list while its expiry lies in the future. Otherwise it
 * fetches and filters the list, sorts it newest-modified first and replaces the stored list.
 * Saving a position through apiSetWatched expires only the full list. Login and profile change
 * events expire both lists, clear the client's watched hash and refetch both lists. Logged-out
 * callers get empty lists, null playtimes or no-op completions.
 */
package pl.prilatro.obvolor.portal.managers;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase;
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo;
import pl.draribex.foapp.domain.model.apiinfo.BookmarkInfo;
import pl.draribex.foapp.domain.repo.LegacyWatchedRepo;
import pl.prilatro.obvolor.portal.fragments.ProfilesFragment;
import pl.prilatro.obvolor.portal.models.Bookmark;
import pl.prilatro.obvolor.portal.models.Bookmarks;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

import timber.log.Timber;

@EBean(scope = EBean.Scope.Singleton)
public class WatchedManager implements LegacyWatchedRepo {
	/**
	 * 60 * 1000 ms gives a cache lifetime of one minute.
	 */
	private static final long CACHE_TIME = 60 * 1000L;

	@Bean
	@SuppressWarnings("squid:S1170")
	public TimeProvider timeProvider;

	@Bean
	public IxdaDorClient client;

	@Bean
	public EventBus bus;

	@Bean
	public LoginManager loginManager;

	/**
	 * Both lists are read directly by getBookmark and getWatched and are rewritten from Rx success
	 * callbacks, hence the synchronized wrappers.
	 */
	public final List<Bookmarks.ProductWrapper> watchedList = Collections.synchronizedList(new ArrayList<>());
	public final List<Bookmarks.ProductWrapper> continueWatchingList = Collections.synchronizedList(new ArrayList<>());

	public AtomicBoolean isLoading = new AtomicBoolean(false);
	private final Lazy<GetApiInfoUseCase> getApiInfoUseCase = KoinJavaComponent.inject(GetApiInfoUseCase.class);

	/**
	 * A value of 0 means expired: any current time is greater, so the next loadWatched call goes
	 * to the network.
	 */
	private AtomicLong nextCacheRefreshTimestamp = new AtomicLong(0L);
	private AtomicLong nextContinueWatchingCacheRefreshTimestamp = new AtomicLong(0L);

	public static Episode setStatusFromMap(Map<Integer, Product> productMap, Episode episode) {
		// If the map has no entry for this episode, getOrDefault falls back to the episode itself,
		// so the episode keeps its own status.
		Product product = productMap.getOrDefault(episode.getId(), episode);
		episode.setStatus(product.getStatus());
		return episode;
	}

	public static int compareModifiedAt(Bookmarks.ProductWrapper a, Bookmarks.ProductWrapper b) {
		if (b == null || b.getModifiedAt() == null || a == null || a.getModifiedAt() == null) {
			return 0;
		}
		// Compares b to a, so the order is descending. For example, if b was modified after a, the
		// result is positive and b sorts first. A null wrapper or timestamp compares as equal to
		// anything.
		return b.getModifiedAt().compareTo(a.getModifiedAt());
	}

	private List<Bookmarks.ProductWrapper> sort(List<Bookmarks.ProductWrapper> list) {
		Collections.sort(list, WatchedManager::compareModifiedAt);
		return list;
	}

	/**
	 * Used as a discard-the-result consumer when a load is subscribed only for its caching side
	 * effect.
	 */
	private void ignoreResult(List result) throws Exception {
	}

	public Completable apiSetWatched(int currentPosition, Product product) {

		if (!loginManager.isLoggedIn()) {
			Timber.i("Not logged in, can't save bookmark");
			return Completable.complete();
		}

		// On success the full-list cache is expired, so the next loadWatched(ALL) refetches. The
		// continue-watching expiry is left as it is.
		return client.setWatched(new Bookmark(product.getId(), currentPosition))
			.doOnComplete(this::invalidate);
	}

	public void deleteWatchedByProductId(int productId) {
		// The local lists are changed only after the server delete succeeds, on the main thread.
		// If the product is in neither list, find returns null and remove changes nothing.
		client.deleteWatched(productId)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(() -> {
				// modify lists to make instant delete on app
				final Bookmarks.ProductWrapper watchedWrapper = Iterables.find(watchedList, watched -> watched.getItem().getId() == productId, null);
				final Bookmarks.ProductWrapper continueWatchingWrapper = Iterables.find(continueWatchingList, watched -> watched.getItem().getId() == productId, null);

				watchedList.remove(watchedWrapper);
				continueWatchingList.remove(continueWatchingWrapper);
			}, Timber::e);
	}

	public void forceReloadData() {
		invalidate();
		// Both expiry timestamps and the client's watched hash are reset before the two loads, so
		// both go to the network. Their doOnSuccess steps refill the lists.
		client.clearBookmarkHash(IxdaDorClient.BookmarkType.WATCHED);
		this.nextContinueWatchingCacheRefreshTimestamp.set(0L);
		loadWatched(Type.ALL).subscribe(this::ignoreResult, Timber::e);
		loadWatched(Type.CONTINUE_WATCHING_SECTION).subscribe(this::ignoreResult, Timber::e);
	}

	/**
	 * Get playtime for given product
	 * @param productId product ID
	 * @return <code>null</code> if user not logged in or there is no playtime available.
	 */
	public Integer getBookmark(int productId) {
		if (!loginManager.isLoggedIn()) {
			return null;
		}

		final Bookmarks.ProductWrapper watchedWrapper = Iterables.find(watchedList, watched -> watched.getItem().getId() == productId, null);
		final Bookmarks.ProductWrapper continueWatchingWrapper = Iterables.find(continueWatchingList, watched -> watched.getItem().getId() == productId, null);


		// If the product is in both lists, the full watched list takes precedence.
		if (watchedWrapper != null) {
			return watchedWrapper.getPlayTime();
		} else if (continueWatchingWrapper != null) {
			return continueWatchingWrapper.getPlayTime();
		} else {
			return null;
		}
	}

	public Single<List<Episode>> getEpisodesWithBookmarks(final List<Episode> episodes) {
		// Collectors.toMap throws IllegalStateException if two bookmarked items share a product
		// ID. The episodes are changed in place and returned in their input order.
		return loadWatched(Type.ALL)
				.map(items -> items.stream()
						.map(Bookmarks.ProductWrapper::getItem)
						.filter(Objects::nonNull)
						.collect(Collectors.toMap(Product::getId, watchedWrapper -> watchedWrapper)))
				.map(bookmarksMap -> episodes.stream()
						.map(episode -> setStatusFromMap(bookmarksMap, episode))
						.collect(Collectors.toList()));
	}

	public List<Bookmarks.ProductWrapper> getWatched() {
		// When logged in, this returns the live shared list, so callers see later refreshes. When
		// logged out, it returns a new empty list.
		return loginManager.isLoggedIn() ? watchedList : Lists.newArrayList();
	}

	@Override
	public void invalidate() {
		this.nextCacheRefreshTimestamp.set(0L);
	}

	public CompletableSource setVodWatchedCompletable(int currentTime, Product product) {
		return apiSetWatched(currentTime, product);
	}

	public enum Type {
		CONTINUE_WATCHING_SECTION, ALL;
	}

	public Single<List<Bookmarks.ProductWrapper>> loadWatched(final Type type) {

		if (!loginManager.isLoggedIn()) {
			return Single.just(Collections.emptyList());
		}

		if (type == Type.ALL) {
			// A cache hit hands back the live list object itself, not a snapshot.
			if (this.nextCacheRefreshTimestamp.get() > TimeProvider.get().currentTimeMillis()) {
				Timber.d("loading data from cache");
				return Single.just(watchedList);
			}
		} else {
			if (this.nextContinueWatchingCacheRefreshTimestamp.get() > TimeProvider.get().currentTimeMillis()) {
				Timber.d("loading data from cache");
				return Single.just(continueWatchingList);
			}
		}

		Timber.d("loading data from network");
		return client.getWatched(client.getKidsMode())
				.map(bookmarks -> {
					if (type == Type.ALL) {
						// One response carries both sections, and the requested type picks which
						// one is kept.
						return bookmarks.getItems();
					} else {
						return bookmarks.getContinueWatchingItems();
					}
				})
				.map(list -> list.stream()
						.filter(Objects::nonNull)
						.filter(wrapper -> wrapper.getItem() != null)
						.collect(Collectors.toList())
				)
				.map(list -> Optional.ofNullable(getApiInfoUseCase.getValue().invoke())
						.map(ApiInfo::getBookmarkInfo)
						.map(BookmarkInfo::getPercentageWatched)
						.map(percentageWatched -> list.stream()
								.filter(wrapper -> Optional
										.ofNullable(wrapper.getItem().getProgressWatching())
										.map(progressWatching -> progressWatching <= percentageWatched)
										.orElse(true))
								.collect(Collectors.toList()))
						.orElse(list))
				.map(this::sort)
				.doOnSuccess(list -> {
					// The expiry is set to now plus CACHE_TIME, and the matching list's contents
					// are replaced with the filtered, sorted result.
					if (type == Type.ALL) {
						this.nextCacheRefreshTimestamp.set(TimeProvider.get().currentTimeMillis() + CACHE_TIME);
						this.watchedList.clear();
						this.watchedList.addAll(list);
					} else {
						this.nextContinueWatchingCacheRefreshTimestamp.set(TimeProvider.get().currentTimeMillis() + CACHE_TIME);
						this.continueWatchingList.clear();
						this.continueWatchingList.addAll(list);
					}
				});
	}

	@AfterInject
	public void setup() {
		// Registration lets the two @Subscribe handlers receive login-status and profile-change
		// events.
		bus.register(this);
	}

	@Subscribe
	public void onEvent(LoginManager.LoginStatusChanged event) {
		// A login change makes any cached bookmarks invalid, so both lists are fetched again.
		forceReloadData();
	}

	public void setVodWatched(int currentTime, int productId, final String productType) {

		final Single<? extends Product> productSingle;
		// Only "VOD" and "EPISODE" are handled, and any other value returns without a request. A
		// null productType throws NullPointerException from the switch.
		switch (productType) {
			case "VOD":
				productSingle = client.getProductVod(productId).cast(Product.class);
				break;
			case "EPISODE":
				productSingle = client.getEpisode(productId).cast(Product.class);
				break;
			default:
				productSingle = null;
		}

		if (productSingle == null) {
			return;
		}

		// Fetches the full product first, then saves the position through apiSetWatched. The
		// result is subscribed and only logged.
		productSingle.flatMapCompletable(product -> apiSetWatched(currentTime, product))
				.subscribe(() -> Timber.d("Added to watched bookmarks successful"), Timber::e);
	}

	@Subscribe
	public void onEvent(ProfilesFragment.ChangeProfileEvent event) {
		forceReloadData();
	}

	public void setVodWatched(int currentPosition, Product item) {
		// This is fire-and-forget: a success or an error is only logged.
		apiSetWatched(currentPosition, item)
				.subscribe(() -> Timber.d("Added to watched bookmarks successful"), Timber::e);
	}
}
