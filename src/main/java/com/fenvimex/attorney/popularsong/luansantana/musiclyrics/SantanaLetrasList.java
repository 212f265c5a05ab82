/*
 * Lists lyric titles and opens the chosen song's lyrics in SantanaMainLetras. onCreate wires three
 * navigation buttons and a banner ad, attaches an adapter to the still-empty luanletraschart list,
 * then starts ViewLyricList. That task shows a progress dialog, pairs two string-array resources
 * into LyricsModule rows after a pause, and then, on the main thread, appends them to the shared
 * list and refreshes the adapter. A tap on a row copies its title and asset path into fields that
 * startIntent then sends as extras.
 */
package com.fenvimex.attorney.popularsong.luansantana.musiclyrics;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.fenvimex.attorney.popularsong.luansantana.LuanSantanaPortofolio;
import com.fenvimex.attorney.popularsong.luansantana.LuanSantanaPrivacy;
import com.fenvimex.attorney.popularsong.luansantana.R;
import com.fenvimex.attorney.popularsong.luansantana.SantanaListTouch;
import com.fenvimex.attorney.popularsong.luansantana.SantanaMainAlbum;
import com.fenvimex.attorney.popularsong.luansantana.santanaappmodule.LyricsModule;
import com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics.SantnaPlayersMusica;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SantanaLetrasList extends AppCompatActivity {

    ProgressDialog santanaletraprogress;
    String title, url;
    String[] aset_musica, song_title;
    /**
     * Shared with the adapter: rows are only appended here, in onPostExecute, and the same indices
     * serve both binding and tap lookup.
     */
    List<Object> luanletraschart = new ArrayList<>();
    RecyclerView.Adapter luanletraslist;
    RecyclerView luantopletras;
    ImageButton bonbol1, bonbol2, bonbol3;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santana_letras_list);

        bonbol1 = findViewById(R.id.klik1);
        bonbol2 = findViewById(R.id.klik2);
        bonbol3 = findViewById(R.id.klik3);

        bonbol1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent rekkening = new Intent(SantanaLetrasList.this, SantanaMainAlbum.class);
                        startActivity(rekkening);
                    }
                }
        );

        bonbol2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent rekkening = new Intent(SantanaLetrasList.this, SantnaPlayersMusica.class);
                        startActivity(rekkening);
                    }
                }
        );

        bonbol3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent rekkening = new Intent(SantanaLetrasList.this, LuanSantanaPortofolio.class);
                        startActivity(rekkening);
                    }
                }
        );

        adView = findViewById(R.id.adIkel);

        final AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                                    adView.loadAd(adRequest);

        luantopletras = findViewById(R.id.recVigulung);

        // Parallel arrays: the entry at index i of lexa_songs is the lyrics asset path for the
        // title at index i of lexa_song_title.
        aset_musica = getResources().getStringArray(R.array.lexa_songs);
        song_title = getResources().getStringArray(R.array.lexa_song_title);

        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        luantopletras.setHasFixedSize(true);
        luantopletras.setLayoutManager(new LinearLayoutManager(this));
        luantopletras.setItemAnimator(new DefaultItemAnimator());
        luanletraslist = new SantanaLetrasAdapter(this,luanletraschart);
        luantopletras.setAdapter(luanletraslist);

        luantopletras.addOnItemTouchListener(new SantanaListTouch(this, luantopletras,
                new SantanaListTouch.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                        // The position indexes the same list the adapter binds from, so it maps to
                        // the row that was tapped.
                        LyricsModule luan_letras = (LyricsModule) luanletraschart.get(position);
                        url = luan_letras.getLyricurl();
                        title = luan_letras.getTitle();

                        // startIntent reads url and title from the fields, so they must be
                        // assigned before this call.
                        startIntent();

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

        // Runs after the adapter is attached, so the notifyDataSetChanged in onPostExecute reaches
        // a bound RecyclerView.
        new ViewLyricList().execute();

    }

    void startIntent(){

        Intent intent = new Intent(getApplicationContext(),SantanaMainLetras.class);

        // These keys must match the ones SantanaMainLetras reads from its extras.
        intent.putExtra("asset",url);
        intent.putExtra("title",title);
        startActivity(intent);

    }

    /**
     * Fills the action bar menu from the jerry resource, and returning true makes it shown.
     */
    public boolean onCreateOptionsMenu(Menu jerry) {
        getMenuInflater().inflate(R.menu.jerry, jerry);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem danny) {
        // Handle item selection
        switch (danny.getItemId()) {
            case R.id.Privacy:
                Intent saulin = new Intent(SantanaLetrasList.this, LuanSantanaPrivacy.class);
                startActivity(saulin);
                return true;
            // Every other item is also reported as handled, so nothing falls through to the
            // superclass.
            default:
                return true;
        }
    }

    private class ViewLyricList extends AsyncTask<Void, Void, Void> {
        // Rows built off the main thread; onPostExecute moves them into the adapter's list.
        List<LyricsModule> fetched = new ArrayList<>();

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The dialog is stored in the activity field so onDestroy can dismiss it too.
            santanaletraprogress = new ProgressDialog(SantanaLetrasList.this);
            santanaletraprogress.setIndeterminate(false);
            santanaletraprogress.setMessage("Loading lyrics ...");
            santanaletraprogress.show();

        }

        @Override
        protected Void doInBackground(Void... LuanSantana) {

            try {
                // Holds the dialog on screen for 1.5 seconds before rows are built; an interrupt
                // is only logged and the loop still runs.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // pair each title with its lyrics asset path
            for (int i =0; i < song_title.length; i++) {

                // Rows are capped at the shorter array: with 5 titles and 3 asset paths, only
                // indices 0 to 2 become rows.
                if (aset_musica.length > i) {

                    LyricsModule luan_letras = new LyricsModule(song_title[i], aset_musica[i]);
                    fetched.add(luan_letras);

                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void LuanSantana) {

            super.onPostExecute(LuanSantana);
            // Only here do the rows built in the background reach the adapter.
            luanletraschart.addAll(fetched);
            // The adapter shares luanletraschart, so this refresh shows the appended rows without
            // passing them again.
            luanletraslist.notifyDataSetChanged();
            santanaletraprogress.dismiss();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A list still being built finishes after this; its dismiss is then a no-op.
        santanaletraprogress.dismiss();
    }
}
