/*
 * Lets callers ask whether an operation has been cancelled.
 */
package o;

public interface Cancellable {
    boolean isCancelled();
}
