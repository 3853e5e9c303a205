/*
 * Buffers messages for Unity and delivers them through UnityPlayer.UnitySendMessage only while the
 * activity is marked resumed, in the order they were sent. The lifecycle hooks set the flags, and
 * markReady and markResumed also flush the queue. It also finds the UnityPlayer held in an
 * activity field through reflection. The flags and the queue are static and shared by every
 * caller.
 */
package net.valmedex;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.LinkedList;

/** Buffered mini-message channel to the game engine. */
public class UnityMessageQueue {

    private static boolean unityReady = false;
    private static boolean resumed = false;
    private static final LinkedList<PendingMessage> pendingMessages = new LinkedList<>();

    public static void markReady(Activity activity) {
        unityReady = true;
        flushMessages();
    }

    public static void markPaused(Activity activity) {
        resumed = false;
    }

    /**
     * Scans only the fields declared by the activity's own class, not inherited ones, and reports
     * true on the first field whose type is exactly UnityPlayer.
     */
    public static boolean hasPlayerField(Activity activity) {
        try {
            Field[] fields = activity.getClass().getDeclaredFields();
            for (Field f : fields) {
                if (f.getType() == UnityPlayer.class) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    public static void markResumed(Activity activity) {
        resumed = true;
        flushMessages();
    }

    public static void markDestroyed(Activity activity) {
        unityReady = false;
    }

    /**
     * Returns the value of the first such field, which may itself be null; a failure while
     * reflecting also gives null.
     */
    public static UnityPlayer findUnityPlayer(Activity activity) {
        try {
            Field[] fields = activity.getClass().getDeclaredFields();
            for (Field f : fields) {
                if (f.getType() == UnityPlayer.class) {
                    // This lets a private field be read.
                    f.setAccessible(true);
                    return (UnityPlayer) f.get(activity);
                }
            }
        } catch (Exception ignored) {}
        return null;
    }

    public static void flushMessages() {
        // While paused, messages stay queued in their original order.
        if (!resumed) return;
        PendingMessage msg;
        while ((msg = pendingMessages.poll()) != null) {
            UnityPlayer.UnitySendMessage(msg.gameObject, msg.methodName, msg.message);
        }
    }

    public static void sendMessage(String gameObject, String methodName, String message) {
        // The message is queued before anything is sent, so an earlier backlog is delivered ahead
        // of it.
        pendingMessages.offer(new PendingMessage(gameObject, methodName, message));
        if (!resumed) return;
        PendingMessage msg;
        while ((msg = pendingMessages.poll()) != null) {
            UnityPlayer.UnitySendMessage(msg.gameObject, msg.methodName, msg.message);
        }
    }
}
