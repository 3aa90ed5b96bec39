/*
 * Per-id load, state and details queries, including a parental-lock check and a separate serial
 * details lookup; EpisodeDetailsManager implements it.
 */
package pl.prilatro.obvolor.portal.managers.details;

import pl.prilatro.obvolor.portal.models.ProductDetails;

public interface ProductDetailsProvider
{
    boolean isLoaded(final int id);

    boolean hasAdultProtectionError ( final int id );

    ProductDetails getProductDetails ( final int id );

    ProductDetails getSerialDetails ( final int id );

    boolean isLoading ( final int id );

    void loadDetails ( final int id );

}
