/*
 * Opens a web page for a song inside a WebView. The address is the string resource link_url_lagu
 * followed by the app name and, if given, the "title" extra. A custom client keeps link navigation
 * inside the WebView, and the Back key first steps back through the WebView's history. The options
 * menu opens the privacy screen.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SantanaMusicaSoundc extends AppCompatActivity {
    private WebView santanamusicaviews;
    String maintitle, appName;

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santana_musica_soundc);

        // Extras may be missing; maintitle then stays null and the address ends with the app name
        // only.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            maintitle = bundle.getString("title");
        }
        appName = getString(R.string.name_app);
        santanamusicaviews = findViewById(R.id.webLihat_lagu);
        if(maintitle!=null){
            // "%20-%20" is the URL-encoded form of " - ", so the address ends in "<app name> -
            // <title>". The title is URL-encoded too, so "&", "#" or "?" stay part of the search.
            santanamusicaviews.loadUrl(getString(R.string.link_url_lagu) + appName +"%20-%20"+Uri.encode(maintitle));
        }else{
            santanamusicaviews.loadUrl(getString(R.string.link_url_lagu) + appName);
        }

        // Every link the page opens is loaded in this same view.
        santanamusicaviews.setWebViewClient(new MyWebViewClient());

        WebSettings webSettings = santanamusicaviews.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);


        // Progress runs from 0 to 100: each update below 100 shows "Loading..." in the title, and
        // 100 restores the app name.
        santanamusicaviews.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                //Show Loading... in the title while the page loads
                setTitle("Loading...");

                //Return the app name after finish loading
                if (progress == 100)
                    setTitle(R.string.name_app);
            }
        });

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reloading the link here and returning true tells the WebView that the navigation has
            // been handled, so no other app is asked to open it.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Back steps through the WebView's page history while there is any; only when none is left
     * does the normal Back handling close the activity. Other keys pass straight through.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && santanamusicaviews.canGoBack()) {
            santanamusicaviews.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the jerry menu resource, which must contain the Privacy item checked below.
        getMenuInflater().inflate(R.menu.jerry, menu);
        return true;
    }

    // Handle action bar item clicks here.
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Privacy item starts an activity; every item, matched or not, returns true, so
        // all selections are reported as handled.
        if (item.getItemId() == R.id.Privacy) {
            startActivity(new Intent(SantanaMusicaSoundc.this, LuanSantanaPrivacy.class));
            return true;
        }
        return true;

    }

}
