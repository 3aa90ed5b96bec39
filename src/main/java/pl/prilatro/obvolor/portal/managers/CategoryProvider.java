/*
 * Category lookups keyed by an integer filterLabel, covering lazy loading, lookup by selection, id
 * or position, counting, and a per-label loaded check.
 */
package pl.prilatro.obvolor.portal.managers;

import pl.prilatro.obvolor.portal.models.category.CompactCategory;
import pl.prilatro.obvolor.portal.models.category.SelectedCategory;

public interface CategoryProvider {
    void loadIfNeeded(int filterLabel);

    CompactCategory findCategory(SelectedCategory filter);
    CompactCategory findCategory(int filterLabel, Integer id);

    CompactCategory getCategory(int filterLabel, int selected);

    int countCategories(int filterLabel);

    boolean isLoaded(int filterLabel);
}
