/*
 * One DASH manifest, given only by its src field.
 */
package pl.prilatro.obvolor.portal.models.playlist.source;

/**
 * A DASH manifest of a playlist.
 */
public class Dash {
    public String src;
}
