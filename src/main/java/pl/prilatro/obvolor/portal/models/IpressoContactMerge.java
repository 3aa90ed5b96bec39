/*
 * Request body asking to merge contacts for one customer; @Singular lets the builder add contacts
 * one at a time, and the list has no getter.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Singular;

@Getter
@Builder
@AllArgsConstructor
public class IpressoContactMerge {

    private String idCustomer;
    @Getter(AccessLevel.NONE)
    @Singular
    private List<IpressoContactCreateResponseData> contacts;
}
