/*
 * Provides static null checks that throw NullPointerException with a message naming the parameter
 * or expression. It also has a launch helper that hands a task to an executor.
 */
package runtime;

import coroutines.GlobalCoroutineScope;

import java.util.concurrent.Executor;

/**
 * The runtime checks and the launcher that the compiled code calls.
 */
public final class KotlinRuntime {

   private KotlinRuntime() {
   }

   /**
    * Used at method entry. For example, a null argument named name gives "Parameter specified as
    * non-null is null: name".
    */
   public static void requireNonNullParameter(Object value, String name) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: " + name);
      }
   }

   /**
    * Used on values taken from other calls. The message is the expression text followed by "must
    * not be null".
    */
   public static void requireNonNullValue(Object value, String expression) {
      if (value == null) {
         throw new NullPointerException(expression + " must not be null");
      }
   }

   /**
    * Runs the task on the dispatcher. The scope is the global one, so the task is bound to no
    * screen; the last argument is the compiled defaults mask and changes nothing.
    */
   public static void launch(GlobalCoroutineScope scope, Executor dispatcher, Runnable task, int defaults) {
      // The task runs wherever the executor puts it, and this call returns without waiting. With
      // CoroutineDispatchers.background, that is a daemon thread.
      dispatcher.execute(task);
   }
}
