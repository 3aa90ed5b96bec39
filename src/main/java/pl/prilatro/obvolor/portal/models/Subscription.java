/*
 * Holds one Instant, the next billing date, fixed in the constructor; toString formats it with
 * String.format, which prints a null date as "null".
 */
package pl.prilatro.obvolor.portal.models;

import org.threeten.bp.Instant;

public class Subscription {

    private final Instant nextBillingDate;

    public Subscription(Instant nextBillingDate) {
        this.nextBillingDate = nextBillingDate;
    }

    public Instant getNextBillingDate() {
        return nextBillingDate;
    }

    @Override
    public String toString() {
        return String.format("Subscription(nextBillingDate=%s)", getNextBillingDate());
    }
}
