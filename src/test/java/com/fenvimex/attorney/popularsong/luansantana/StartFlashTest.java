/*
 * Runs the real splash on its own timer. One test checks that it waits, fills its progress bar and
 * hands over to the album list. The other checks that its restart dialog relaunches the app
 * through a launcher intent.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlashTest {

    @Test
    public void splashStepsProgressThenOpensAlbumListAndFinishes() throws Exception {
        SantanaStartFlash splash = Robolectric.buildActivity(SantanaStartFlash.class).setup().get();
        long started = System.currentTimeMillis();
        AppDriver.waitForSplash(splash);

        assertTrue(splash.isFinishing());
        // The lower bound shows the splash really waited, rather than finishing on the first poll.
        assertTrue(System.currentTimeMillis() - started >= 5500);
        assertEquals(90, ((ProgressBar) splash.findViewById(R.id.pros)).getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SantanaMainAlbum.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void restartRelaunchesThroughTheLaunchIntent() throws Exception {
        SantanaStartFlash splash = Robolectric.buildActivity(SantanaStartFlash.class).setup().get();
        AppDriver.waitForSplash(splash);
        // Consumes the album-list intent so the next read returns the restart intent.
        shadowOf(splash).getNextStartedActivity();

        splash.AlertBox();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(splash).getNextStartedActivity();
        assertEquals(SantanaStartFlash.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        // FLAG_ACTIVITY_CLEAR_TOP must be among the flags. Other flags may be set too, since only
        // this bit is tested.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
