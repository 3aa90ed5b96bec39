/*
 * Tracks episode detail requests by product id, keeping one ProductLoader per id in the state
 * Loading, Loaded or AdultProtection. loadDetails marks an id Loading and asks client.getEpisode,
 * observing the result on the main thread. On success, updateProduct stores the details and posts
 * a Changed event on the bus. On failure, onLoadError drops the entry or marks it parental-locked,
 * then reports through errorManager. The query methods read only the map and answer false for ids
 * with no entry; after cancel removes an entry, a late response for that id is ignored.
 */
package pl.prilatro.obvolor.portal.managers.details;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.ProductType;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

public class EpisodeDetailsManager
        implements ProductDetailsProvider
{
    protected EventBus bus;
    protected IxdaDorClient client;
    protected ErrorManager errorManager;
    protected Strings strings;
    private final
    Map<Integer, ProductLoader> products = new HashMap<> ();
    /**
     * Id of the most recent loadDetails call; an ApiException failure for any other id changes the
     * map but shows no message.
     */
    int latestProductId;

    @Override
    public boolean isLoaded ( final int id )
    {
        if ( !products.containsKey ( id ) ) return false;
        return products.get ( id ).isLoaded ();
    }

    @Override
    public boolean hasAdultProtectionError ( final int id )
    {
        if ( !products.containsKey ( id ) ) return false;
        return products.get ( id ).isParentLock ();
    }

    public void cancel ( final int id )
    {
        products.remove ( id );

        notifyChanged ( id );
    }

    @Override
    public ProductDetails getProductDetails ( final int id )
    {
        // Expects an entry for id, as when isLoaded returns true; with no entry, get returns null
        // and the call throws.
        return products.get ( id ).getProductDetails ();
    }

    @Override
    public boolean isLoading (final int id )
    {
        if ( !products.containsKey ( id ) ) return false;
        return products.get ( id ).isLoading ();
    }


    @Override
    public void loadDetails ( final int id )
    {
        // Set before the duplicate check, so a repeat request for an id still in flight makes that
        // id's eventual error the one that gets reported.
        latestProductId = id;

        if ( isLoading ( id ) )
        {
            Timber.e ("already loading product details, id " + id);

            return ;
        }

        // A Loaded or AdultProtection entry is replaced here, so calling again for such an id
        // fetches it again.
        products.put ( id, new ProductLoader() );

        loadProductInBkg (id);
    }

    protected void loadProductInBkg ( final int id )
    {
        client.getEpisode(  id )
                .observeOn ( AndroidSchedulers.mainThread () )
                        .subscribe (details -> updateProduct ( id, details ), e -> onLoadError ( id, e )  );
    }

    protected void onLoadError( int productId, Throwable throwable )
    {
        if ( !products.containsKey ( productId ) ) return ;

        // A failure that is not an ApiException drops the entry and is reported without the
        // latestProductId check.
        if ( !( throwable instanceof ApiException ) )
        {
            products.remove ( productId );
            errorManager.onError ( this, throwable );

            return ;
        }


        final ApiException exception = ( ApiException ) throwable;

        // A parental-control error keeps an entry so hasAdultProtectionError answers true; because
        // that state is not Loading, a later loadDetails still fetches again.
        if ( exception.isParentalControlError () ) products.put ( productId, new ProductLoader( true ) );
        else products.remove ( productId );

        if ( productId == latestProductId )
        {
            boolean enableRetry = true;

            String errorMessage = strings.get ( R.string.error_cant_load_vod_details );

            // Codes not matched below keep the generic message and a retry. For example,
            // ITEM_NOT_AVAILABLE gives error_item_not_available with no retry action.
            if ( !TextUtils.isEmpty ( exception.getErrorCode() ) )
            {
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

            // When given, the retry action reruns loadDetails for the same id.
            errorManager.onError ( this,
                    exception,
                    errorMessage,
                    enableRetry ? () -> loadDetails ( productId ) : null ,
                    productId, ProductType.Vod );
        }
    }
    protected void updateProduct ( final int id, final ProductDetails details )
    {
        if ( !products.containsKey ( id ) ) return  ;

        // The entry is stored under the id the details report, and Changed is posted for that same
        // id.
        products.put ( details.getId (), new ProductLoader ( details ) );
        notifyChanged ( details.getId() );
    }

    private void notifyChanged ( final int id )
    {
        bus.post ( new Changed ( id ) );
    }

    @Override
    public ProductDetails getSerialDetails( int id )
    {
        // Episodes return no serial details here; the result is always null.
        return null;
    }

    /**
     * Bus event telling listeners that the entry for id changed, posted after a successful load or
     * a cancel.
     */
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
        ProductDetails productDetails;
        private ProductState state;

        ProductLoader ()
        {
            this.state = ProductState.Loading;
        }

        ProductLoader ( final ProductDetails productDetails )
        {
            this.productDetails = productDetails;

            this.state = ProductState.Loaded;
        }

        /**
         * The flag's value is not read; every call yields AdultProtection.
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

        public ProductDetails getProductDetails ()
        {
            return productDetails;
        }

        public ProductState getState ()
        {
            return state;
        }
    }

    enum ProductState
    {
        Loading, Loaded, AdultProtection
    }
}
