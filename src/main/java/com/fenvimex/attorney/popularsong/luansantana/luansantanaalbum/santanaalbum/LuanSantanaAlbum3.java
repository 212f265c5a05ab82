/*
 * Shows one video playlist as a tappable list under a banner ad, and opens a player for the chosen
 * row. onCreate wires three header buttons to other screens, attaches SantanaVidAdapter to the
 * list santanalistsong_3 and starts FetchData. FetchData shows a progress dialog and reads the
 * playlist from the YouTube Data API on a background thread. It parses each item into a
 * VideoModule, then on the main thread appends them to that list and refreshes the adapter. A tap
 * stores the row's getUrl_video value in santanalistchart, and action() passes it to
 * SantanaVidPlayers under the extra key "url".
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

public class LuanSantanaAlbum3 extends AppCompatActivity {

    RecyclerView santanalistvideo_3;
    /**
     * Kept as the base adapter type because onPostExecute needs only notifyDataSetChanged from it.
     */
    RecyclerView.Adapter santanapopularvide_3;
    private RecyclerView.LayoutManager songlayout;
    ProgressDialog topchartprogress;
    /**
     * Carries the tapped row's getUrl_video value from the touch handler to action(); it must be
     * assigned before action() runs and keeps the last tap's value.
     */
    String santanalistchart;
    ImageButton santanabuton_1,santanabuton_2,santanabuton_3;
    private AdView adView;

    /**
     * Handed to the adapter in onCreate and filled only by onPostExecute, which adds nothing but
     * VideoModule objects; the click handler's cast depends on that.
     */
    List<Object> santanalistsong_3 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null and the
        // listener setup throws.
        setContentView(R.layout.santana_albumvideo_list);

        santanabuton_1 = findViewById(R.id.jos1);
        santanabuton_2 = findViewById(R.id.jos2);
        santanabuton_3 = findViewById(R.id.jos3);

        // Each of the three buttons only starts another screen and passes no extras.
        santanabuton_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LuanSantanaAlbum3.this, SantanaLetrasList.class);
                startActivity(intent);
            }
        });

        santanabuton_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent2 = new Intent(LuanSantanaAlbum3.this, SantnaPlayersMusica.class);
                startActivity(intent2);
            }
        });

        santanabuton_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent3 = new Intent(LuanSantanaAlbum3.this, LuanSantanaPortofolio.class);
                startActivity(intent3);
            }
        });

        santanalistvideo_3 = findViewById(R.id.recVigulung);
        // Tells RecyclerView that adapter changes do not change the list view's own size, so it
        // can skip a full relayout on updates.
        santanalistvideo_3.setHasFixedSize(true);
        // This manager is replaced at the end of onCreate by songlayout, so the one built here is
        // never used for layout.
        santanalistvideo_3.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        santanalistvideo_3.setItemAnimator(new DefaultItemAnimator());

        adView = findViewById(R.id.adIkel);
        // The banner is requested with no options and loads on its own, apart from the playlist
        // fetch.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        santanapopularvide_3 = new SantanaVidAdapter(this, santanalistsong_3);
        // The adapter is attached while the list is still empty; rows appear only after
        // onPostExecute fills it.
        santanalistvideo_3.setAdapter(santanapopularvide_3);

        songlayout = new LinearLayoutManager(this);

        // SantanaListTouch reports the position of a tapped row; the long-press callback does
        // nothing.
        santanalistvideo_3.addOnItemTouchListener(new SantanaListTouch(LuanSantanaAlbum3.this, santanalistvideo_3,
                new SantanaListTouch.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        VideoModule videoModule = (VideoModule) santanalistsong_3.get(position);
                        santanalistchart = videoModule.getUrl_video();

                        action();
                    }

                    @Override
                    public void onLongClick(View view, int position) {


                    }
                }));



        // execute() runs onPreExecute on this thread before returning, so topchartprogress is set
        // before onCreate ends and onDestroy can dismiss it. Only doInBackground runs later, off
        // the main thread.
        new FetchData().execute();

        // Replaces the manager set above; doing it after execute() is fine because results only
        // arrive later on this same thread.
        santanalistvideo_3.setLayoutManager(songlayout);
    }


    /**
     * If no row has been tapped yet, santanalistchart is null and so is the "url" extra.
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
     * Returns true for every item, Privacy or not, so any selection counts as handled and is never
     * passed to the superclass.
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
     * Being an inner class lets it read string resources and write the activity's dialog and list
     * fields. The Void type arguments mean no input, no progress and no result; output travels in
     * fetched and data instead.
     */
    private class FetchData extends AsyncTask<Void, Void, Void> {
        /**
         * Whole response text; it stays empty only if opening the stream or the first read throws,
         * and onPostExecute tests exactly that to show the toast.
         */
        String data = "";
        /**
         * Scratch fields reused on every loop pass; each VideoModule takes the values current when
         * it is built.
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
            topchartprogress = new ProgressDialog(LuanSantanaAlbum3.this);
            // Shows only its message, with no progress value ever set, until onPostExecute or
            // onDestroy dismisses it.
            topchartprogress.setIndeterminate(false);
            topchartprogress.setMessage("Loading luansantanaalbum ...");
            topchartprogress.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Asks for one page of snippet data capped by maxResults=50 and sends no page
                // token, so a longer playlist shows at most its first 50 items. The playlist id
                // and API key come from string resources.
                URL url = new URL("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=" + getString(R.string.link_album3) + "&key=" + getString(R.string.video_key) +"&maxResults=50");

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();


                // getInputStream sends the request; an HTTP error status throws IOException here,
                // before anything is added to data.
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

                    // A reply without a top-level items array throws JSONException here and leaves
                    // fetched empty.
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
                        // Worked case: 50 items where 2 lack a medium thumbnail give 48 rows, in
                        // playlist order, each built from thumbnail url, title and the resourceId
                        // video id.
                        videoModule = new VideoModule(thumbnailUrl, title, videoId);
                        fetched.add(videoModule);

                        Log.d("VideoModule Title", title);
                    }

                } catch (JSONException e) {
                    // A missing key other than the thumbnail stops the whole loop at that item.
                    // Items added before it stay in the list.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                // Must precede the IOException catch because it is a subclass; both only log, so
                // the task ends with whatever fetched holds.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);

            // onPostExecute runs on the main thread, so the adapter's list is only changed here
            // and never from doInBackground.
            santanalistsong_3.addAll(fetched);
            santanapopularvide_3.notifyDataSetChanged();
            // Dismissed before the toast test, whether or not any rows loaded.
            topchartprogress.dismiss();
            // Only an empty data gets the message; a parse failure with data present shows just an
            // empty or partial list.
            if (data.isEmpty()) {
                Toast.makeText(LuanSantanaAlbum3.this, "Connection Error\nPlease check your connection.", Toast.LENGTH_LONG).show();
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
