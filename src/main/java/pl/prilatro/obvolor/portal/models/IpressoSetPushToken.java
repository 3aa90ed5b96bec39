/*
 * Request body for registering a push token, optionally replacing an old one; with no getters or
 * setters, values are set only through the builder or constructor.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class IpressoSetPushToken {

    private String token;
    private String oldToken;
    private int tokenType;
    private String idCustomer;
    private String system;
    private int typeContact;
    private String idContact;
}
