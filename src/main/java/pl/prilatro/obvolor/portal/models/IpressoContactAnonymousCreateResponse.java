/*
 * Generic response envelope: inherited status plus a typed data payload, which hasData checks for
 * null.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;
import lombok.ToString;

@ToString(callSuper = true)
public class IpressoContactAnonymousCreateResponse<T> extends IpressoBaseResponse {

    @Getter
    private T data;

    public boolean hasData() {
        return data != null;
    }
}
