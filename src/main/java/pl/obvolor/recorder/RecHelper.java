/*
 * Static checks only; the private constructor prevents instances.
 */
package pl.obvolor.recorder;

import android.os.Looper;

/**
 * Checks of the recorder's threading rules.
 */
class RecHelper {
    private RecHelper() {
    }

    /**
     * The recorder's state is touched on the UI thread only; a call from any other thread is a
     * programming error.
     */
    static void supposeUiThread() {
        // Compares the calling thread's looper with the main looper. A thread without a looper
        // gets null here, so it fails too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("expected the UI thread, got " + Thread.currentThread().getName());
        }
    }
}
