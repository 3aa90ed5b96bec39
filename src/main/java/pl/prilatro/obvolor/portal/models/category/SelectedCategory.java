/*
 * An immutable pair of a main category id and an optional category id. empty() gives main id
 * NO_CATEGORY, which is zero, with a null category id, and copy() returns a new object with the
 * same two values.
 */
package pl.prilatro.obvolor.portal.models.category;

import lombok.Getter;

/**
 * The category chosen in a list; the empty one selects no category.
 */
@Getter
public class SelectedCategory {
    public static final int NO_CATEGORY = 0;

    private final int mainCategoryId;
    private final Integer categoryId;

    public SelectedCategory(int mainCategoryId, Integer categoryId) {
        this.mainCategoryId = mainCategoryId;
        this.categoryId = categoryId;
    }

    public static SelectedCategory empty() {
        return new SelectedCategory(NO_CATEGORY, null);
    }

    public SelectedCategory copy() {
        return new SelectedCategory(mainCategoryId, categoryId);
    }
}
