// Part of the stand-in for the ExoPlayer v1 fork (not served by any registry): the work
// shared by its CacheDataSourceRec{Video,Audio,Text}.
package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.cache.CacheDataSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pl.obvolor.recorder.ChunkStorageProvider;

/**
 * Reads chunks for a recording: a chunk already stored (in the provider's chunk storage) is read
 * from its file; any other is read from upstream and written to a ".part" file, which becomes
 * the chunk's file once upstream has been read to its end. A failed write is a
 * {@link CacheDataSink.CacheDataSinkException}.
 */
abstract class RecordingDataSource implements DataSource {
    private final DataSource upstream;
    private final ChunkStorageProvider storageProvider;
    private final String contentId;
    private final String kind;
    private InputStream stored;
    private OutputStream out;
    private File target;
    private File part;
    private boolean upstreamEnded;

    RecordingDataSource(DataSource upstream, ChunkStorageProvider storageProvider, String contentId, String kind) {
        this.upstream = upstream;
        this.storageProvider = storageProvider;
        this.contentId = contentId;
        this.kind = kind;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        target = ChunkNameUtil.getChunkFile(storageProvider.getChunkStorageDir(), contentId, kind, dataSpec.uri);
        upstreamEnded = false;
        if (target.exists()) {
            stored = new FileInputStream(target);
            return target.length();
        }
        long length = upstream.open(dataSpec);
        part = new File(target.getPath() + ".part");
        try {
            File dir = part.getParentFile();
            if (!dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("cannot create " + dir + ": no space or not writable");
            }
            out = new FileOutputStream(part);
        } catch (IOException e) {
            upstream.close();
            throw new CacheDataSink.CacheDataSinkException(e);
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (stored != null) {
            return stored.read(buffer, offset, length);
        }
        int read = upstream.read(buffer, offset, length);
        if (read == -1) {
            upstreamEnded = true;
            return -1;
        }
        try {
            out.write(buffer, offset, read);
        } catch (IOException e) {
            throw new CacheDataSink.CacheDataSinkException(e);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if (stored != null) {
            stored.close();
            stored = null;
            return;
        }
        try {
            if (out != null) {
                out.close();
                if (upstreamEnded && !part.renameTo(target)) {
                    throw new CacheDataSink.CacheDataSinkException(new IOException("cannot store " + target));
                }
                if (!upstreamEnded) {
                    part.delete();
                }
            }
        } finally {
            out = null;
            upstream.close();
        }
    }
}
