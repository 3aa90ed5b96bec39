/*
 * A catalog top category. Lombok equality compares all seven fields, and the type checks need the
 * exact upper-case string, so a null or any other type makes both checks false.
 */
package pl.prilatro.obvolor.portal.models.category;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A top category of the catalog ("items/categories").
 */
@Getter
@EqualsAndHashCode
public class MainCategory {
    private Integer id;
    private String name;
    private String label;
    private String slug;
    private String defaultSortField;
    private String defaultSortOrder;
    private String type;

    public boolean isTypeLive() {
        return "LIVE".equals(type);
    }

    public boolean isTypeVod() {
        return "VOD".equals(type);
    }
}
