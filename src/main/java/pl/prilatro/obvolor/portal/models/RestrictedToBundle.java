/*
 * Element type of ProductBadge's restrictedToBundles list, carrying a single public int id that
 * defaults to 0.
 */
package pl.prilatro.obvolor.portal.models;

public class RestrictedToBundle {

    public int id;
}
