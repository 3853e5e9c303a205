/*
 * Covers a Unity player activity's content with a full-screen image while it starts or returns to
 * the foreground. init registers application-wide lifecycle callbacks. On each resume,
 * isUnityPlayerActivity filters activities by their declared fields, getRootView finds a
 * container, and an ImageView is added and later removed after a delay. The callback object
 * remembers which activities it has already covered, and that choice picks the create or resume
 * image and delay.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public class Splash {

    /**
     * Tries three lookups in turn, swallowing any exception, and returns null only when all fail.
     * The last lookup returns the root of the hierarchy holding the content view rather than the
     * content view itself.
     */
    static ViewGroup getRootView(Activity activity) {
        try {
            ViewGroup view = activity.findViewById(android.R.id.content);
            if (view != null) {
                return view;
            }
        } catch (Throwable e) {
            // Ignore exception
        }

        try {
            ViewGroup view = activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            if (view != null) {
                return view;
            }
        } catch (Throwable e) {
            // Ignore exception
        }

        try {
            ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
            if (view != null) {
                return view;
            }
        } catch (Throwable e) {
            // Ignore exception
        }

        return null;
    }

    /**
     * Phương thức gọi lại khi khởi động và tiếp tục vận hành ứng dụng
     */
    public static void init(Context context, final int createBackgroundResId,
                            final long createDelay) {

        // Reuses the create image for resume but with a delay of 0, so each activity shows the
        // splash only on its first covered resume; init(ctx, res, 2000) shows res once for 2000
        // ms.
        init(context, createBackgroundResId, createDelay, createBackgroundResId, 0);
    }

    /**
     * Phương thức gọi lại khi khởi động và tiếp tục vận hành ứng dụng
     */
    public static void init(Context context,
                            final int createBackgroundResId, final long createDelay,
                            final int resumeBackgroundResId, final long resumeDelay) {

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Weak keys let finished activities be collected. An activity is added only after it
            // has been covered, so one whose create delay is 0 or less counts as new on every
            // resume.
            private final WeakHashMap<Activity, Integer> mActivities = new WeakHashMap<>();

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    if (!isUnityPlayerActivity(activity)) {
                        return;
                    }

                    final ViewGroup rootView = getRootView(activity);
                    if (rootView == null) {
                        return;
                    }

                    boolean isCreated = !mActivities.containsKey(activity);
                    int backgroundResId = isCreated ? createBackgroundResId : resumeBackgroundResId;
                    long delay = isCreated ? createDelay : resumeDelay;

                    if (delay <= 0L) {
                        return;
                    }

                    final ImageView imageView = new ImageView(activity);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setBackgroundResource(backgroundResId);
                    // Because the overlay is clickable with sound effects off, it takes taps meant
                    // for the views beneath it, silently.
                    imageView.setClickable(true);
                    imageView.setSoundEffectsEnabled(false);
                    rootView.addView(imageView);

                    mActivities.put(activity, 1);

                    // The overlay stays for at least 500 ms: a delay of 200 gives 500, while 2000
                    // stays 2000.
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rootView.removeView(imageView);
                        }
                    }, Math.max(delay, 500));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Kiểm tra xem activity đang vận hành có khởi tạo {@link UnityPlayer} hay không
     *
     * @param activity Activity cần kiểm tra
     * @return {@code true} nếu Activity khởi tạo {@link UnityPlayer}
     */
    static boolean isUnityPlayerActivity(Activity activity) {
        try {
            // getDeclaredFields lists only the fields declared by the activity's own class, not
            // inherited ones. The field type must be exactly UnityPlayer, and any reflection error
            // counts as false.
            for (Field field : activity.getClass().getDeclaredFields()) {
                if (field.getType() == UnityPlayer.class) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Ignore exception
        }
        return false;
    }
}
