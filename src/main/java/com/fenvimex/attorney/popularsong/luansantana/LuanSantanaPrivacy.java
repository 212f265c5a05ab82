/*
 * Shows the privacy page in a WebView, using the address held in the string resource privacy,
 * under a banner ad and three buttons. The buttons open the lyrics list, the music player list and
 * the portfolio text screen. All setup happens in onCreate, and the WebView settings and client
 * are applied before loadUrl so the first page already uses them.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.fenvimex.attorney.popularsong.luansantana.musiclyrics.SantanaLetrasList;
import com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics.SantnaPlayersMusica;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LuanSantanaPrivacy extends AppCompatActivity {
    /**
     * Each button starts another activity and leaves this one on the back stack.
     */
    ImageButton onesbuton,duosbuton,tigosbuton;
    AdView adView;
    WebView luansantanaprivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luansantana_privacy);
        onesbuton = findViewById(R.id.theones);
        duosbuton = findViewById(R.id.theduos);
        tigosbuton = findViewById(R.id.thetigos);
        onesbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LuanSantanaPrivacy.this, SantanaLetrasList.class);
                startActivity(intent);
            }
        });
        duosbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LuanSantanaPrivacy.this, SantnaPlayersMusica.class);
                startActivity(intent);
            }
        });
        tigosbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LuanSantanaPrivacy.this, LuanSantanaPortofolio.class);
                startActivity(intent);
            }
        });
        // The banner request flags one test device; other devices receive normal ads.
        adView = findViewById(R.id.bager);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);
        luansantanaprivacy = findViewById(R.id.cordview);
        // JavaScript and multiple windows are enabled and zoom is disabled before any page loads.
        luansantanaprivacy.getSettings().setJavaScriptEnabled(true);
        luansantanaprivacy.getSettings().setPluginState(WebSettings.PluginState.ON);
        luansantanaprivacy.getSettings().setSupportZoom(false);
        luansantanaprivacy.getSettings().setBuiltInZoomControls(false);
        luansantanaprivacy.getSettings().setSupportMultipleWindows(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to an external browser.
        luansantanaprivacy.setWebViewClient(new WebViewClient());
        // The address comes from a string resource, so the page can be changed without touching
        // this code.
        luansantanaprivacy.loadUrl(getString(R.string.privacy));
    }
}
