/*
 * Main menu: a collapsing toolbar header, a banner ad, three navigation buttons and a vertical
 * list of five album cards, where tapping a card opens that album's screen. onCreate creates an
 * empty list and passes it to the adapter, and LoadMenuItem then fills that same list and calls
 * notifyDataSetChanged. Row taps arrive through SantanaListTouch as 0-based positions and are
 * shifted by one before getAction maps them to activities. Back shows a confirmation dialog before
 * the app is closed.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;

import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.SantanaAlbumAdapter;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum1;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum2;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum3;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.LuanSantanaAlbum4;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum.TheTopListVid;
import com.fenvimex.attorney.popularsong.luansantana.musiclyrics.SantanaLetrasList;
import com.fenvimex.attorney.popularsong.luansantana.santanaappmodule.AlbumModule;
import com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics.SantnaPlayersMusica;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SantanaMainAlbum extends Activity {
    private AdView adView;
    /**
     * Adapter for the album list; it is built over santanasonglist, which LoadMenuItem fills after
     * the adapter is attached.
     */
    private SantanaAlbumAdapter keyadapter;
    private List<AlbumModule> santanasonglist;
    private RecyclerView santanaalbumview;
    ImageButton pushtop, pushmidle, pushfooter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santana_main_album);
        adView = findViewById(R.id.maan);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("644FA3D387819D9605D9C928CB13ABE9").build();
        adView.loadAd(adRequest);

        // The klik buttons open the lyrics list, the music player list and the portfolio screen,
        // keeping this menu on the back stack.
        pushtop = findViewById(R.id.klik4);
        pushmidle = findViewById(R.id.klik5);
        pushfooter = findViewById(R.id.klik6);
        pushtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SantanaMainAlbum.this, SantanaLetrasList.class);
                startActivity(intent);
            }
        });
        pushmidle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SantanaMainAlbum.this, SantnaPlayersMusica.class);
                startActivity(intent);
            }
        });
        pushfooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SantanaMainAlbum.this, LuanSantanaPortofolio.class);
                startActivity(intent);
            }
        });

        // Sets up the header title behaviour before the list is built.
        initCollapsingToolbar();
        santanaalbumview = findViewById(R.id.re_view_ku);
        santanasonglist = new ArrayList<>();
        // The list is still empty here; rows appear only after LoadMenuItem adds entries and
        // notifies this adapter.
        keyadapter = new SantanaAlbumAdapter(this, santanasonglist);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SantanaMainAlbum.this);
        santanaalbumview.setLayoutManager(mLayoutManager);
        // One span, as the LinearLayoutManager shows one album per row, with a 2 dp gap.
        santanaalbumview.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(2), true));
        santanaalbumview.addOnItemTouchListener(new SantanaListTouch(this,
                santanaalbumview, new SantanaListTouch.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Positions are 0-based, so adding one gives 1 to 5, matching getAction's cases;
                // for example, the first row (position 0) becomes case 1 and opens TheTopListVid.
                getAction(position + 1);
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        santanaalbumview.setItemAnimator(new DefaultItemAnimator());
        santanaalbumview.setAdapter(keyadapter);
        LoadMenuItem();
    }

    /**
     * Keeps the toolbar title blank while the header is expanded and shows the app name only once
     * it is fully collapsed.
     */
    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.muka_menu_album_toolbar);
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = findViewById(R.id.muka_menu_album_naik);
        appBarLayout.setExpanded(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the app name is currently shown; scrollRange of -1 means the
            // range has not been read yet.
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first offset event and cached for later
                // events.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to -scrollRange when collapsed; with a
                // range of 300, an offset of -300 gives 0 and shows the name. Any other offset
                // clears the title only if it was shown, so the title is not reset on every scroll
                // event.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.name_app));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Adds the five albums in a fixed order, and that order must match getAction: the row at index
     * i opens case i + 1. The fourth constructor argument repeats the row index.
     */
    private void LoadMenuItem() {
        int[] covers = new int[]{
                R.drawable.topalbumsantana,
                R.drawable.vivoalbum,
                R.drawable.livemovelalbum,
                R.drawable.album1977,
                R.drawable.acusticoalbum};

        AlbumModule a = new AlbumModule("Top Songs Lexa", 30, covers[0], 0);
        santanasonglist.add(a);

        a = new AlbumModule("Viva", 20, covers[1], 1);
        santanasonglist.add(a);

        a = new AlbumModule("Live-Móvel", 7, covers[2], 2);
        santanasonglist.add(a);

        a = new AlbumModule("1977", 12, covers[3], 3);
        santanasonglist.add(a);

        a = new AlbumModule("Acústico", 20, covers[4], 4);
        santanasonglist.add(a);

        // Needed because the entries are added after the adapter was attached to the RecyclerView.
        keyadapter.notifyDataSetChanged();
    }

    /**
     * Item spacing for a grid with spanCount columns and a gap of spacing pixels.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * spanCount is the divisor in every offset formula, so it must be greater than zero.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is the position modulo spanCount. With spanCount 1, every item is in
            // column 0.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // With edges included, outer margins are kept. For spanCount 3 and spacing 30,
                // column 0 gets left 30 and right 10, and column 1 gets left 20 and right 20, so
                // each gap adds up to 30. With spanCount 1 and spacing 4, each row gets 4 on the
                // left and 4 on the right.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // Only the first row gets top spacing; every row gets bottom spacing, so rows are
                // separated by exactly one spacing.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, the outer sides get no spacing and each inner gap is split
                // between its two neighbours; top spacing goes to every row after the first.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Expects 1-based row numbers; any value outside 1 to 5 falls through the switch and nothing
     * happens.
     */
    private void getAction(int a) {
        switch (a) {
            case 1:
                startActivity(new Intent(SantanaMainAlbum.this, TheTopListVid.class));
                break;

            case 2:
                startActivity(new Intent(SantanaMainAlbum.this, LuanSantanaAlbum1.class));
                break;
            case 3:
                startActivity(new Intent(SantanaMainAlbum.this, LuanSantanaAlbum2.class));
                break;
            case 4:
                startActivity(new Intent(SantanaMainAlbum.this, LuanSantanaAlbum3.class));
                break;
            case 5:
                startActivity(new Intent(SantanaMainAlbum.this, LuanSantanaAlbum4.class));
                break;
        }
    }

    /**
     * Converts dp to pixels with the display density and rounds the result; for example, 2 dp at
     * density 1.5 gives 3 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics()));
    }
    /**
     * Replaces the default Back behaviour with a dialog that cannot be dismissed by tapping
     * outside it, so the user must choose Yes or No.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Do Yout Want to Exit ?");
        builder.setMessage("Click Yes to Exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes sends the task to the background and then ends the app's process,
                        // closing every screen at once instead of finishing this activity.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No only closes the dialog and leaves the menu open.
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
