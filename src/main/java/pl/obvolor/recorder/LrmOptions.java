package pl.obvolor.recorder;

import android.content.Context;

import java.io.File;

/**
 * Settings of the LocalRecordManager: the context, the storage directories (internal first, then
 * external), whether the external one is forced, debug logging, and whether items with an
 * unrecoverable error are kept. Created through builder(context).
 */
public class LrmOptions {

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private Context context;
    private File[] storage;
    private boolean forceExternal;
    private boolean debug;
    private boolean dontRemoveOnUnrecoverableError;

    private LrmOptions() {
    }

    public Context getContext() {
        return context;
    }

    public File[] getStorage() {
        return storage;
    }

    public boolean getForceExternal() {
        return forceExternal;
    }

    public boolean hasDebug() {
        return debug;
    }

    public boolean getDontRemoveOnUnrecoverableError() {
        return dontRemoveOnUnrecoverableError;
    }

    public static class Builder {
        private final Context context;
        private File[] storage;
        private boolean forceExternal;
        private boolean debug;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder storage(File[] storage) {
            this.storage = storage;
            return this;
        }

        public Builder forceExternal(boolean forceExternal) {
            this.forceExternal = forceExternal;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Without storage directories the app's own files directory is used.
         */
        public LrmOptions build() {
            LrmOptions options = new LrmOptions();
            options.context = context;
            options.storage = storage != null ? storage : new File[]{context.getFilesDir()};
            options.forceExternal = forceExternal;
            options.debug = debug;
            return options;
        }
    }
}
