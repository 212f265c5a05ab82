/*
 * Shows the full lyrics of one song whose title and asset path arrive as intent extras, under a
 * banner ad and three navigation buttons. onCreate reads the extras, sets the screen title, and
 * loads the asset's bytes into the text view. Only after that load succeeds does it attach the
 * button that forwards the title to SantanaMusicaSoundc.
 */
package com.fenvimex.attorney.popularsong.luansantana.musiclyrics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvimex.attorney.popularsong.luansantana.LuanSantanaPortofolio;
import com.fenvimex.attorney.popularsong.luansantana.LuanSantanaPrivacy;
import com.fenvimex.attorney.popularsong.luansantana.R;
import com.fenvimex.attorney.popularsong.luansantana.SantanaMainAlbum;
import com.fenvimex.attorney.popularsong.luansantana.SantanaMusicaSoundc;
import com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics.SantnaPlayersMusica;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class SantanaMainLetras extends AppCompatActivity {

    public String title, asset;
    ImageButton santanaletrasbutton, klickout01, klickout02, klickout03;
    TextView letrasviewlist;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santana_main_letras);

        klickout01 = findViewById(R.id.klik01);
        klickout02 = findViewById(R.id.klik02);
        klickout03 = findViewById(R.id.klik03);

        // The three buttons open the album, player and portfolio screens, each as a new activity
        // on top of this one.
        klickout01.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent rekkening = new Intent(SantanaMainLetras.this, SantanaMainAlbum.class);
                        startActivity(rekkening);
                    }
                }
        );

        klickout02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent rekkening = new Intent(SantanaMainLetras.this, SantnaPlayersMusica.class);
                        startActivity(rekkening);
                    }
                }
        );

        klickout03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent rekkening = new Intent(SantanaMainLetras.this, LuanSantanaPortofolio.class);
                        startActivity(rekkening);
                    }
                }
        );

        // The banner request has no targeting options and is sent as soon as the screen is
        // created.
        adView = findViewById(R.id.ikla_nnn);

        final AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                                    adView.loadAd(adRequest);

        // title and asset keep their null defaults when the intent carries no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            asset = bundle.getString("asset");
        }

        setTitle(title);

        santanaletrasbutton = findViewById(R.id.kliktengah_ok);

        letrasviewlist = findViewById(R.id.lirik_tulisan);

        // read the whole lyrics asset into the text view
        try {

            // asset is a path inside the app's assets, supplied by the list screen's "asset"
            // extra.
            InputStream input = getAssets().open(asset);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            // The bytes are decoded with the platform default charset.
            String text = new String(buffer);
            letrasviewlist.setText(text);

        } catch (IOException e) {

            // Returning here skips the listener below, so when the asset cannot be opened or read,
            // the button gets no click listener from this method.
            return;

        }

        santanaletrasbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View jerry) {

                Intent intent = new Intent(getApplicationContext(),SantanaMusicaSoundc.class);
                // Only the title is passed on, and the asset path is not part of this intent.
                intent.putExtra("title",title);
                startActivity(intent);

            }
        });

    }

    /**
     * Same menu resource as the list screen, so the Privacy item appears here too.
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
                Intent saulin = new Intent(SantanaMainLetras.this, LuanSantanaPrivacy.class);
                startActivity(saulin);
                return true;
            // Unknown items are still reported as handled and never reach the superclass.
            default:
                return true;
        }
    }

}
