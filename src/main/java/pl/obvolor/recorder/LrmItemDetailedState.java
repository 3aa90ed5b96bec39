/*
 * A package-private mutable holder. Progress and duration start at zero, and the setters store
 * values as given, without clamping progress to its range.
 */
package pl.obvolor.recorder;

/**
 * What the manager knows of one item beyond its state: its progress (0 to 1) and duration.
 */
class LrmItemDetailedState {
    private float progress;
    private long duration;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
