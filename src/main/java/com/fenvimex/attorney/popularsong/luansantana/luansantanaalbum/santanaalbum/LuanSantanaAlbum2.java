/*
 * Lists the videos of the second playlist and opens a player for the tapped row. onCreate wires
 * three header buttons to other screens, loads a banner ad and attaches a SantanaVidAdapter over
 * luanlistsong_2, then starts FetchData. FetchData shows a progress dialog and reads the playlist
 * from the YouTube Data API on a background thread. It turns each usable item into a VideoModule,
 * and on the UI thread appends the rows and refreshes the adapter. A tap stores the row's video
 * URL in luanlistchart, and action() hands it to SantanaVidPlayers.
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

public class LuanSantanaAlbum2 extends AppCompatActivity {
    ImageButton luanbuton_1;
    ImageButton luanbuton_2;
    ImageButton luanbuton3;
    /**
     * Created by FetchData.onPreExecute, then dismissed both when the fetch ends and in onDestroy.
     */
    ProgressDialog topchartprogress;
    RecyclerView luanlistvideo_2;
    /**
     * Set by the tap handler just before action() reads it, since action takes no argument.
     */
    String luanlistchart;
    RecyclerView.Adapter luanpopularvide_2;
    private RecyclerView.LayoutManager songlayout;
    /**
     * Shared by reference with the adapter, so appending here and calling notifyDataSetChanged
     * shows the new rows. Only VideoModule entries are added in this class, which both casts to
     * VideoModule depend on.
     */
    List<Object> luanlistsong_2 =new ArrayList<>();
            private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santana_albumvideo_list);
        luanbuton_1 = findViewById(R.id.jos1);
        luanbuton_2 = findViewById(R.id.jos2);
        luanbuton3 = findViewById(R.id.jos3);

        // The three buttons each open a fixed screen without extras and leave this screen on the
        // back stack.
        luanbuton_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent jos1 = new Intent(LuanSantanaAlbum2.this, SantanaLetrasList.class );
                LuanSantanaAlbum2.this.startActivity (jos1);
            }
        });
        luanbuton_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent jos2 = new Intent(LuanSantanaAlbum2.this, SantnaPlayersMusica.class );
                LuanSantanaAlbum2.this.startActivity (jos2);
            }
        });
        luanbuton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent jos3 = new Intent(LuanSantanaAlbum2.this, LuanSantanaPortofolio.class );
                LuanSantanaAlbum2.this.startActivity (jos3);
            }
        });
        luanlistvideo_2 = findViewById(R.id.recVigulung);
        luanlistvideo_2.setHasFixedSize(true);
        // Overridden by songlayout at the end of onCreate, so this first manager never takes
        // effect.
        luanlistvideo_2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        luanlistvideo_2.setItemAnimator(new DefaultItemAnimator());
        // The ad request is built with defaults and loads on its own, apart from the playlist
        // fetch.
        adView = findViewById(R.id.adIkel);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd (adRequest);

        // The adapter is attached before any data arrives, so the list is blank until
        // onPostExecute adds rows.
        luanpopularvide_2 = new SantanaVidAdapter(this, luanlistsong_2);
        luanlistvideo_2.setAdapter(luanpopularvide_2);
        songlayout = new LinearLayoutManager(this);

        luanlistvideo_2.addOnItemTouchListener(new SantanaListTouch(LuanSantanaAlbum2.this, luanlistvideo_2, new SantanaListTouch.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The touch position maps straight into luanlistsong_2, the list the adapter
                // reads, so the tapped row and the looked-up entry match.
                VideoModule videoModule=(VideoModule)luanlistsong_2.get(position);
                luanlistchart=videoModule.getUrl_video();
                action();
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // onPreExecute runs synchronously inside execute, so the dialog exists before onCreate
        // returns and before onDestroy can be reached.
        new LuanSantanaAlbum2.FetchData().execute();
        luanlistvideo_2.setLayoutManager(songlayout);
    }
        /**
         * Passes the chosen URL to the player under the extra key "url".
         */
        public void action(){
        Intent intent=new Intent(this, SantanaVidPlayers.class);
        intent.putExtra("url", luanlistchart);
        startActivity(intent);
    }
    /**
     * A one-shot load: the dialog opens on the UI thread, the download and parse run in the
     * background, and the results are published back on the UI thread.
     */
    private class  FetchData extends AsyncTask<Void, Void, Void> {
        /**
         * The raw reply text. It is empty only if the request failed before any line was read,
         * which is the condition for the connection toast.
         */
        String data="";
        /**
         * Per-item scratch values, reassigned on every pass of the parsing loop. Only videoModule
         * is kept, by adding it to fetched.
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
            topchartprogress = new ProgressDialog(LuanSantanaAlbum2.this);
            topchartprogress.setIndeterminate(false);
            topchartprogress.setMessage("Loading luansantanaalbum ...");
            topchartprogress.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Requests the playlist in R.string.link_album2 with the key in
                // R.string.video_key. With maxResults=50 and no page token, at most the first 50
                // items ever arrive.
                URL url = new URL("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId="+getString(R.string.link_album2)+"&key="+getString(R.string.video_key)+"&maxResults=50");

                HttpURLConnection httpURLConnection= (HttpURLConnection) url.openConnection();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
                String line="";
                // Reads until readLine reports end of stream. Joining lines without newlines keeps
                // the JSON valid, since the breaks are only whitespace.
                while(line != null){
                    line= bufferedReader.readLine();
                    data=data+line;
                }
                bufferedReader.close();
                httpURLConnection.disconnect();
                // A separate catch for JSON errors, so a bad reply keeps any rows parsed before
                // the failure. Data is then non-empty, so no toast is shown.
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // Expects items[].snippet with title, thumbnails.medium.url and
                    // resourceId.videoId. An item without the thumbnail is skipped; any other
                    // missing key throws, keeping earlier rows and skipping the rest.
                    JSONArray songarray=jsonObject.getJSONArray("items");
                    // Example: with 4 items where the third lacks the medium thumbnail, fetched
                    // holds items 1, 2 and 4 in that order.
                    for(int i=0;i< songarray.length();i++) {
                        JSONObject songobject=songarray.getJSONObject(i).getJSONObject("snippet");
                        // Deleted or private videos have no medium thumbnail and are skipped.
                        if (!songobject.has("thumbnails") || !songobject.getJSONObject("thumbnails").has("medium")) {
                            continue;
                        }
                        title=songobject.getString("title");
                        thumbnailUrl=songobject.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                        videoId=songobject.getJSONObject("resourceId").getString("videoId");
                        // The arguments go in as thumbnail URL, title and video id, which is not
                        // the order the values were read.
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
            // Null is returned because the outcome travels in fetched and data, not in the result.
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Changes the adapter's list on the UI thread. Rows are appended rather than replaced,
            // so running the task twice would list them twice.
            luanlistsong_2.addAll(fetched);
            luanpopularvide_2.notifyDataSetChanged();
            topchartprogress.dismiss();
            if (data.isEmpty()) {
                Toast.makeText(LuanSantanaAlbum2.this, "Connection Error\nPlease check your connection.", Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the jerry menu, and returning true lets it be shown.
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
        // Every item reports as handled, even when it is not Privacy and nothing happens.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fetch still running finishes after this; its dismiss is then a no-op.
        topchartprogress.dismiss();
    }
}
