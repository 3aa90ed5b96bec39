/*
 * Contract for a recommendation source keyed by an int type: callers start loading, check loading
 * state, and read products by count or position.
 */
package pl.prilatro.obvolor.portal.managers;

import java.util.List;

import pl.prilatro.obvolor.portal.models.Product;

public interface RecommendationProvider {
    boolean isLoading(int type);

    boolean isLoaded(int type);

    List<Product> getProducts(int type);

    void loadRecommendations(int type);

    int getCount(int type);

    Product getRecommendation(int type, int position);
}
