/*
 * Runs each task immediately on the calling thread, without queuing.
 */
package o;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {

   public final void execute(Runnable runnable) {
      runnable.run();
   }
}
