/*
 * Identifies one contact by id and type; returned by create and find, and listed in merge
 * requests.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Builder
@AllArgsConstructor
public class IpressoContactCreateResponseData {

    private String idContact;
    private int typeContact;
}
