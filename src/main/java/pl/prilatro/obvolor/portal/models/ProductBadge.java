/*
 * Holds a badge's colour, title and access restriction as public fields. It implements
 * RestrictedItem by returning two of those fields.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;

public class ProductBadge implements RestrictedItem {

    /**
     * All four fields are public and mutable. The RestrictedItem getters below return
     * restrictionType and restrictedToBundles directly, so writes to those fields are seen through
     * the interface.
     */
    public String color;

    public String badgeTitle;

    public RestrictionType restrictionType;

    public List<RestrictedToBundle> restrictedToBundles;

    @Override
    public List<RestrictedToBundle> getRestrictedToBundles() {
        return restrictedToBundles;
    }

    @Override
    public RestrictionType getRestrictionType() {
        return restrictionType;
    }


}
