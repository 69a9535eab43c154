/*
 * Logs the throwable under the tag "CrashHandler", asks the package manager for this package's
 * launch intent, and starts it in a new task if one exists. It then kills the process, with
 * System.exit(2) as a second way out.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * On any uncaught exception, asks to start the app's launch activity, if it has one, and then ends the process.
 */
public final class RestartOnCrashHandler implements Thread.UncaughtExceptionHandler {

    public final Context context;

    public RestartOnCrashHandler(Context context) {
        
        this.context = context;
        Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        
        Log.e("CrashHandler", "App crashed, restarting...", th);
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        
        if (launchIntentForPackage != null) {
            // NEW_TASK is needed because Android requires it when an activity is started from a
            // context that is not an activity. CLEAR_TOP removes any activities above an existing
            // instance of the launch activity.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchIntentForPackage);
        }
        
        Process.killProcess(Process.myPid());
        System.exit(2);
        // This line runs only if neither call above ended the process; the throw keeps the method
        // from returning normally to the crashed thread.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        
   }

}
