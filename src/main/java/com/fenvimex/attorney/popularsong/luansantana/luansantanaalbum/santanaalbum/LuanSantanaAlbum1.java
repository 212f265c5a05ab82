/*
 * Lists the videos of one playlist and opens a player for the tapped row. onCreate wires three
 * header buttons to other screens, loads a banner ad and attaches a SantanaVidAdapter over
 * santanalistsong, then starts FetchData. FetchData shows a progress dialog and downloads the
 * playlist JSON from the YouTube Data API on a background thread. It parses the reply into
 * VideoModule rows, and on the UI thread appends them to santanalistsong and refreshes the
 * adapter. A tap copies that row's video URL into santanalistchart, and action() passes it on to
 * SantanaVidPlayers.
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

public class LuanSantanaAlbum1 extends AppCompatActivity {
   ImageButton santanabuton_1;
    ImageButton santanabuton_2;
    ImageButton santanabuton3;
    /**
     * Created in FetchData.onPreExecute, then dismissed in both onPostExecute and onDestroy.
     */
    ProgressDialog topchartprogress;
    RecyclerView santanalistvideo;
    /**
     * Carries the tapped row's video URL from the touch callback to action(), which reads this
     * field instead of a parameter, so the field must be set before action runs.
     */
    String santanalistchart;
    RecyclerView.Adapter santanapopularvide;
    private RecyclerView.LayoutManager songlayout;
    /**
     * The adapter holds this same list instance, so rows added here appear after
     * notifyDataSetChanged. In this class only VideoModule entries are added, which the casts in
     * the adapter and in the tap handler rely on.
     */
    List<Object> santanalistsong=new ArrayList<>();
            private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santana_albumvideo_list);
        santanabuton_1 = findViewById(R.id.jos1);
        santanabuton_2 = findViewById(R.id.jos2);
        santanabuton3 = findViewById(R.id.jos3);
        // Each of the three buttons starts a fixed screen with no extras, and this screen stays on
        // the back stack beneath it.
        santanabuton_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent jos1 = new Intent(LuanSantanaAlbum1.this, SantanaLetrasList.class );
                LuanSantanaAlbum1.this.startActivity (jos1);
            }
        });
        santanabuton_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent jos2 = new Intent(LuanSantanaAlbum1.this, SantnaPlayersMusica.class );
                LuanSantanaAlbum1.this.startActivity (jos2);
            }
        });
        santanabuton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent jos3 = new Intent(LuanSantanaAlbum1.this, LuanSantanaPortofolio.class );
                LuanSantanaAlbum1.this.startActivity (jos3);
            }
        });
        santanalistvideo= findViewById(R.id.recVigulung);
        santanalistvideo.setHasFixedSize(true);
        // This manager is replaced by songlayout at the end of onCreate, so only that later one
        // takes effect.
        santanalistvideo.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        santanalistvideo.setItemAnimator(new DefaultItemAnimator());
        // The banner ad is requested with a default AdRequest, independently of the video fetch.
        adView = findViewById(R.id.adIkel);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd (adRequest);

        // The adapter is attached while the list is still empty, so no rows show until FetchData
        // adds them.
        santanapopularvide = new SantanaVidAdapter(this, santanalistsong);
        santanalistvideo.setAdapter(santanapopularvide);
        songlayout = new LinearLayoutManager(this);

        santanalistvideo.addOnItemTouchListener(new SantanaListTouch(LuanSantanaAlbum1.this, santanalistvideo, new SantanaListTouch.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position reported by SantanaListTouch indexes santanalistsong directly,
                // which matches the adapter's rows because both read the same list.
                VideoModule videoModule=(VideoModule)santanalistsong.get(position);
                santanalistchart=videoModule.getUrl_video();
                action();
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // execute runs onPreExecute synchronously on this thread, so topchartprogress is already
        // created when onCreate returns, before onDestroy can dismiss it.
        new FetchData().execute();
        santanalistvideo.setLayoutManager(songlayout);
    }
    /**
     * Starts the player with the URL under the extra key "url", using whatever santanalistchart
     * last held.
     */
    public void action(){
        Intent intent=new Intent(this, SantanaVidPlayers.class);
        intent.putExtra("url", santanalistchart);
        startActivity(intent);
    }
    /**
     * A single background load. onPreExecute shows the dialog, doInBackground does the network and
     * parsing work, and onPostExecute publishes the rows and handles the error toast.
     */
    private class  FetchData extends AsyncTask<Void, Void, Void>{
        /**
         * Accumulates the raw reply. It stays empty only when the request fails before any line is
         * read, and onPostExecute checks that to decide whether to show the error toast.
         */
        String data="";
        /**
         * title, thumbnailUrl, videoId and videoModule are overwritten on each item in turn, and
         * only videoModule is kept, by adding it to fetched.
         */
        String title;
        String thumbnailUrl;
        String videoId;
        VideoModule videoModule;
        // Rows parsed off the main thread; onPostExecute moves them into the adapter's list.
        List<VideoModule> fetched = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            topchartprogress = new ProgressDialog(LuanSantanaAlbum1.this);
            topchartprogress.setIndeterminate(false);
            topchartprogress.setMessage("Loading luansantanaalbum ...");
            topchartprogress.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A single request for the playlist named by R.string.link_album1, using the key
                // in R.string.video_key. maxResults=50 caps the reply at 50 items, and no next
                // page is requested, so a longer playlist shows only its first 50 entries.
                URL url = new URL("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId="+getString(R.string.link_album1)+"&key="+getString(R.string.video_key)+"&maxResults=50");

                HttpURLConnection httpURLConnection= (HttpURLConnection) url.openConnection();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
                String line="";
                // Lines are joined with no separator, which still parses, because line breaks in
                // JSON are only whitespace between tokens.
                while(line != null){
                    line= bufferedReader.readLine();
                    data=data+line;
                }
                bufferedReader.close();
                httpURLConnection.disconnect();
                // Parse errors are caught here, apart from the network errors. Data is then
                // non-empty, so no toast appears, and rows parsed before the error stay in
                // fetched.
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // Each item must have snippet.title, snippet.thumbnails.medium.url and
                    // snippet.resourceId.videoId. Without the thumbnail it is skipped; any other
                    // missing field throws and ends the loop, keeping the rows already added.
                    JSONArray songarray=jsonObject.getJSONArray("items");
                    // For a reply of 3 items where the second has no medium thumbnail, fetched
                    // ends with 2 rows: the first and the third, in that order.
                    for(int i=0;i< songarray.length();i++) {
                        JSONObject songobject=songarray.getJSONObject(i).getJSONObject("snippet");
                        // Deleted or private videos have no medium thumbnail and are skipped.
                        if (!songobject.has("thumbnails") || !songobject.getJSONObject("thumbnails").has("medium")) {
                            continue;
                        }
                        title=songobject.getString("title");
                        thumbnailUrl=songobject.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                        videoId=songobject.getJSONObject("resourceId").getString("videoId");
                        // The constructor order is thumbnail, title, then video id, which differs
                        // from the order the values were read.
                        videoModule=new VideoModule( thumbnailUrl,title, videoId);
                        fetched.add(videoModule);
                        Log.d("VideoModule Title", title);
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e){
                e.printStackTrace();
            }
            // The result is carried in fetched and data rather than through the return value.
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread, where the list the adapter reads may be changed. Rows are
            // appended, never cleared, so a second fetch on the same list would duplicate them.
            santanalistsong.addAll(fetched);
            santanapopularvide.notifyDataSetChanged();
            topchartprogress.dismiss();
            if (data.isEmpty()) {
                Toast.makeText(LuanSantanaAlbum1.this, "Connection Error\nPlease check your connection.", Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the jerry menu to the action bar, and returning true makes it visible.
        getMenuInflater().inflate( R.menu.jerry, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()== R.id.Privacy){
            Intent privacy=new Intent (this, LuanSantanaPrivacy.class );
            startActivity( privacy );
            return true;
        }
        // Returns true for every item, so any item other than Privacy is consumed with no action.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fetch still running finishes after this; its dismiss is then a no-op.
        topchartprogress.dismiss();
    }
}
