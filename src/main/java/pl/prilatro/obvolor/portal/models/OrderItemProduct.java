/*
 * Holds the title and type string of the product behind an OrderItem, set once in the constructor.
 */
package pl.prilatro.obvolor.portal.models;

public class OrderItemProduct {

    /**
     * Type is a free String; this is the one value named here for comparison against getType.
     */
    public static final String TYPE_VOD = "VOD";

    private String title;
    private String type;

    public OrderItemProduct(String title, String type) {
        this.title = title;
        this.type = type;
    }

    @Override
    public String toString() {
        return "OrderItemProduct(title=" + this.getTitle() + ", type=" + this.getType() + ")";
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }
}
