/*
 * Produces a configuration value for a context and requested mode.
 */
package o;

import android.content.Context;

public interface ConfigProvider {

  ConfigValue provide(Context context, ConfigValue.Mode cfgMode);
}
