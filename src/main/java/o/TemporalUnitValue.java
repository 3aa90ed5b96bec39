/*
 * Unit of time that can be added to a temporal value.
 */
package o;

public interface TemporalUnitValue {
  boolean isDateBased();

  TemporalValue addTo(TemporalValue temporal, long amount);
}
