/*
 * A plain holder whose public fields are read and written directly, without accessors.
 */
package pl.prilatro.obvolor.portal.models;

/**
 * A tenant logo with its image sets.
 */
public class Logo {
    public int id;
    public String name;
    public ImageSet images;
    public ImageSet covers;
    public ImageSet banners;
}
