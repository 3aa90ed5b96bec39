/*
 * Picks a settings transform from the JSON's settings_version and applies it with the shared
 * cache.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {
  private final SettingsCache cache;

  SettingsParser(SettingsCache updateCache) {
    this.cache = updateCache;
  }

  public Settings parseSettings(JSONObject json) throws JSONException {
    return getTransform(json.getInt("settings_version")).transform(this.cache, json);
  }

  private static SettingsTransform getTransform(int settingsVersion) {
    // Only version 3 has a dedicated transform; any other value, such as 2 or 4, logs a warning
    // and falls back to defaults.
    if (settingsVersion != 3) {
      Logger.getInstance().warn("Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.");
      return new DefaultSettingsTransform();
    }
    return new SettingsV3Transform();
  }
}
