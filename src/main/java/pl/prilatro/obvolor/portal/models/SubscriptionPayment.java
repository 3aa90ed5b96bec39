/*
 * A read-only payment record: its state, its gateway, the recivedDate instant and an amount that
 * may be null.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

import org.threeten.bp.Instant;

/**
 * A payment of the subscription, as the billing history shows it.
 */
@Getter
public class SubscriptionPayment {
    private int id;
    private String state;
    private String paymentGateway;
    private Instant recivedDate;
    private Float amount;
}
