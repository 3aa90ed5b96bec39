/*
 * Supplies the current time as a long on each call.
 */
package o;

public interface TimeSource {
  long now();
}
