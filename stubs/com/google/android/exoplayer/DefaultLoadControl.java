// Stands in for: com.google.android.exoplayer.DefaultLoadControl of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.DefaultAllocator;

import java.util.HashMap;
import java.util.Map;

/** A {@link LoadControl} whose target is the sum of the registered loaders' budgets. */
public class DefaultLoadControl implements LoadControl {
    private final DefaultAllocator allocator;
    private final Map<Object, Integer> budgets = new HashMap<>();
    private int targetBufferSize;

    public DefaultLoadControl(DefaultAllocator allocator) {
        this.allocator = allocator;
    }

    @Override
    public synchronized void register(Object loader, int bufferSizeContribution) {
        Integer old = budgets.put(loader, bufferSizeContribution);
        targetBufferSize += bufferSizeContribution - (old == null ? 0 : old);
    }

    @Override
    public synchronized void unregister(Object loader) {
        Integer old = budgets.remove(loader);
        if (old != null) {
            targetBufferSize -= old;
        }
    }

    @Override
    public DefaultAllocator getAllocator() {
        return allocator;
    }

    /**
     * Only the bytes held by the allocator are weighed here; ExoPlayer's DefaultLoadControl also
     * weighs the buffered duration against low and high watermarks.
     */
    @Override
    public synchronized boolean update(Object loader) {
        return budgets.containsKey(loader) && allocator.getTotalBytesAllocated() < targetBufferSize;
    }
}
