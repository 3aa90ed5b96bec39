/*
 * Request body for creating an anonymous contact, carrying only the customer id.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

@Getter
public class IpressoContactAnonymousCreate {

    private String idCustomer;

    public IpressoContactAnonymousCreate(String idCustomer) {
        this.idCustomer = idCustomer;
    }
}
