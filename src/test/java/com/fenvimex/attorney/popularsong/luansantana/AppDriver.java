/*
 * Static helpers that let the Robolectric tests stand in for a device. prepare installs a paused
 * executor for AsyncTasks, which the two run methods later drain. start and waitForSplash move
 * between screens, and tapRow sends touch events. prepare must run before either run method,
 * because background is only set there.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;

import youtubedata.YouTubeDataApiStandIn;

/** Does the host's part for the start and the tests: starts screens, runs their work, taps rows. */
public final class AppDriver {
    private static PausedExecutorService background;

    private AppDriver() {
    }

    /** Starts the YouTube Data API stand-in and queues AsyncTasks until runBackground. */
    public static void prepare() throws Exception {
        YouTubeDataApiStandIn.start();
        background = new PausedExecutorService();
        // From here on, every AsyncTask queues on this executor instead of running at once, so a
        // test chooses when the background part runs.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Runs the queued AsyncTasks' background part only; what they post waits for the main thread. */
    public static void runBackgroundWork() {
        background.runAll();
    }

    /** Runs the queued AsyncTasks, then what they posted to the main thread. */
    public static void runBackground() {
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity an intent names, as the host would, and makes it visible. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component, and an unknown class name throws
        // ClassNotFoundException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the splash's own thread to hand over and finish (about 6 s), then runs its post. */
    public static void waitForSplash(Activity splash) throws InterruptedException {
        // Polls every 100 ms for at most 15 s and returns even if the splash never finished, so
        // callers check isFinishing themselves.
        for (int waited = 0; !splash.isFinishing() && waited < 15000; waited += 100) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at an adapter position, with a finger-down and finger-up at its centre. */
    public static void tapRow(RecyclerView list, int position) {
        // Idling first lets pending layout run. findViewHolderForAdapterPosition returns null for
        // a position that is not laid out, which would fail on itemView.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // For a row at left 0 and top 200 that is 400 by 100 px, both events land at (200, 250).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger-up comes 50 ms after the finger-down, well inside the long-press timeout, so
        // a GestureDetector reads the pair as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Glide 3 is a static singleton; drops it so a load left in flight can't hang the next run. */
    public static void tearDownGlide() throws Exception {
        // setAccessible lets the reflective call through whatever the method's access is. The
        // receiver is null because the method is static.
        Method tearDown = Class.forName("com.bumptech.glide.Glide").getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }
}
