/*
 * Settings for the local record manager, created only through Builder. builder(context) starts
 * one, the fluent setters fill it, and build supplies a default storage root before the private
 * constructor copies the fields. Every field is final, so the options object never changes after
 * build. The storage array, however, is shared by reference with the builder and with getStorage
 * callers, not copied.
 */
package pl.obvolor.recorder;

import android.content.Context;

import java.io.File;

/**
 * How the LocalRecordManager works: its context, its storage roots (the first holds the items;
 * chunks may go to any of them), whether chunks are forced to the second root, whether items with
 * an unrecoverable error are kept, and whether it logs.
 */
public class LrmOptions {
    private final Context context;
    private final File[] storage;
    private final boolean forceExternal;
    private final boolean dontRemoveOnUnrecoverableError;
    private final boolean debug;

    /**
     * Copies each builder field once; later builder calls do not affect an options object that was
     * already built.
     */
    private LrmOptions(Builder builder) {
        this.context = builder.context;
        this.storage = builder.storage;
        this.forceExternal = builder.forceExternal;
        this.dontRemoveOnUnrecoverableError = builder.dontRemoveOnUnrecoverableError;
        this.debug = builder.debug;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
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

    public boolean getDontRemoveOnUnrecoverableError() {
        return dontRemoveOnUnrecoverableError;
    }

    public boolean hasDebug() {
        return debug;
    }

    public static class Builder {
        private final Context context;
        private File[] storage;
        private boolean forceExternal;
        private boolean dontRemoveOnUnrecoverableError;
        private boolean debug;

        private Builder(Context context) {
            // Keeps the application context when one exists, so the options do not hold on to an
            // activity; otherwise the given context is used as it is.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /**
         * The array is stored by reference, so later changes to its elements show through
         * getStorage.
         */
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
         * Without storage roots the items go to "lrm" in the app's files directory.
         */
        public LrmOptions build() {
            // Null or empty storage falls back to a single root. For example, storage(new File[0])
            // yields one directory, filesDir/lrm.
            if (storage == null || storage.length == 0) {
                File dir = new File(context.getFilesDir(), "lrm");
                // Creates the directory and any missing parents up front; it does nothing when the
                // directory already exists.
                dir.mkdirs();
                storage = new File[]{dir};
            }
            return new LrmOptions(this);
        }
    }
}
