// Stands in for: com.google.android.exoplayer.LoadControl of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.DefaultAllocator;

/** Shares one allocator among loaders, each with its buffer budget. */
public interface LoadControl {
    void register(Object loader, int bufferSizeContribution);

    void unregister(Object loader);

    DefaultAllocator getAllocator();

    /** Whether the loader may load more: the allocator holds less than the budgets' sum. */
    boolean update(Object loader);
}
