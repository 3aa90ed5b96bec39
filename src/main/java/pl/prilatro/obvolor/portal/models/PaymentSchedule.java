/*
 * A purchase window read through Lombok getters. Its Prices map is keyed by payment channel name.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.HashMap;

import lombok.Getter;

import org.threeten.bp.Instant;

/**
 * A window in which a product can be bought, with its prices and rent duration.
 */
@Getter
public class PaymentSchedule {
    private int id;
    private Instant since;
    private Instant till;
    private Integer duration;
    private String type;
    private Prices prices;

    /**
     * Prices in minor units (cents) by payment channel.
     */
    public static class Prices extends HashMap<String, Integer> {
        /**
         * The key for the online prepaid channel. Other channels are read from the map with get.
         */
        public static final String ONLINE_PREPAID = "PREPAID_ONLINE";

        public boolean hasOnlinePrepaidPrice() {
            return get(ONLINE_PREPAID) != null;
        }

        /**
         * Returns 0 when the channel is missing, so use hasOnlinePrepaidPrice to tell a zero price
         * from no price. For example, a price of 999 under PREPAID_ONLINE gives 999, and an empty
         * map gives 0.
         */
        public int getOnlinePrepaidPrice() {
            Integer price = get(ONLINE_PREPAID);
            return price == null ? 0 : price;
        }
    }
}
