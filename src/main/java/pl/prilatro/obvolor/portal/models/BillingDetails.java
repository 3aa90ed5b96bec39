/*
 * Pairs a subscription with its list of products and prints both in toString.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;

@SuppressWarnings("unused")
public class BillingDetails {
    private Subscription subscription;
    private List<BillingDetailsProduct> products;

    /**
     * The accessLevels argument is stored as products as-is, not copied, so later changes to that
     * list show through getProducts.
     */
    public BillingDetails(Subscription subscription, List<BillingDetailsProduct> accessLevels) {
        this.subscription = subscription;
        this.products = accessLevels;
    }

    @Override
    public String toString() {
        return "BillingDetails(subscription=" + this.subscription + ", products=" + this.products + ")";
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public List<BillingDetailsProduct> getProducts() {
        return products;
    }
}
