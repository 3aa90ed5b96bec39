// Stands in for: com.google.android.exoplayer.CacheDataSourceRecText of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.DataSource;

import pl.obvolor.recorder.ChunkStorageProvider;

/** Reads the text chunks of a recording through upstream, storing each one as it is read. */
public class CacheDataSourceRecText extends RecordingDataSource {
    public CacheDataSourceRecText(DataSource upstream, ChunkStorageProvider storageProvider, String contentId) {
        super(upstream, storageProvider, contentId, "text");
    }
}
