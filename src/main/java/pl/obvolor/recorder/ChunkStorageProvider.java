/*
 * Implementations decide the directory under which recording chunk files are written.
 */
package pl.obvolor.recorder;

import java.io.File;

/**
 * Tells the recording data sources which storage root the chunks of a recording go to.
 */
public interface ChunkStorageProvider {
    File getChunkStorageDir();
}
