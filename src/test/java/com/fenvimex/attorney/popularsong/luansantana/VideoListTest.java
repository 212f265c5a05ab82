/*
 * Checks the five video-list screens against playlists served by YouTubeDataApiStandIn. Each
 * screen must show its own three rows, and rows may appear only once the AsyncTask's main-thread
 * part runs. Leaving mid-load must not fail, an unknown playlist must leave the list empty, and
 * the player must take its id from the url extra.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum1;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum2;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum3;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum4;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.TheTopListVid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import youtubedata.YouTubeDataApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest extends AppScreenTestBase {

    /**
     * Same order as the album list rows.
     */
    private static final Class<?>[] SCREENS = {TheTopListVid.class, LuanSantanaAlbum1.class,
            LuanSantanaAlbum2.class, LuanSantanaAlbum3.class, LuanSantanaAlbum4.class};

    /**
     * Runs the queued load, reads every row's title and checks that the loading dialog has closed.
     * ShadowDialog.getLatestDialog must find a dialog, so each screen is expected to have shown
     * one.
     */
    private static List<String> load(Activity screen) {
        AppDriver.runBackground();
        RecyclerView list = screen.findViewById(R.id.recVigulung);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.santana_video_txt);
            titles.add(title.getText().toString());
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return titles;
    }

    @Test
    public void topListShowsThePlaylistAndATapOpensThePlayerWithThatId() {
        TheTopListVid screen = Robolectric.buildActivity(TheTopListVid.class).setup().get();
        assertEquals(Arrays.asList("Top Song Video One", "Top Song Video Two", "Top Song Video Three"), load(screen));

        AppDriver.tapRow((RecyclerView) screen.findViewById(R.id.recVigulung), 1);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(SantanaVidPlayers.class.getName(), player.getComponent().getClassName());
        // Row 1 is the second video, and the player receives its bare id, not a full address, in
        // the url extra.
        assertEquals("vidTop0002", player.getStringExtra("url"));
    }

    @Test
    public void eachAlbumListsItsOwnPlaylist() {
        Class<?>[] screens = {LuanSantanaAlbum1.class, LuanSantanaAlbum2.class, LuanSantanaAlbum3.class,
                LuanSantanaAlbum4.class};
        String[] firstTitles = {"Viva Video One", "Live Video One", "1977 Video One", "Acoustic Video One"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            List<String> titles = load(screen);
            assertEquals(3, titles.size());
            assertEquals(firstTitles[i], titles.get(0));
        }
    }

    @Test
    public void rowsReachTheAdapterOnlyOnTheMainThread() {
        for (Class<?> type : SCREENS) {
            Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            // Only the background part runs here. The rows wait in the task's main-thread post, so
            // the adapter must stay empty until the looper idles.
            AppDriver.runBackgroundWork();
            RecyclerView list = screen.findViewById(R.id.recVigulung);
            assertEquals(type.getSimpleName(), 0, list.getAdapter().getItemCount());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(type.getSimpleName(), 3, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void leavingWhileLoadingClosesTheDialogAndTheLateResultIsHarmless() {
        for (Class<?> type : SCREENS) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
            // Destroying the screen before its task has run must dismiss the dialog. The later
            // runBackground then delivers the result to a destroyed screen and must not throw.
            screen.pause().stop().destroy();
            assertFalse(type.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            AppDriver.runBackground();
        }
    }

    @Test
    public void playlistTheServerDoesNotKnowLeavesTheListEmpty() throws Exception {
        File other = File.createTempFile("playlists", ".tsv");
        // One tab-separated row for a playlist no album asks for, so the server has data but
        // nothing matching.
        Files.write(other.toPath(), "PLother\tvidOther01\tOther\t/thumbnail.png\n".getBytes("UTF-8"));
        String data = System.getProperty(YouTubeDataApiStandIn.DATA_PROPERTY);
        // The swap only takes effect if the property is read when the request is served. The
        // previous value comes back in finally.
        System.setProperty(YouTubeDataApiStandIn.DATA_PROPERTY, other.getPath());
        try {
            LuanSantanaAlbum2 screen = Robolectric.buildActivity(LuanSantanaAlbum2.class).setup().get();
            assertEquals(0, load(screen).size());
        } finally {
            // System.setProperty rejects a null value, so this restore needs the property to have
            // been set before the test began.
            System.setProperty(YouTubeDataApiStandIn.DATA_PROPERTY, data);
            other.delete();
        }
    }

    @Test
    public void playerLoadsTheVideoIdFromTheUrlExtra() {
        Intent intent = new Intent().putExtra("url", "abcVideo42");
        Robolectric.buildActivity(SantanaVidPlayers.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first YouTubePlayer log line records the load call, which shows the id reached the
        // player unchanged.
        assertEquals("loadVideo abcVideo42", ShadowLog.getLogsForTag("YouTubePlayer").get(0).msg);
    }
}
