/*
 * Holds one read-only order entry: creation time, validity window, price, status string and the
 * product ordered. All values come from the constructor and are exposed through getters. toString
 * nests the product's own toString.
 */
package pl.prilatro.obvolor.portal.models;

import org.threeten.bp.Instant;

public class OrderItem {

    /**
     * Reference values for comparing against getStatus. Status stays a plain String, so any other
     * value is kept unchanged.
     */
    public static final String BLOCKED = "BLOCKED";
    public static final String CONFIRMED = "CONFIRMED";

    /**
     * The three timestamps are final. Price, status and product have no setters either, so nothing
     * in this class changes after construction.
     */
    private final Instant createdAt;
    private final Instant since;
    private final Instant till;
    private Integer price;
    private String status;
    private OrderItemProduct product;

    public OrderItem(Instant createdAt, Instant since, Instant till, Integer price, String status, OrderItemProduct product) {
        this.createdAt = createdAt;
        this.since = since;
        this.till = till;
        this.price = price;
        this.status = status;
        this.product = product;
    }

    public Instant getCreatedAt() {
        return createdAt;
    }

    public Instant getSince() {
        return since;
    }

    public Instant getTill() {
        return till;
    }

    public Integer getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public OrderItemProduct getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return "OrderItem(createdAt=" + this.getCreatedAt() + ", since=" + this.getSince() + ", till=" + this.getTill() + ", price=" + this.getPrice() + ", status=" + this.getStatus() + ", product=" + this.getProduct() + ")";
    }
}
