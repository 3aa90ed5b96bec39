/*
 * The exception carries no message. Returning the same reference, typed as given, lets a call sit
 * inline in an expression.
 */
package support;

// Helper of guarded files: the argument, or NullPointerException when it is null.
public final class Checks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
