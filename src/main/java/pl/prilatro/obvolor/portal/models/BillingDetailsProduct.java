/*
 * Lombok generates getters only, so the id and name are read-only to other code.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * An access level of the subscription, as billing details list it.
 */
@Getter
public class BillingDetailsProduct {
    private String productId;
    private String productName;
}
