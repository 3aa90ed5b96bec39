// Stands in for: com.google.android.exoplayer.chunk.FormatEvaluator of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.chunk;

import java.util.List;

/** Chooses which of a stream's formats the next chunk is loaded in. */
public interface FormatEvaluator {
    void enable();

    void disable();

    /** Sets evaluation.format (and may change the queue size) for the next chunk. */
    void evaluate(List<? extends MediaChunk> queue, long playbackPositionUs, Format[] formats, Evaluation evaluation);

    /** The outcome of an evaluation; the format stays set between evaluations. */
    final class Evaluation {
        public int queueSize;
        public int trigger;
        public Format format;

        public Evaluation() {
            // The stub starts trigger at 0, while ExoPlayer v1's Evaluation starts it at
            // Chunk.TRIGGER_INITIAL.
            trigger = 0;
        }
    }
}
