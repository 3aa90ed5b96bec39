/*
 * Scans the cached cover list in order and returns the first cover whose id equals the product's
 * liveId, or the product's own id when liveId is null. offlineCache must be set before the first
 * call.
 */
package pl.prilatro.obvolor.portal.utils;

import java.util.List;

import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.models.CoverImage;
import pl.prilatro.obvolor.portal.models.Product;

/**
 * Finds the channel cover of a product among the logos kept in the offline cache: a live channel's
 * own, or the one of the channel a programme belongs to.
 */
public class CoverHelper {

    protected OfflineCache offlineCache;

    public CoverImage getCoverImageFromProduct(Product product) {
        List<CoverImage> covers = offlineCache.getCoverImages();
        if (product == null || covers == null) {
            return null;
        }
        Integer liveId = product.getLiveId();
        // A product with id 500 and liveId 12 matches cover 12; a product with no liveId and id 12
        // also matches cover 12.
        int id = liveId != null ? liveId : product.getId();
        for (CoverImage cover : covers) {
            if (cover.id == id) {
                return cover;
            }
        }
        return null;
    }
}
