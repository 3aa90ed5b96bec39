/*
 * A favourite bookmark that names only an item id, with its profile inherited.
 */
package pl.prilatro.obvolor.portal.models;

public class FavoriteBookmark extends BaseBookmark {
    private int itemId;

    public FavoriteBookmark(int id) {
        itemId = id;
    }
}
