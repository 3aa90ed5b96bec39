/*
 * Contract for an index-based, pageable product list with reload, load-more and status queries
 * (loading, idle, error, parental-control error), plus a shared constant of 50.
 */
package pl.prilatro.obvolor.portal.managers;

import pl.prilatro.obvolor.portal.models.Product;

public interface ProductProvider {
    int MAX_RESULTS = 50;

    Product getProduct(int index);

    int countProducts();

    void loadMore();

    void reload();

    void reloadIfNeeded();

    boolean isLoadingNew();

    boolean isParentalControlError();

    boolean hasError();

    String getError();

    boolean isIdle();

    void reset();
}
