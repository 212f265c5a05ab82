/*
 * Displays a playlist of top videos as a tappable list with a banner ad, and starts a player for
 * the tapped row. onCreate hooks three header buttons to other screens, attaches SantanaVidAdapter
 * to vidLis and starts FetchData. FetchData shows a progress dialog, loads the playlist from the
 * YouTube Data API on a background thread and parses each item into a VideoModule. On the main
 * thread it appends those to vidLis and refreshes the adapter. A tap puts the row's getUrl_video
 * value in vidUrlpopular, and action() passes it to SantanaVidPlayers as the "url" extra.
 */
package com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.santanaalbum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.fenvimex.attorney.popularsong.luansantana.LuanSantanaPortofolio;
import com.fenvimex.attorney.popularsong.luansantana.LuanSantanaPrivacy;
import com.fenvimex.attorney.popularsong.luansantana.R;
import com.fenvimex.attorney.popularsong.luansantana.SantanaListTouch;
import com.fenvimex.attorney.popularsong.luansantana.SantanaVidPlayers;
import com.fenvimex.attorney.popularsong.luansantana.luansantanaalbum.SantanaVidAdapter;
import com.fenvimex.attorney.popularsong.luansantana.musiclyrics.SantanaLetrasList;
import com.fenvimex.attorney.popularsong.luansantana.santanaappmodule.VideoModule;
import com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics.SantnaPlayersMusica;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TheTopListVid extends AppCompatActivity {

    RecyclerView recVi;
    /**
     * Typed as the base adapter because onPostExecute needs only notifyDataSetChanged from it.
     */
    RecyclerView.Adapter mengadapter;
    private RecyclerView.LayoutManager mLayoutMa;
    ProgressDialog dialoggress;
    /**
     * Hands the tapped row's getUrl_video value from the touch handler to action(); it must be set
     * before action() runs and holds the latest tap.
     */
    String vidUrlpopular;
    ImageButton santanabuton_1,santanabuton_2,santanabuton_3;
    private AdView adView;

    /**
     * Passed to the adapter in onCreate and filled only by onPostExecute, with VideoModule objects
     * alone, which keeps the click handler's cast valid.
     */
    List<Object> vidLis = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before the findViewById calls below, or they return null and setting the
        // listeners throws.
        setContentView(R.layout.santana_albumvideo_list);

        santanabuton_1 = findViewById(R.id.jos1);
        santanabuton_2 = findViewById(R.id.jos2);
        santanabuton_3 = findViewById(R.id.jos3);

        // Each header button just starts another screen without extras.
        santanabuton_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent3 = new Intent(TheTopListVid.this,SantanaLetrasList .class);
                startActivity(intent3);

            }
        });

        santanabuton_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent2 = new Intent(TheTopListVid.this, SantnaPlayersMusica.class);
                startActivity(intent2);

            }
        });

        santanabuton_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(TheTopListVid.this, LuanSantanaPortofolio.class);
                startActivity(intent1);
            }
        });

        recVi = findViewById(R.id.recVigulung);
        // Lets RecyclerView skip resizing the list view itself when the data changes.
        recVi.setHasFixedSize(true);
        // Replaced by mLayoutMa at the end of onCreate, so this manager never lays out a row.
        recVi.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recVi.setItemAnimator(new DefaultItemAnimator());

        adView = findViewById(R.id.adIkel);
        // The banner is requested with no options and loads separately from the playlist.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        mengadapter = new SantanaVidAdapter(this, vidLis);
        // Attached to an empty list; rows appear once onPostExecute fills vidLis.
        recVi.setAdapter(mengadapter);

        mLayoutMa = new LinearLayoutManager(this);

        // SantanaListTouch passes the position of a tapped row; the long-press callback is empty.
        recVi.addOnItemTouchListener(new SantanaListTouch(TheTopListVid.this, recVi,
                new SantanaListTouch.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        VideoModule videoModule = (VideoModule) vidLis.get(position);
                        vidUrlpopular = videoModule.getUrl_video();

                        action();
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


        // execute() runs onPreExecute right away on this thread, so dialoggress exists before
        // onCreate returns and onDestroy can dismiss it. doInBackground follows on another thread.
        new FetchData().execute();

        // Overrides the earlier manager; setting it after execute() is fine since results come
        // back later on this same thread.
        recVi.setLayoutManager(mLayoutMa);
    }

    /**
     * With no tap yet vidUrlpopular is null, and the "url" extra is null as well.
     */
    public void action() {
        Intent actingya = new Intent(this,SantanaVidPlayers.class);
        actingya.putExtra("url", vidUrlpopular);
        startActivity(actingya);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.jerry, menu);
        return true;
    }

    /**
     * Returns true for every item, Privacy or not, so no selection is passed on to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.Privacy) {
            Intent tony_1 = new Intent(this, LuanSantanaPrivacy.class);
            startActivity(tony_1);
            return true;
        }
        return true;
    }

    /**
     * An inner class, so it can read string resources and set the activity's dialog and list
     * fields. With all type arguments Void, results move through fetched and data instead of a
     * return value.
     */
    private class FetchData extends AsyncTask<Void, Void, Void> {
        /**
         * Full response text; it is empty only if opening the stream or the first read throws, the
         * case onPostExecute tests for its toast.
         */
        String data = "";
        /**
         * Reused on each loop pass; each VideoModule uses the values set in that pass.
         */
        String title;
        String videoId;
        String thumbnailUrl;

        VideoModule videoModule;
        // Rows parsed off the main thread; onPostExecute moves them into the adapter's list.
        List<VideoModule> fetched = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialoggress = new ProgressDialog(TheTopListVid.this);
            // Shows only its message, as no progress is ever set, until onPostExecute or onDestroy
            // dismisses it.
            dialoggress.setIndeterminate(false);
            dialoggress.setMessage("Loading luansantanaalbum ...");
            dialoggress.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Requests one page of snippet data with maxResults=30 and no page token, so at
                // most the playlist's first 30 items can appear. The playlist id and key come from
                // string resources.
                URL url = new URL("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + getString(R.string.link_top) + "&key=" + getString(R.string.video_key) +"&maxResults=30");

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();


                // Sends the request; an HTTP error status throws IOException here, before data
                // gets any text.
                InputStream inputStream = httpURLConnection.getInputStream();

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                // Lines are joined with no separator, which JSON parsing does not need.
                while (line != null) {
                    line = bufferedReader.readLine();
                    data = data + line;
                }
                bufferedReader.close();
                httpURLConnection.disconnect();
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // A reply lacking an items array throws JSONException here and leaves fetched
                    // empty.
                    JSONArray thrvid = jsonObject.getJSONArray("items");
                    for (int i = 0; i < thrvid.length(); i++) {
                        JSONObject item = thrvid.getJSONObject(i);
                        JSONObject snippet = item.getJSONObject("snippet");
                        // Deleted or private videos have no medium thumbnail and are skipped.
                        if (!snippet.has("thumbnails") || !snippet.getJSONObject("thumbnails").has("medium")) {
                            continue;
                        }

                        title = snippet.getString("title");
                        JSONObject thumbnails = snippet.getJSONObject("thumbnails");
                        JSONObject medium = thumbnails.getJSONObject("medium");
                        thumbnailUrl = medium.getString("url");
                        JSONObject resourceId = snippet.getJSONObject("resourceId");
                        videoId = resourceId.getString("videoId");
                        // Example: 30 items with 1 lacking a medium thumbnail give 29 rows in
                        // playlist order, built from thumbnail url, title and resourceId video id.
                        videoModule = new VideoModule(thumbnailUrl, title, videoId);
                        fetched.add(videoModule);

                        Log.d("VideoModule Title", title);
                    }

                } catch (JSONException e) {
                    // Parsing stops at the first item missing a field other than the thumbnail.
                    // Items already added are kept.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                // Has to come before the IOException catch because it is a subclass; both only
                // log, and the task ends with fetched as it is.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);

            // Runs on the main thread, so vidLis is changed only here and never from
            // doInBackground.
            vidLis.addAll(fetched);
            mengadapter.notifyDataSetChanged();
            // Dismissed before the toast test, whether or not rows arrived.
            dialoggress.dismiss();
            // Only empty data gets the message; if parsing fails with data present, the list just
            // stays empty or partial.
            if (data.isEmpty()) {
                Toast.makeText(TheTopListVid.this, "Connection Error\nPlease check your connection.", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fetch still running finishes after this; its dismiss is then a no-op.
        dialoggress.dismiss();
    }
}
