/*
 * Per-product subscriber state; progressWatching may be null, while the three flags default to
 * false.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;
import lombok.Setter;

/**
 * The subscriber's state of a product: watched progress and flags.
 */
@Getter
@Setter
public class Status {
    private Integer progressWatching;
    private boolean watched;
    private boolean favourite;
    private boolean reminder;
}
