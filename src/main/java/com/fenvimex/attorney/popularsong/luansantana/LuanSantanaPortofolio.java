/*
 * Shows a text screen whose body is read from the bundled asset text.txt, under a banner ad and
 * three image buttons that open the lyrics list, the music player list and the album menu.
 * onCreate inflates the layout, wires the buttons and requests the ad. It then binds the TextView
 * and only after that calls loadDataFromAsset, which writes into that TextView and so depends on
 * it being set first.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvimex.attorney.popularsong.luansantana.musiclyrics.SantanaLetrasList;
import com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics.SantnaPlayersMusica;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class LuanSantanaPortofolio extends AppCompatActivity {
    /**
     * Navigation buttons bound in onCreate; each click starts another activity without finishing
     * this one, so Back returns here.
     */
    ImageButton push_unos, push_duos, push_tigos;
    private AdView adView;
    TextView luansantanaportofolio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luansantana_portofolio);
        push_unos = findViewById(R.id.theones);
        push_duos = findViewById(R.id.theduos);
        push_tigos = findViewById(R.id.thetigos);
        push_unos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LuanSantanaPortofolio.this, SantanaLetrasList.class);
                startActivity(intent);
            }
        });
        push_duos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LuanSantanaPortofolio.this, SantnaPlayersMusica.class);
                startActivity(intent);
            }
        });
        push_tigos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LuanSantanaPortofolio.this, SantanaMainAlbum.class);
                startActivity(intent);
            }
        });


        // The request marks one device id as a test device; other devices get ordinary ad
        // requests.
        adView = findViewById(R.id.mabur_maburan);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("644FA3D387819D9605D9C928CB13ABE9").build();
        adView.loadAd(adRequest);
        // Must be assigned before loadDataFromAsset runs, because that method sets this view's
        // text.
        luansantanaportofolio = findViewById(R.id.text);
        loadDataFromAsset();
    }

    /**
     * Reads the whole asset in one pass into a buffer sized by available(), then turns the bytes
     * into a String with the platform default charset.
     */
    public void loadDataFromAsset() {
        try {
            //Memanggil asset text.txt dengan InputStream
            InputStream is = getAssets().open("text.txt");
            byte[] buffer = new byte[is.available()];
            is.read(buffer); //membaca isi dari asset text.txt
            is.close();  //Menutup file setelah dibaca

            //Menampilkan isi dari asset text.txt di TextView
            luansantanaportofolio.setText(new String(buffer));
        } catch (IOException e) {
            // On any IOException the method just returns, so the TextView keeps whatever text the
            // layout gave it and no error is shown.
            return;
        }
    }
}
