package firebase;

import crashreport.CrashReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the crash-reporting service's app instance, which can't be had here. It holds the
 * service's components by type; starting it registers the crash reporter.
 */
public final class AppInstance {
   private static AppInstance instance;

   public final Map<Class<?>, Object> components = new HashMap<>();

   private AppInstance() {
   }

   public static synchronized AppInstance getInstance() {
      if (instance == null) {
         instance = new AppInstance();
      }
      return instance;
   }

   /** Starts the instance's components once. */
   public synchronized void ensureActive() {
      if (!this.components.containsKey(CrashReporter.class)) {
         this.components.put(CrashReporter.class, new CrashReporter());
      }
   }
}
