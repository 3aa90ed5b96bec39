/*
 * Callback pair signalling the start and end of a lifecycle.
 */
package o;

public interface LifecycleListener {
    void onBegin();

    void onEnd();
}
