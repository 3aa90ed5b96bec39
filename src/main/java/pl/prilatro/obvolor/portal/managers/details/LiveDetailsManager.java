/*
 * Tracks live channel detail requests by id; each entry is a ProductLoader holding an Epg and a
 * state of Loading, Loaded or AdultProtection. loadDetails marks the id Loading and subscribes to
 * client.getLive, observing on the main thread. Success reaches updateProduct, which stores the
 * Epg and posts Changed on the bus. Failure reaches onLoadError, which removes the entry or marks
 * it parental-locked and hands a message to errorManager. Queries read only the map and return
 * false for unknown ids.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.ProductType;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

public class LiveDetailsManager
        implements LiveDetailsProvider
{
    protected EventBus bus;
    protected IxdaDorClient client;
    protected ErrorManager errorManager;
    protected Strings strings;
    private final
    Map<Integer, ProductLoader> products = new HashMap<> ();
    /**
     * Last id passed to loadDetails; ApiException failures for any other id change the map but
     * show no message.
     */
    int latestProductId;

    @Override
    public boolean isLoaded ( final int id )
    {
        if ( !products.containsKey ( id ) ) return false;
        return products.get ( id ).isLoaded ();
    }

    /**
     * Not declared in LiveDetailsProvider, so callers need this concrete type to use it.
     */
    public boolean hasAdultProtectionError ( final int id )
    {
        if ( !products.containsKey ( id ) ) return false;
        return products.get ( id ).isParentLock ();
    }

    public void cancel ( final int id )
    {
        // Removing the entry makes a later success for this id return early in updateProduct.
        products.remove ( id );

        notifyChanged ( id );
    }

    @Override
    public Epg getProductDetails ( final int id )
    {
        // Assumes an entry exists, so call it after isLoaded returns true; for a missing id, get
        // returns null and the call throws.
        return products.get ( id ).getProductDetails ();
    }

    @Override
    public boolean isLoading ( final int id )
    {
        if ( !products.containsKey ( id ) ) return false;
        return products.get ( id ).isLoading ();
    }

    @Override
    public void loadDetails ( final int id )
    {
        latestProductId = id;

        // A second request while one is in flight is logged and dropped, but latestProductId has
        // already moved to that id.
        if ( isLoading ( id ) )
        {
            Timber.e ("already loading product details, id " + id);

            return ;
        }

        products.put ( id, new ProductLoader() );

        loadProductInBkg (id);
    }

    protected void loadProductInBkg ( final int id )
    {
        client.getLive(id)
                .observeOn ( AndroidSchedulers.mainThread () )
                .subscribe ( epg -> updateProduct ( id, epg ), t -> onLoadError ( id, t ) );
    }

    protected void onLoadError( int productId, Throwable throwable )
    {
        // Any failure that is not an ApiException clears the entry and goes to errorManager,
        // whatever the latest id is.
        if ( !( throwable instanceof ApiException ) )
        {
            products.remove ( productId );
            errorManager.onError ( this, throwable );

            return ;
        }


        final ApiException exception = ( ApiException ) throwable;

        // Only a parental-control ApiException leaves an entry behind, in the AdultProtection
        // state.
        if ( exception.isParentalControlError () ) products.put ( productId, new ProductLoader( true ) );
        else products.remove ( productId );

        if ( productId == latestProductId )
        {
            boolean enableRetry = true;

            String errorMessage = strings.get ( R.string.error_cant_load_vod_details );

            if ( !TextUtils.isEmpty ( exception.getErrorCode() ) )
            {
                // For example, an ITEM_NOT_EXISTS code switches to error_item_not_exists and
                // passes no retry. An empty or unmatched code keeps the generic text with a retry
                // that calls loadDetails again.
                final ErrorCode errorCode = ErrorCode.fromString ( exception.getErrorCode() );

                switch ( errorCode )
                {
                    case ITEM_NOT_EXISTS:
                        enableRetry = false;
                        errorMessage = strings.get ( R.string.error_item_not_exists );
                        break;

                    case ITEM_NOT_AVAILABLE:
                        enableRetry = false;
                        errorMessage = strings.get ( R.string.error_item_not_available );
                        break;
                    case ITEM_NOT_AVAILABLE_ON_PLATFORM:
                        enableRetry = false;
                        errorMessage = strings.get ( R.string.error_item_not_available_on_platform );
                        break;
                }
            }

            errorManager.onError ( this,
                    exception,
                    errorMessage,
                    enableRetry ? () -> loadDetails ( productId ) : null ,
                    productId, ProductType.Vod );
        }
    }

    protected void updateProduct ( final int id, final Epg epg )
    {
        if ( !products.containsKey ( id ) ) return  ;

        // The Epg is stored and announced under the id it carries.
        products.put ( epg.getId (), new ProductLoader ( epg ) );
        notifyChanged ( epg.getId() );
    }

    private void notifyChanged ( final int id )
    {
        bus.post ( new Changed ( id ) );
    }

    public class Changed
    {
        int id;
        public Changed ( final int id )
        {
            this.id = id;
        }

        public int getId ()
        {
            return id;
        }
    }

    class ProductLoader
    {
        Epg productDetails;
        private ProductState state;

        ProductLoader ()
        {
            this.state = ProductState.Loading;
        }

        ProductLoader ( final Epg productDetails )
        {
            this.productDetails = productDetails;

            this.state = ProductState.Loaded;
        }

        /**
         * The flag is ignored; the state is always AdultProtection.
         */
        public ProductLoader ( final boolean error )
        {
            this.state = ProductState.AdultProtection;
        }

        public boolean isLoading ()
        {
            return state == ProductState.Loading;
        }

        public boolean isLoaded ()
        {
            return state == ProductState.Loaded;
        }

        public boolean isParentLock ()
        {
            return state == ProductState.AdultProtection;
        }

        public Epg getProductDetails ()
        {
            return productDetails;
        }

        public ProductState getState ()
        {
            return state;
        }
    }

    /**
     * A Loading entry blocks duplicate fetches; the other two states let a new loadDetails replace
     * them.
     */
    enum ProductState
    {
        Loading, Loaded, AdultProtection
    }
}
