package pl.prilatro.obvolor.portal.models;

import java.util.List;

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
    private List<Price> prices;

    @Getter
    public static class Price {
        private float value;
        private String currency;
        private String channel;
    }
}
