// Stands in for: com.google.android.exoplayer.FastChunkSampleSource of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;

import timber.log.Timber;

/**
 * Loads the chunks of one track of a {@link DashChunkSource} one after another, as fast as they
 * come, on a thread of its own: the initialization chunk, then each media chunk from the one
 * holding the enable position to the last. Every load is reported to the listener on the event
 * handler; after the last chunk the buffered position is {@link #END_OF_TRACK_US}. Disabling
 * stops the loading (a load in progress is reported as canceled). Loaded chunks can be read back
 * as samples with {@link #readData} (within the buffer budget), the track's format (and DRM init data) first.
 * States: 0 idle, 1 registered, 2 prepared, 3 enabled.
 */
public class FastChunkSampleSource extends ChunkSampleSource {
    public static final long END_OF_TRACK_US = -3;

    private final DashChunkSource chunkSource;
    private final LoadControl loadControl;
    private final int bufferSizeContribution;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final int eventSourceId;
    private final ArrayDeque<Object[]> loadedSamples = new ArrayDeque<>();
    public volatile int state;
    private volatile long bufferedPositionUs;
    private volatile boolean canceled;
    private volatile boolean loading;
    private volatile boolean endOfTrack;
    private Thread loader;
    private boolean formatRead;
    private long loadedBytes;
    private long keptBytes;
    private int loadedChunks;

    public FastChunkSampleSource(DashChunkSource chunkSource, LoadControl loadControl, int bufferSizeContribution,
                                 Handler eventHandler, EventListener eventListener, int eventSourceId) {
        this.chunkSource = chunkSource;
        this.loadControl = loadControl;
        this.bufferSizeContribution = bufferSizeContribution;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.eventSourceId = eventSourceId;
    }

    public void register() {
        loadControl.register(this, bufferSizeContribution);
        state = 1;
    }

    public boolean prepare(long positionUs) {
        if (state != 1) {
            throw new IllegalStateException("prepare in state " + state);
        }
        if (!chunkSource.prepare()) {
            return false;
        }
        state = 2;
        return true;
    }

    public void enable(int track, long positionUs) {
        if (state != 2) {
            throw new IllegalStateException("enable in state " + state);
        }
        chunkSource.enable(track);
        state = 3;
        canceled = false;
        formatRead = false;
        endOfTrack = false;
        bufferedPositionUs = positionUs;
        final int first = chunkSource.getChunkIndex(positionUs);
        loading = true;
        loader = new Thread("FastChunkSampleSource-" + eventSourceId) {
            @Override
            public void run() {
                load(first);
            }
        };
        loader.start();
    }

    public boolean isEnabled() {
        return state == 3;
    }

    public void disable(int track) {
        if (state != 3) {
            throw new IllegalStateException("disable in state " + state);
        }
        state = 2;
        canceled = true;
        chunkSource.disable();
        if (loading) {
            loading = false;
            if (loader != null) {
                loader.interrupt();
            }
            final long bytes = loadedBytes;
            post(() -> eventListener.onLoadCanceled(eventSourceId, bytes));
        }
    }

    public void release() {
        if (state == 3) {
            throw new IllegalStateException("release while enabled");
        }
        loadControl.unregister(this);
        state = 0;
    }

    public long getBufferedPositionUs() {
        if (state != 3) {
            throw new IllegalStateException("not enabled");
        }
        return endOfTrack ? END_OF_TRACK_US : bufferedPositionUs;
    }

    /** The track's format first, then the loaded chunks as samples. */
    public int readData(int track, long positionUs, MediaFormatHolder formatHolder, SampleHolder sampleHolder) {
        if (state != 3) {
            return NOTHING_READ;
        }
        if (!formatRead) {
            formatHolder.format = chunkSource.getMediaFormat();
            formatHolder.drmInitData = chunkSource.getDrmInitData();
            formatRead = true;
            return FORMAT_READ;
        }
        Object[] sample;
        synchronized (loadedSamples) {
            sample = loadedSamples.poll();
            if (sample != null) {
                keptBytes -= ((byte[]) sample[1]).length;
            }
        }
        if (sample != null) {
            byte[] bytes = (byte[]) sample[1];
            sampleHolder.setData(bytes, bytes.length, (Long) sample[0]);
            return SAMPLE_READ;
        }
        return endOfTrack ? END_OF_STREAM : NOTHING_READ;
    }

    public void stats() {
        Timber.d("source %d: %d chunks, %d bytes, buffered to %d us", eventSourceId, loadedChunks, loadedBytes,
                endOfTrack ? END_OF_TRACK_US : bufferedPositionUs);
    }

    private void load(int first) {
        try {
            String init = chunkSource.getInitializationUri();
            if (init != null) {
                loadChunk(init, -1, 0, 0);
            }
            int count = chunkSource.getChunkCount();
            for (int i = first; i < count && !canceled; i++) {
                loadChunk(chunkSource.getChunkUri(i), i, chunkSource.getChunkStartTimeUs(i), chunkSource.getChunkEndTimeUs(i));
            }
            loading = false;
        } catch (final IOException e) {
            loading = false;
            if (!canceled) {
                post(() -> eventListener.onLoadError(eventSourceId, e));
            }
        }
    }

    private void loadChunk(String uri, int index, long startUs, final long endUs) throws IOException {
        if (canceled) {
            return;
        }
        final Format format = chunkSource.getFormat();
        final long startMs = startUs / 1000;
        final long endMs = endUs / 1000;
        post(() -> eventListener.onLoadStarted(eventSourceId, -1, 1, 0, format, startMs, endMs));
        long loadStart = SystemClock.elapsedRealtime();
        DataSource dataSource = chunkSource.getDataSource();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = loadControl.getAllocator().allocate();
        try {
            dataSource.open(new DataSpec(Uri.parse(uri)));
            int read;
            while (!canceled && (read = dataSource.read(buffer, 0, buffer.length)) != -1) {
                bytes.write(buffer, 0, read);
            }
        } finally {
            loadControl.getAllocator().release();
            dataSource.close();
        }
        if (canceled) {
            return;
        }
        final long size = bytes.size();
        loadedBytes += size;
        loadedChunks++;
        if (index >= 0) {
            synchronized (loadedSamples) {
                // Samples nobody reads are kept only within this source's buffer budget.
                loadedSamples.add(new Object[]{startUs, bytes.toByteArray()});
                keptBytes += size;
                while (keptBytes > bufferSizeContribution && loadedSamples.size() > 1) {
                    keptBytes -= ((byte[]) loadedSamples.poll()[1]).length;
                }
            }
            bufferedPositionUs = endUs;
            endOfTrack = index == chunkSource.getChunkCount() - 1;
        }
        final long now = SystemClock.elapsedRealtime();
        final long duration = now - loadStart;
        post(() -> eventListener.onLoadCompleted(eventSourceId, size, 1, 0, format, startMs, endMs, now, duration));
    }

    private void post(Runnable event) {
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(event);
        }
    }
}
