/*
 * Shared response envelope whose nested status holds the HTTP-style code; callers use
 * getStatusCode or isSuccess.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;
import lombok.ToString;

@ToString
public class IpressoBaseResponse {

    public IpressoResponseStatus status;

    /**
     * A missing status gives -1, so isSuccess is false; only exactly 200 counts as success.
     */
    public int getStatusCode() {
        if (status == null) {
            return -1;
        } else {
            return status.getHttpStatusCode();
        }
    }

    public boolean isSuccess() {
        return 200 == getStatusCode();
    }

    @ToString
    public class IpressoResponseStatus {

        @Getter
        private int httpStatusCode;

        private IpressoResponseStatus() {
        }
    }
}
