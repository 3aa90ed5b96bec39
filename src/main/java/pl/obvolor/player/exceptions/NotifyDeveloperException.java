/*
 * Unchecked, so it can be passed around or reported without any throws clause; it carries both a
 * message and a cause.
 */
package pl.obvolor.player.exceptions;

/**
 * A state that should not happen and is worth a developer's look; reported, not thrown.
 */
public class NotifyDeveloperException extends RuntimeException {
    public NotifyDeveloperException(String message, Throwable cause) {
        super(message, cause);
    }
}
