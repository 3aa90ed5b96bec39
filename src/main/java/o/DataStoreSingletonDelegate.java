/*
 * Supplies a single value of type T on request.
 */
package o;

public interface DataStoreSingletonDelegate<T> {
    T get();
}
