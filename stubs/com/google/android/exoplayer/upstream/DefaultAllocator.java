// Stands in for: com.google.android.exoplayer.upstream.DefaultAllocator of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream;

/** Hands out buffers of one size and counts how many bytes are taken. */
public final class DefaultAllocator {
    private final int individualAllocationSize;
    private int allocatedCount;

    public DefaultAllocator(int individualAllocationSize) {
        this.individualAllocationSize = individualAllocationSize;
    }

    /**
     * A new array each time, unlike ExoPlayer's allocator, which pools Allocation objects for
     * reuse.
     */
    public synchronized byte[] allocate() {
        allocatedCount++;
        return new byte[individualAllocationSize];
    }

    public synchronized void release() {
        if (allocatedCount > 0) {
            allocatedCount--;
        }
    }

    public synchronized int getTotalBytesAllocated() {
        return allocatedCount * individualAllocationSize;
    }

    public int getIndividualAllocationLength() {
        return individualAllocationSize;
    }
}
