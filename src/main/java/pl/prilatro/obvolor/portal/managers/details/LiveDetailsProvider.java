/*
 * Read and load operations for live channel details by id, implemented by LiveDetailsManager.
 */
package pl.prilatro.obvolor.portal.managers.details;

import pl.prilatro.obvolor.portal.models.Epg;

public interface LiveDetailsProvider
{
    boolean isLoaded(final int id);

    Epg getProductDetails ( final int id );

    boolean isLoading ( final int id );

    void loadDetails ( final int id );

}
