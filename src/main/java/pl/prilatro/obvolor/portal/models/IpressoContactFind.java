/*
 * Request body to look up a contact by customer id and mail; mail has no getter, so only
 * serialization reads it.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class IpressoContactFind {

    private final String idCustomer;
    @Getter(AccessLevel.NONE)
    private final String mail;

    public IpressoContactFind(String idCustomer, String mail) {
        this.idCustomer = idCustomer;
        this.mail = mail;
    }
}
