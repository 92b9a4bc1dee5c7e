package tiantian.xiaoshuo1;

import android.content.Context;
import android.util.Log;

/**
 * The app's handler for uncaught exceptions.
 */
public class KLLAppException {

    /**
     * Logs a crash, then hands it on to the handler that was the default before this one.
     */
    public static Thread.UncaughtExceptionHandler getAppExceptionHandler(Context context) {
        // Read when the handler is built, so installing the result as default later does not make
        // it call itself.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e("KLLAppException", "uncaught in " + thread.getName(), throwable);
                // With no earlier handler, the crash is only logged.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        };
    }
}
