/*
 * Checks the links between screens. Each screen's three bottom buttons must start the expected
 * screens. The Privacy menu item must start the privacy page, and the home item must be handled
 * without starting anything. Every check opens a fresh activity and reads the started intent from
 * its shadow, which removes it, so consecutive checks on one screen never see each other's
 * intents.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum1;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum2;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum3;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum4;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.TheTopListVid;
import com.fenvimex.attorney.popularsong.luansantana.musiclyrics.SantanaLetrasList;
import com.fenvimex.attorney.popularsong.luansantana.musiclyrics.SantanaMainLetras;
import com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics.SantnaPlayersMusica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppScreenTestBase {
    private static final Class<?> LYRICS = SantanaLetrasList.class, MUSIC = SantnaPlayersMusica.class,
            PORTFOLIO = LuanSantanaPortofolio.class, ALBUMS = SantanaMainAlbum.class;
    /**
     * Every screen is opened with this one intent, so screens that read an asset extra find a
     * lyrics file that exists. Nothing modifies it, so sharing it across tests changes no result.
     */
    private static final Intent LYRICS_EXTRAS = new Intent().putExtra("asset", "lyrics/morning_road.txt");

    private static Activity open(Class<?> screen, Intent intent) {
        // asSubclass fails at once with ClassCastException if a table entry is not an Activity.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    private static void assertOpens(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The source screen's simple name is the failure message, so a broken table row names its
        // screen. If nothing was started, next is null and the check fails on getComponent.
        assertEquals(from.getClass().getSimpleName(), expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void threeButtonsOnEveryScreenOpenTheirScreens() {
        // Each row holds the screen, its three button ids in order, and then the screen each
        // button must open. On the lyrics screens the first button goes to the album list. On the
        // portfolio the third button goes to the album list.
        Object[][] screens = {
                {SantanaMainAlbum.class, new int[]{R.id.klik4, R.id.klik5, R.id.klik6}, LYRICS, MUSIC, PORTFOLIO},
                {TheTopListVid.class, new int[]{R.id.jos1, R.id.jos2, R.id.jos3}, LYRICS, MUSIC, PORTFOLIO},
                {LuanSantanaAlbum1.class, new int[]{R.id.jos1, R.id.jos2, R.id.jos3}, LYRICS, MUSIC, PORTFOLIO},
                {LuanSantanaAlbum2.class, new int[]{R.id.jos1, R.id.jos2, R.id.jos3}, LYRICS, MUSIC, PORTFOLIO},
                {LuanSantanaAlbum3.class, new int[]{R.id.jos1, R.id.jos2, R.id.jos3}, LYRICS, MUSIC, PORTFOLIO},
                {LuanSantanaAlbum4.class, new int[]{R.id.jos1, R.id.jos2, R.id.jos3}, LYRICS, MUSIC, PORTFOLIO},
                {SantanaLetrasList.class, new int[]{R.id.klik1, R.id.klik2, R.id.klik3}, ALBUMS, MUSIC, PORTFOLIO},
                {SantanaMainLetras.class, new int[]{R.id.klik01, R.id.klik02, R.id.klik03}, ALBUMS, MUSIC, PORTFOLIO},
                {LuanSantanaPortofolio.class, new int[]{R.id.theones, R.id.theduos, R.id.thetigos}, LYRICS, MUSIC, ALBUMS},
                {LuanSantanaPrivacy.class, new int[]{R.id.theones, R.id.theduos, R.id.thetigos}, LYRICS, MUSIC, PORTFOLIO},
        };
        for (Object[] row : screens) {
            Activity screen = open((Class<?>) row[0], LYRICS_EXTRAS);
            int[] buttons = (int[]) row[1];
            for (int i = 0; i < 3; i++) {
                screen.findViewById(buttons[i]).performClick();
                assertOpens(screen, (Class<?>) row[2 + i]);
            }
        }
    }

    @Test
    public void privacyMenuItemOpensPrivacyAndOtherItemsAreStillHandled() {
        Class<?>[] screens = {TheTopListVid.class, LuanSantanaAlbum1.class, LuanSantanaAlbum2.class,
                LuanSantanaAlbum3.class, LuanSantanaAlbum4.class, SantanaLetrasList.class, SantanaMainLetras.class,
                SantanaMusicaSoundc.class};
        for (Class<?> type : screens) {
            Activity screen = open(type, LYRICS_EXTRAS);
            // clickMenuItem returns whether the activity handled the item.
            assertTrue(shadowOf(screen).clickMenuItem(R.id.Privacy));
            assertOpens(screen, LuanSantanaPrivacy.class);

            // The home item must be consumed. The null check shows it started nothing, because
            // assertOpens has already taken the Privacy intent.
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
