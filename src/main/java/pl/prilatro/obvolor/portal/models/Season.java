/*
 * A serial's season with its number and titles; getSerialId gives the linked serial's id, or null
 * when no serial is set.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;
import lombok.Setter;

/**
 * A season of a serial.
 */
@Getter
@Setter
public class Season {
    private int id;
    private Integer number;
    private String title;
    private String display;
    private Product serial;

    public Integer getSerialId() {
        return serial == null ? null : serial.getId();
    }
}
