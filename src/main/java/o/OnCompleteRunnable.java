/*
 * Passes a task to the completer's current listener, if one is set, while holding the lock the
 * completer exposes.
 */
package o;

final class OnCompleteRunnable implements Runnable {

  final Completer completer;
  final Task callback;

  public final void run() {
    synchronized (Completer.getLock(completer)) {
       Completer entries = completer;
       if(Completer.getListener(entries) != null) {
         Completer.getListener(entries).onComplete(callback);
      }

    }
  }

  OnCompleteRunnable(Completer entries, Task inflated) {
    completer = entries;
     this.callback = inflated;
  }
}
