/*
 * Tracks in-use resources by key through weak references, so that a resource collected by the
 * garbage collector can be rebuilt from its kept signature and passed to the listener. A
 * background thread blocks on the reference queue and cleans up each enqueued reference until
 * shutdown, and get also cleans up any cleared entry it finds. The listener must be set before any
 * such cleanup, because cleanupRef calls it without a null check.
 */
package o;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class ActiveResources {
  /**
   * Guarded by this; every read and write in this class happens inside synchronized (this).
   */
  final Map<CacheKey, ResourceWeakReference> activeResources = new HashMap<>();
  private final boolean retainResources;
  private final Executor executor;
  private final ReferenceQueue<EngineResource<?>> referenceQueue = new ReferenceQueue<>();
  private EngineResource.ResourceListener listener;
  private volatile boolean isShutdown;
  private volatile Monitor monitor;

  ActiveResources(boolean retainResources) {
    this(retainResources,
        Executors.newSingleThreadExecutor(
            new ThreadFactory() {
              @Override
              public Thread newThread(final Runnable runnable) {
                return new Thread(
                    new Runnable() {
                      @Override
                      public void run() {
                        android.os.Process.setThreadPriority(
                            android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        runnable.run();
                      }
                    },
                    "glide-active-resources");
              }
            }));
  }

  ActiveResources(boolean retainResources, Executor monitorExecutor) {
    this.retainResources = retainResources;
    this.executor = monitorExecutor;

    // The executor thread stays inside cleanReferenceQueue until shutdown, so this task fully
    // occupies a single-thread executor.
    monitorExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            cleanReferenceQueue();
          }
        });
  }

  void setListener(EngineResource.ResourceListener listener) {
    synchronized (listener) {
      synchronized (this) {
        this.listener = listener;
      }
    }
  }

  void activate(CacheKey key, EngineResource<?> resource) {
    synchronized (this) {
      ResourceWeakReference toPut =
          new ResourceWeakReference(key, resource, referenceQueue, retainResources);

      // Resetting the replaced reference clears it, so the collector will not enqueue it, and
      // drops its signature.
      ResourceWeakReference removed = activeResources.put(key, toPut);
      if (removed != null) {
        removed.reset();
      }
    }
  }

  void deactivate(CacheKey cacheKey) {
    synchronized (this) {
      ResourceWeakReference removed = activeResources.remove(cacheKey);
      if (removed != null) {
        removed.reset();
      }
    }
  }

  EngineResource<?> get(CacheKey key) {
    synchronized (this) {
      ResourceWeakReference activeRef = activeResources.get(key);
      if (activeRef == null) {
        return null;
      }

      EngineResource<?> active = activeRef.get();
      // The referent was collected but not yet drained from the queue; cleaning up here removes
      // the entry now and may hand a rebuilt resource to the listener.
      if (active == null) {
        cleanupRef(activeRef);
      }
      return active;
    }
  }

  void cleanupRef(ResourceWeakReference ref) {
    synchronized (this) {
      activeResources.remove(ref.key);

      // Only a cacheable reference that still holds a signature is rebuilt; the signature is null
      // when retention was off or after reset.
      if (!ref.isCacheable || ref.signature == null) {
        return;
      }
    }

    EngineResource<?> newResource =
        new EngineResource<>(
            ref.signature, true, false, ref.key, listener);
    listener.onResourceReleased(ref.key, newResource);
  }

  void cleanReferenceQueue() {
    while (!isShutdown) {
      try {
        ResourceWeakReference ref = (ResourceWeakReference) referenceQueue.remove();
        cleanupRef(ref);
      } catch (InterruptedException e) {
        // Restores the interrupt status and loops back to check isShutdown, since remove() blocks
        // until a reference arrives or the thread is interrupted.
        Thread.currentThread().interrupt();
      }
    }
  }

  void shutdown() {
    isShutdown = true;
    if (executor instanceof ExecutorService) {
      ExecutorUtils.shutdownAndAwait((ExecutorService) executor);
    }
  }

  interface Monitor {
  }

  static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
    final CacheKey key;
    ResourceSignature<?> signature;
    final boolean isCacheable;

    ResourceWeakReference(CacheKey key,
        EngineResource<?> referent,
        ReferenceQueue<? super EngineResource<?>> queue,
        boolean isActiveResourceRetentionAllowed) {
      super(referent, queue);
      this.key = Checks.checkNotNull(key);
      // The signature is kept only when the resource is memory-cacheable and retention is allowed;
      // cleanupRef needs it to rebuild the resource after collection.
      this.signature =
          referent.isMemoryCacheable() && isActiveResourceRetentionAllowed
              ? Checks.checkNotNull(referent.getResourceSignature())
              : null;
      isCacheable = referent.isMemoryCacheable();
    }

    void reset() {
      signature = null;
      clear();
    }
  }
}
