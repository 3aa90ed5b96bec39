/*
 * Wraps the static IxdaDorClient_.getInstance_ lookup in an instance method that returns the REST
 * client for a context.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;

public class IxdaDorClientSupplier {

    public IxdaDorClient getRestClient(Context context) {
        return IxdaDorClient_.getInstance_(context);
    }
}
