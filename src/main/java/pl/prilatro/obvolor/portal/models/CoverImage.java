/*
 * Copies a Logo's id, name and three image sets into a new object. The sets are shared references,
 * and logo must not be null.
 */
package pl.prilatro.obvolor.portal.models;

public class CoverImage {
    public int id;
    public String name;
    public ImageSet images;
    public ImageSet covers;
    public ImageSet banners;

    public CoverImage(Logo logo) {
        id = logo.id;
        name = logo.name;
        images = logo.images;
        covers = logo.covers;
        banners = logo.banners;
    }
}
