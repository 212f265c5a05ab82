/*
 * Checks the lyrics list and the lyrics screen. The list must pair each title with the asset at
 * the same index and pass both to the lyrics screen on a tap. Its rows come from an AsyncTask and
 * must arrive only on the main thread. The lyrics screen must show the asset's text and forward
 * its title to the music screen, and a missing asset must leave the text empty and the button
 * doing nothing.
 */
package com.fenvimex.attorney.popularsong.luansantana.musiclyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvimex.attorney.popularsong.luansantana.AppDriver;
import com.fenvimex.attorney.popularsong.luansantana.AppScreenTestBase;
import com.fenvimex.attorney.popularsong.luansantana.R;
import com.fenvimex.attorney.popularsong.luansantana.SantanaMusicaSoundc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LyricsTest extends AppScreenTestBase {

    private static String rowTitle(RecyclerView list, int i) {
        // Reads the item_txt view of a laid-out row. A position with no view holder would fail
        // here.
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_txt))
                .getText().toString();
    }

    @Test
    public void listPairsTitlesWithAssetsAndATapOpensTheLyrics() {
        SantanaLetrasList screen = Robolectric.buildActivity(SantanaLetrasList.class).setup().get();
        AppDriver.runBackground();
        RecyclerView list = screen.findViewById(R.id.recVigulung);
        String[] titles = screen.getResources().getStringArray(R.array.lexa_song_title);
        String[] assets = screen.getResources().getStringArray(R.array.lexa_songs);
        assertEquals(titles.length, list.getAdapter().getItemCount());
        assertEquals(titles[2], rowTitle(list, 2));

        AppDriver.tapRow(list, 1);
        Intent lyrics = shadowOf(screen).getNextStartedActivity();
        assertEquals(SantanaMainLetras.class.getName(), lyrics.getComponent().getClassName());
        // Row 1's extras must come from index 1 of both arrays, which is how the two arrays stay
        // paired.
        assertEquals(assets[1], lyrics.getStringExtra("asset"));
        assertEquals(titles[1], lyrics.getStringExtra("title"));
    }

    @Test
    public void rowsReachTheAdapterOnTheMainThreadAndLeavingClosesTheDialog() {
        ActivityController<SantanaLetrasList> screen = Robolectric.buildActivity(SantanaLetrasList.class).setup();
        AppDriver.runBackgroundWork();
        RecyclerView list = screen.get().findViewById(R.id.recVigulung);
        // After only the background part, the adapter is still empty. Destroying the screen must
        // then close the dialog. The idle afterwards delivers the late post to the destroyed
        // screen, and the test passes if nothing throws.
        assertEquals(0, list.getAdapter().getItemCount());
        screen.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titlesBeyondTheAssetArrayAreLeftOut() {
        SantanaLetrasList screen = Robolectric.buildActivity(SantanaLetrasList.class).setup().get();
        // The field is replaced after setup but before the task runs, so the load must read it
        // when it runs. One asset then gives one row however many titles exist, so a list of five
        // titles would show only row 0.
        screen.aset_musica = new String[]{"lyrics/morning_road.txt"};
        AppDriver.runBackground();
        RecyclerView list = screen.findViewById(R.id.recVigulung);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(screen.song_title[0], rowTitle(list, 0));
    }

    @Test
    public void lyricsScreenShowsTheTextAndItsButtonOpensTheMusicScreen() {
        Intent intent = new Intent().putExtra("asset", "lyrics/quiet_harbor.txt").putExtra("title", "Quiet Harbor");
        SantanaMainLetras screen = Robolectric.buildActivity(SantanaMainLetras.class, intent).setup().get();
        String text = ((TextView) screen.findViewById(R.id.lirik_tulisan)).getText().toString();
        // Only the first line is compared, so the rest of the asset can change without breaking
        // the test.
        assertEquals("Boats asleep along the pier,", text.split("\n")[0]);
        assertEquals("Quiet Harbor", screen.getTitle().toString());

        screen.findViewById(R.id.kliktengah_ok).performClick();
        Intent music = shadowOf(screen).getNextStartedActivity();
        assertEquals(SantanaMusicaSoundc.class.getName(), music.getComponent().getClassName());
        // The button forwards the title extra, so the music screen can search for that song.
        assertEquals("Quiet Harbor", music.getStringExtra("title"));
    }

    @Test
    public void missingAssetLeavesTheTextEmptyAndTheButtonIdle() {
        Intent intent = new Intent().putExtra("asset", "lyrics/none.txt").putExtra("title", "None");
        SantanaMainLetras screen = Robolectric.buildActivity(SantanaMainLetras.class, intent).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.lirik_tulisan)).getText().toString());
        screen.findViewById(R.id.kliktengah_ok).performClick();
        // Null means the button started nothing when the asset could not be read.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
