/*
 * Keeps per-product watch positions for playback made offline, in one preferences entry holding a
 * JSON map from product id to seconds. Every call reads and parses the whole map.
 * updateWatchProgress then changes one entry and writes the entire map back, while getPlayTime
 * only reads it.
 */
package pl.prilatro.obvolor.portal.managers;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;

import timber.log.Timber;

//Watched videos on the device on which one was offline
@EBean
public class WatchedOfflineManager {

    @Pref
    protected pl.prilatro.obvolor.portal.managers.PreferencesManager_ preferencesManager;

    @Bean
    protected IxdaDorClient client;


    /**
     * Once progress exceeds the product's watched minimum duration the entry is dropped; otherwise
     * the position is stored, replacing any earlier one for that product.
     */
    public Completable updateWatchProgress(int progressInSeconds, Product product) {
        return fetchDataFromPreferences()
                .map( watchesModel -> {
                    if (product.getBookmarkWatchedMinimumDuration() < progressInSeconds) {
                        watchesModel.remove(product.getId());
                    } else {
                        watchesModel.put(product.getId(), progressInSeconds);
                    }

                    return watchesModel;
                })
                .map( watchesModel -> {
                    Timber.d("Writing offline watched videos data to preferences");
                    // The whole map is serialized and written back, replacing the stored value.
                    String watchesJson = IxdaDorClient.getGson().toJson(watchesModel);
                    preferencesManager.bookmarksWatchedCache().put(watchesJson);
                    return watchesModel;
                })
                .ignoreElement();
    }


    /**
     * Emits 0 for a product with no stored entry.
     */
    public Single<Integer> getPlayTime(int productId) {
        return fetchDataFromPreferences()
                .map( watchesModel -> {
                    if (watchesModel.containsKey(productId)) {
                        return watchesModel.get(productId);
                    }
                    return 0;
                });
    }


    /**
     * Reads the preferences only when subscribed, so each subscription sees the latest stored
     * value.
     */
    private Single<WatchedOfflinePlayTimeModel> fetchDataFromPreferences() {
        return Single.create( source -> {
            Timber.d("Reading offline watched videos data from preferences");
            String watchedOfflineDataJson = preferencesManager.bookmarksWatchedCache().getOr("[]");
            WatchedOfflinePlayTimeModel watchedOfflinePlayTimeModel =
                    IxdaDorClient.getGson().fromJson(watchedOfflineDataJson, WatchedOfflinePlayTimeModel.class);

            source.onSuccess(watchedOfflinePlayTimeModel);
        });
    }
}
