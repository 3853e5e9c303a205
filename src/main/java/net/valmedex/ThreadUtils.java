/*
 * Runs work on the main thread through one shared Handler, either without waiting or blocking the
 * caller until a result is ready.
 */
package net.valmedex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> T callOnMainThread(Callable<T> callable, T defValue) {
        try {
            FutureTask<T> task = new FutureTask<>(callable);
            mainHandler.post(task);
            // Blocks until the main thread has run the task. An exception from the callable, or an
            // interrupt, returns defValue instead. It must not be called from the main thread,
            // which would then wait on a task queued behind itself.
            return task.get();
        } catch (Exception e) {
        }
        return defValue;
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

}
