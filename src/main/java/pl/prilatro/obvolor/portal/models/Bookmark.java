/*
 * Bookmarks one item by id. With the one-argument constructor, playTime stays null.
 */
package pl.prilatro.obvolor.portal.models;

public class Bookmark extends BaseBookmark {
    private int itemId;
    private Integer playTime;

    public Bookmark(int id) {
        itemId = id;
    }

    public Bookmark(int id, Integer playTime) {
        this.itemId = id;
        this.playTime = playTime;
    }
}
