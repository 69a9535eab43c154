/*
 * A single shared instance, reached through factory, that holds no state of its own.
 */
package reflection;

/**
 * Holder of the factory that the compiled property references are made through.
 */
public final class ReflectionSupport {
   public static final ReflectionSupport factory = new ReflectionSupport();

   private ReflectionSupport() {
   }
}
