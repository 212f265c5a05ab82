/*
 * Lists the videos of one playlist under a banner ad and opens a player for the row the user taps.
 * onCreate connects three header buttons to other screens, binds SantanaVidAdapter to
 * santanalistsong_4 and launches FetchData. FetchData shows a progress dialog, fetches the
 * playlist from the YouTube Data API off the main thread and turns each item into a VideoModule.
 * Back on the main thread it appends them to the list and refreshes the adapter. A tap copies the
 * row's getUrl_video value into santanalistchart, and action() sends it to SantanaVidPlayers as
 * the "url" extra.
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

public class LuanSantanaAlbum4 extends AppCompatActivity {

    RecyclerView santanalistvideo_4;
    /**
     * Held as the base adapter type; onPostExecute calls only notifyDataSetChanged on it.
     */
    RecyclerView.Adapter santanapopularvide_4;
    private RecyclerView.LayoutManager songlayout;
    ProgressDialog topchartprogress;
    /**
     * Passes the tapped row's getUrl_video value from the touch handler to action(); it has to be
     * set before action() runs and holds the most recent tap.
     */
    String santanalistchart;
    ImageButton santanabuton_1,santanabuton_2,santanabuton3;
    private AdView adView;

    /**
     * Given to the adapter in onCreate and filled only in onPostExecute, with VideoModule objects
     * alone; the click handler's cast relies on this.
     */
    List<Object> santanalistsong_4 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, which would otherwise return null and
        // make the listener setup throw.
        setContentView(R.layout.santana_albumvideo_list);

        santanabuton_1 = findViewById(R.id.jos1);
        santanabuton_2 = findViewById(R.id.jos2);
        santanabuton3 = findViewById(R.id.jos3);

        // Every header button just starts another screen, with no extras.
        santanabuton_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent20 = new Intent(LuanSantanaAlbum4.this, SantanaLetrasList.class);
                startActivity(intent20);
            }
        });

        santanabuton_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent2 = new Intent(LuanSantanaAlbum4.this, SantnaPlayersMusica.class);
                startActivity(intent2);
            }
        });

        santanabuton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent3 = new Intent(LuanSantanaAlbum4.this, LuanSantanaPortofolio.class);
                startActivity(intent3);
            }
        });

        santanalistvideo_4 = findViewById(R.id.recVigulung);
        // Lets RecyclerView skip resizing the list view itself when the adapter's data changes.
        santanalistvideo_4.setHasFixedSize(true);
        // Replaced by songlayout at the end of onCreate, so this manager never lays out any rows.
        santanalistvideo_4.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        santanalistvideo_4.setItemAnimator(new DefaultItemAnimator());

        adView = findViewById(R.id.adIkel);
        // The banner request carries no options and loads independently of the playlist fetch.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        santanapopularvide_4 = new SantanaVidAdapter(this, santanalistsong_4);
        // Attached while the list is empty; rows show up only once onPostExecute has filled it.
        santanalistvideo_4.setAdapter(santanapopularvide_4);

        songlayout = new LinearLayoutManager(this);

        // SantanaListTouch delivers the position of a tapped row; long presses are left unhandled.
        santanalistvideo_4.addOnItemTouchListener(new SantanaListTouch(LuanSantanaAlbum4.this, santanalistvideo_4,
                new SantanaListTouch.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        VideoModule videoModule = (VideoModule) santanalistsong_4.get(position);
                        santanalistchart = videoModule.getUrl_video();

                        action();
                    }

                    @Override
                    public void onLongClick(View view, int position) {


                    }
                }));



        // execute() calls onPreExecute synchronously on this thread, so topchartprogress is
        // assigned before onCreate returns and onDestroy can dismiss it. The network work in
        // doInBackground runs afterwards on another thread.
        new FetchData().execute();

        // Overrides the manager set earlier; setting it after execute() is fine since results come
        // back later on this same thread.
        santanalistvideo_4.setLayoutManager(songlayout);
    }


    /**
     * Before any tap santanalistchart is null, so the "url" extra would be null too.
     */
    public void action() {
        Intent video = new Intent(this, SantanaVidPlayers.class);
        video.putExtra("url",santanalistchart);
        startActivity(video);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.jerry, menu);
        return true;
    }

    /**
     * Every item returns true, Privacy or otherwise, so no selection reaches the superclass.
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
     * As an inner class it can read string resources and update the activity's dialog and list
     * fields. All three type arguments are Void: results are handed over through fetched and data,
     * not a return value.
     */
    private class FetchData extends AsyncTask<Void, Void, Void> {
        /**
         * Full response text; it remains empty only when opening the stream or the first read
         * throws, which is the case onPostExecute checks for the toast.
         */
        String data = "";
        /**
         * Reused on each loop pass; every VideoModule is built from the values set in its own
         * pass.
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
            topchartprogress = new ProgressDialog(LuanSantanaAlbum4.this);
            // The dialog only shows its message, since no progress is ever set, until
            // onPostExecute or onDestroy dismisses it.
            topchartprogress.setIndeterminate(false);
            topchartprogress.setMessage("Loading luansantanaalbum ...");
            topchartprogress.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Requests a single page of snippet data, capped at 50 by maxResults, and sends no
                // page token, so only a playlist's first 50 items can appear. The playlist id and
                // key are read from string resources.
                URL url = new URL("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + getString(R.string.link_album4) + "&key=" + getString(R.string.video_key) +"&maxResults=50");

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();


                // The request goes out here; an HTTP error status throws IOException before data
                // gets any text.
                InputStream inputStream = httpURLConnection.getInputStream();

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                // Lines are joined without separators; the JSON parser does not need them.
                while (line != null) {
                    line = bufferedReader.readLine();
                    data = data + line;
                }
                bufferedReader.close();
                httpURLConnection.disconnect();
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // If the reply has no items array, JSONException is thrown here and fetched
                    // stays empty.
                    JSONArray theList = jsonObject.getJSONArray("items");
                    for (int i = 0; i < theList.length(); i++) {
                        JSONObject item = theList.getJSONObject(i);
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
                        // Example: of 50 returned items, 4 without a medium thumbnail leave 46
                        // rows in playlist order, each from thumbnail url, title and resourceId
                        // video id.
                        videoModule = new VideoModule(thumbnailUrl, title, videoId);
                        fetched.add(videoModule);

                        Log.d("VideoModule Title", title);
                    }

                } catch (JSONException e) {
                    // Any absent field but the thumbnail ends parsing at that item, while earlier
                    // items remain in the list.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                // Placed before the IOException catch because it is its subclass; either failure
                // is only logged and the task ends with fetched as it stands.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);

            // Runs on the main thread, so the adapter's list is changed here only and never from
            // doInBackground.
            santanalistsong_4.addAll(fetched);
            santanapopularvide_4.notifyDataSetChanged();
            // Dismissed before the toast check, however many rows loaded.
            topchartprogress.dismiss();
            // The message appears only for empty data; a parse failure with data present leaves an
            // empty or partial list and no message.
            if (data.isEmpty()) {
                Toast.makeText(LuanSantanaAlbum4.this, "Connection Error\nPlease check your connection.", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fetch still running finishes after this; its dismiss is then a no-op.
        topchartprogress.dismiss();
    }
}
