/*
 * Splash screen: it loads an interstitial ad while a background thread advances the progress bar,
 * then opens the album menu. On the worker thread the order is doWork, startApp and then finish.
 * The ad is shown only if it has finished loading by the time the bar stops. AlertBox builds a
 * connection-error dialog that offers to restart the app or exit.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SantanaStartFlash extends Activity {

    private InterstitialAd interstitialAd;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santana_start_flash);
        interstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        // The ad unit id must be set before loadAd, and it comes from a string resource.
        interstitialAd.setAdUnitId(getString(R.string.the_interstial_flayer));
        interstitialAd.loadAd(adRequest);
        // The listener does nothing when the ad loads; whether the ad appears is decided only by
        // isLoaded in startApp.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        progressBar = findViewById(R.id.pros);
        // The waiting runs on a separate thread so that the sleeps do not block the screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doWork();
                startApp();
                finish();
            }
        }).start();
    }

    private void doWork() {
        // Sets the bar to 0, 10 and so on up to 90, which is ten steps of 600 ms, about six
        // seconds in total; the bar is never set to 100. An interrupted sleep is logged and the
        // loop continues.
        for (int progress = 0; progress < 100; progress += 10) {
            try {
                Thread.sleep(600);
                progressBar.setProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startApp() {
        // Runs on the worker thread; the menu is launched first and the interstitial then opens on
        // top of it.
        Intent intent = new Intent(SantanaStartFlash.this, SantanaMainAlbum.class);
        startActivity(intent);
        // isLoaded and show are posted to the UI thread via runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    /**
     * Restart closes the dialog, finishes this activity and relaunches the app's launcher intent
     * with FLAG_ACTIVITY_CLEAR_TOP; Exit ends the process with status 1.
     */
    public void AlertBox( ) {
        AlertDialog alertDialog = new AlertDialog.Builder(SantanaStartFlash.this).create();
        alertDialog.setTitle("Oopss...!");
        alertDialog.setMessage("Connection Error\nPlease check your connection.\n");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Restart", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();

                PackageManager packageManager = getBaseContext().getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(getBaseContext().getPackageName());

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }});
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                System.exit(1);
                finish();
            }});
        alertDialog.show();
    }
}
