// Stands in for: com.google.firebase.remoteconfig.FirebaseRemoteConfig of firebase-config
// (not served by any registry).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Remote Config with the members the project calls. No Remote Config backend can be reached from this
 * build, so a fetch fails and the active values stay as they are (none); a key with no active value reads
 * as Remote Config's static default (false for a boolean).
 */
public class FirebaseRemoteConfig {
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> activeValues = new HashMap<>();

    /**
     * Made on first call without any FirebaseApp; Firebase's getInstance throws unless the default
     * FirebaseApp has been initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Fetches the values of the backend and activates them; the task tells whether values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IOException("no Remote Config backend is reachable from this build"));
    }

    public boolean getBoolean(String key) {
        String value = activeValues.get(key);
        return value != null && TRUE_VALUES.contains(value.toLowerCase());
    }
}
