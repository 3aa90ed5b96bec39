/*
 * Read-only list of bookmarked products, with a reload trigger and a loading flag.
 */
package pl.prilatro.obvolor.portal.managers;

import java.util.List;

import pl.prilatro.obvolor.portal.models.Product;

public interface BookmarksProvider {

    List<Product> getAllList();

    void reload();

    boolean isLoading();
}
