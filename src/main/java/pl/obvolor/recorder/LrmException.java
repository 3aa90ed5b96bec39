/*
 * Unchecked exception the manager throws on misuse, such as a repeated init or a call made before
 * it is Operational.
 */
package pl.obvolor.recorder;

public class LrmException extends RuntimeException {
    public LrmException(String message) {
        super(message);
    }

    public LrmException(String s, Exception e) {
        super(s, e);
    }
}
