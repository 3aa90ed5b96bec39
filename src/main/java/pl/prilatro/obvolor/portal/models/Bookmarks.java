/*
 * Holds bookmarked products of one Type, each wrapped in a ProductWrapper, along with a separate
 * continue-watching list. Both list getters create and store an empty list when none is set, so
 * callers can add to what they get back. size treats a missing list as zero.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;

import com.google.common.collect.Lists;

import org.threeten.bp.Instant;

public class Bookmarks {

    public enum Type {
        WATCHED,
        FAVOURITE,
        RATING,
        REMINDER
    }

    public Type bookmarkType;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private List<ProductWrapper> items;
    private List<ProductWrapper> continueWatchingItems;

    /**
     * Unlike size, this does not guard against a null list, so call it only for 0 <= position <
     * size().
     */
    public Product get(int position) {
        return items.get(position).item;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }

    public List<ProductWrapper> getItems() {
        // The new list is stored before it is returned, so additions through the result persist in
        // this object.
        if (items == null) {
            items = Lists.newArrayList();
        }
        return items;
    }

    public List<ProductWrapper> getContinueWatchingItems() {
        if (continueWatchingItems == null) {
            continueWatchingItems = Lists.newArrayList();
        }
        return continueWatchingItems;
    }

    public void setItems(List<ProductWrapper> items) {
        this.items = items;
    }

    public void setContinueWatchingItems(List<ProductWrapper> items) {
        this.continueWatchingItems = items;
    }

    /**
     * Only items is carried over, as a new list holding the same wrapper objects. The title,
     * bookmarkType and continue-watching list start unset in the copy.
     */
    public Bookmarks copy() {
        Bookmarks bm = new Bookmarks();

        if (items != null) bm.items = Lists.newArrayList(items);

        return bm;
    }

    /**
     * One bookmarked product with its play time, type and modified and watched instants.
     */
    public static class ProductWrapper {
        private Product item;
        public Type bookmarkType;
        protected Integer playTime;
        private Instant modifiedAt;
        public Instant watchedAt;

        /**
         * Watched means only that watchedAt has been set.
         */
        public boolean isWatched() {
            return watchedAt != null;
        }

        public void setItem(Product item) {
            this.item = item;
        }

        public void setPlayTime(Integer playTime) {
            this.playTime = playTime;
        }

        public void setWatchedAt(Instant watchedAt) {
            this.watchedAt = watchedAt;
        }

        public void setModifiedAt(Instant modifiedAt) {
            this.modifiedAt = modifiedAt;
        }

        public Product getItem() {
            return item;
        }

        public void setType(Type type) {
            this.bookmarkType = type;
        }

        public Integer getPlayTime() {
            return playTime;
        }

        public Instant getModifiedAt() {
            return modifiedAt;
        }

        /**
         * This mutates the given product by replacing its status with a fresh Status. It also
         * stamps modifiedAt with the current instant and boxes playTime.
         */
        public static ProductWrapper createFrom(Product p, int playTime) {
            ProductWrapper pw = new ProductWrapper();
            p.setStatus(new Status());
            pw.setItem(p);
            pw.setPlayTime(playTime);
            pw.setModifiedAt(Instant.now());
            return pw;
        }
    }
}
