/*
 * Pairs a Meta block with a list of OrderItem entries, both set once in the constructor and
 * returned unchanged.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;

public class OrderItemList {

    /**
     * Package-private, so classes in this package can read these fields directly as well as
     * through the getters; neither is null-checked.
     */
    Meta meta;
    List<OrderItem> items;

    public OrderItemList(
            Meta meta,
            List<OrderItem> items
    ) {
        this.meta = meta;
        this.items = items;
    }

    @Override
    public String toString() {
        return "OrderItemList(meta=" + this.getMeta() + ", items=" + this.getItems() + ")";
    }

    public Meta getMeta() {
        return this.meta;
    }

    public List<OrderItem> getItems() {
        return this.items;
    }
}
