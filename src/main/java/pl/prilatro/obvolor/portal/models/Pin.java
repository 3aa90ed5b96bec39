/*
 * Holds one PIN string; Lombok supplies its builder, accessors and a toString that prints the pin.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
public class Pin {

    @Setter
    @Getter
    String pin;

}
