/*
 * CompletionListener adds no methods, so a lambda for the single onComplete(Status) callback fits
 * it.
 */
package support;

import com.google.android.gms.common.api.PendingResult;

// Helper of guarded files: the listener of a Play services call's Status.
public final class StatusCallbacks {
    public interface CompletionListener extends PendingResult.StatusListener {
    }
}
