/*
 * Drives the album list screen: its five rows and the screen each row opens, the spacing its grid
 * decoration gives rows, the collapsing toolbar's title, and the back-press dialog. setUp builds
 * and shows the activity, then idles the main looper so the RecyclerView has laid out and a view
 * holder exists for every position the tests read.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum1;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum2;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum3;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum4;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.TheTopListVid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlbumListTest extends AppScreenTestBase {
    private SantanaMainAlbum activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SantanaMainAlbum.class).setup().get();
        list = activity.findViewById(R.id.re_view_ku);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsFiveAlbumsAndEachRowOpensItsVideoList() {
        String[] names = {"Top Songs Lexa", "Viva", "Live-Móvel", "1977", "Acústico"};
        String[] counts = {"30 songs", "20 songs", "7 songs", "12 songs", "20 songs"};
        // Row i must open screens[i]: the top list first, then the four albums in row order.
        Class<?>[] screens = {TheTopListVid.class, LuanSantanaAlbum1.class, LuanSantanaAlbum2.class,
                LuanSantanaAlbum3.class, LuanSantanaAlbum4.class};
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(counts[i], ((TextView) row.findViewById(R.id.tulisan_columi)).getText().toString());
            // tapRow sends real touch events rather than calling a click method, so this checks
            // the list's touch handling. getNextStartedActivity removes the intent it returns, so
            // each pass sees only its own tap.
            AppDriver.tapRow(list, i);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void gridSpacingOffsetsWithAndWithoutEdges() {
        // Each entry is left, top, right, bottom for positions 0 to 2, with two spans and spacing
        // 4. With edges, both first-line rows get a top of 4, position 2 gets 0, every bottom is
        // 4, and each column's outer side is 4 and its inner side 2. Without edges, only the later
        // line gets a top of 4, outer sides and bottoms are 0, and inner sides stay 2.
        int[][] withEdge = {{4, 4, 2, 4}, {2, 4, 4, 4}, {4, 0, 2, 4}};
        int[][] withoutEdge = {{0, 0, 2, 0}, {2, 0, 0, 0}, {0, 4, 2, 0}};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // activity.new is required because GridSpacingItemDecoration is an inner class of
            // SantanaMainAlbum. A fresh decoration measures the same row each time.
            assertOffsets(withEdge[i], activity.new GridSpacingItemDecoration(2, 4, true), row);
            assertOffsets(withoutEdge[i], activity.new GridSpacingItemDecoration(2, 4, false), row);
        }
    }

    private void assertOffsets(int[] expected, RecyclerView.ItemDecoration decoration, View row) {
        Rect out = new Rect();
        // The State argument is null, so these expectations hold only while the decoration
        // computes offsets from the view and the list alone.
        decoration.getItemOffsets(out, row, list, null);
        // Comparing one joined string makes a failure report all four sides at once.
        assertEquals(expected[0] + "," + expected[1] + "," + expected[2] + "," + expected[3],
                out.left + "," + out.top + "," + out.right + "," + out.bottom);
    }

    @Test
    public void titleShowsAppNameOnlyWhenFullyCollapsed() {
        AppBarLayout appBar = activity.findViewById(R.id.muka_menu_album_naik);
        CollapsingToolbarLayout toolbar = activity.findViewById(R.id.muka_menu_album_toolbar);
        assertEquals(" ", toolbar.getTitle().toString());

        // Collapsing without animation, then idling, delivers the offset change, after which the
        // app name is expected. Expanding again must bring back the single space.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.name_app), toolbar.getTitle().toString());

        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" ", toolbar.getTitle().toString());
    }

    @Test
    public void backAsksWithADialogThatOnlyNoCloses() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog cannot be cancelled, so its buttons are the only way out. The negative button
        // must close it without finishing the activity.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
