/*
 * A Product subtype carrying a private movie flag that has no accessors.
 */
package pl.prilatro.obvolor.portal.models;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Episode extends Product {
    private boolean movie;
}
