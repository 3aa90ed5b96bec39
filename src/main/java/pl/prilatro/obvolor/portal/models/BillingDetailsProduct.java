package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * An access level of the subscription, as billing details list it.
 */
@Getter
public class BillingDetailsProduct {
    private int id;
    private String name;
    private Float price;
}
