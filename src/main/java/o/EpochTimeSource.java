package o;

/**
 * Used to get amount of millis passed since epoch
 */
public interface EpochTimeSource {
  /**
   * Implementations return milliseconds since the Unix epoch.
   */
  long getEpochTimeMilli();
}
