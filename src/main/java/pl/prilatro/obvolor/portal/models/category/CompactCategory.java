/*
 * An immutable id and name pair, fixed when constructed and only read afterwards.
 */
package pl.prilatro.obvolor.portal.models.category;

import lombok.Getter;

/**
 * A category as a filter shows it: its id and name.
 */
@Getter
public class CompactCategory {
    private final int id;
    private final String name;

    public CompactCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
