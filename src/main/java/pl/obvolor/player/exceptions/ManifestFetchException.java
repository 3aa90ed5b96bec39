/*
 * A checked exception that only wraps the underlying cause of the failed load.
 */
package pl.obvolor.player.exceptions;

/**
 * The manifest of the content could not be loaded.
 */
public class ManifestFetchException extends Exception {
    public ManifestFetchException(Throwable cause) {
        super(cause);
    }
}
