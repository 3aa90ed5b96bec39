/*
 * Checked exception whose message doubles as an error code that callers match with
 * containsErrorCode.
 */
package pl.prilatro.obvolor.portal.exceptions;

public class QRCodeException extends Exception {

    private final String errorCode;

    public QRCodeException(final String message) {
        super(message);
        this.errorCode = message;
    }

    public boolean containsErrorCode(final String errorCode) {
        // A null message matches nothing, even a null argument; otherwise this is exact string
        // equality.
        if (this.errorCode == null) {
            return false;
        }
        return this.errorCode.equals(errorCode);
    }

}
