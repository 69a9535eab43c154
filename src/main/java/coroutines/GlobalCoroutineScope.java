/*
 * A singleton passed to launch; it holds no state of its own.
 */
package coroutines;

/**
 * The scope of work that belongs to the whole process rather than to one screen.
 */
public final class GlobalCoroutineScope {
   public static final GlobalCoroutineScope INSTANCE = new GlobalCoroutineScope();

   private GlobalCoroutineScope() {
   }
}
