/*
 * Holds one shared executor for background work. The cached pool creates threads as tasks arrive
 * and reuses idle ones.
 */
package coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CoroutineDispatchers {
   /** Runs work off the main thread, on daemon threads that do not keep the process alive. */
   public static final Executor background = Executors.newCachedThreadPool(task -> {
      // Every thread gets the same name, so log lines cannot tell them apart.
      Thread thread = new Thread(task, "background");
      thread.setDaemon(true);
      return thread;
   });

   private CoroutineDispatchers() {
   }
}
