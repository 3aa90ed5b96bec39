/*
 * Declares a product provider that adds a sort order, a selected category and a favourites-only
 * flag, plus a dirtiness check.
 */
package pl.prilatro.obvolor.portal.managers;

import pl.prilatro.obvolor.portal.models.SortOrder;
import pl.prilatro.obvolor.portal.models.category.SelectedCategory;

public interface CategorizedSortableProductProvider extends ProductProvider {
    void setSort(SortOrder sort);

    SortOrder getSortOptions();

    void setCategory(SelectedCategory category);

    void setFavouriteFilter(boolean b);

    boolean isDirty();

    boolean isFavouriteFilter();
}
