/*
 * Runs a single test method as a scripted walk through the app. It prints to standard output
 * instead of asserting, so it reports what each screen shows. Every hop reads the intent the
 * previous screen started and builds that activity with AppDriver.start. Queued AsyncTasks run
 * before any video list is read.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, its host here (README: start command; the default test run
 * leaves it out): launches the manifest's launcher, lets the splash hand over, then walks the
 * album list into two video lists and the player, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With no base class here, the executor and YouTubeDataApiStandIn are prepared by hand,
        // and Glide is torn down by hand at the end.
        AppDriver.prepare();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage resolves the manifest's launcher activity, so the walk begins
        // wherever the app itself begins.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = AppDriver.start(launch);
        System.out.println("Launched " + splash.getClass().getSimpleName() + ", waiting for the splash ...");
        AppDriver.waitForSplash(splash);

        Activity albums = AppDriver.start(shadowOf(splash).getNextStartedActivity());
        RecyclerView albumList = albums.findViewById(R.id.re_view_ku);
        System.out.println("Reached " + albums.getClass().getSimpleName() + " with "
                + albumList.getAdapter().getItemCount() + " albums:");
        printRows(albumList, R.id.title, R.id.tulisan_columi);

        AppDriver.tapRow(albumList, 0);
        Activity top = AppDriver.start(shadowOf(albums).getNextStartedActivity());
        // The video list stays empty until both the queued load and its main-thread post have run.
        AppDriver.runBackground();
        RecyclerView videos = top.findViewById(R.id.recVigulung);
        System.out.println("Tapped album 1: " + top.getClass().getSimpleName() + " lists:");
        printRows(videos, R.id.santana_video_txt, 0);

        AppDriver.tapRow(videos, 1);
        Activity player = AppDriver.start(shadowOf(top).getNextStartedActivity());
        // The player shows up only as the first log line under the YouTubePlayer tag.
        System.out.println("Tapped video 2: " + player.getClass().getSimpleName() + " got url="
                + player.getIntent().getStringExtra("url") + ", player log: "
                + ShadowLog.getLogsForTag("YouTubePlayer").get(0).msg);

        // The album list activity is still alive, so it can be tapped again. Its row 2 opens
        // LuanSantanaAlbum2.
        AppDriver.tapRow(albumList, 2);
        Activity album2 = AppDriver.start(shadowOf(albums).getNextStartedActivity());
        AppDriver.runBackground();
        System.out.println("Tapped album 3: " + album2.getClass().getSimpleName() + " lists:");
        printRows((RecyclerView) album2.findViewById(R.id.recVigulung), R.id.santana_video_txt, 0);
        AppDriver.tearDownGlide();
    }

    private static void printRows(RecyclerView list, int firstText, int secondText) {
        // Idling first finishes layout so every row has a view holder. A row that never gets laid
        // out would give null here.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            // A secondText of 0 means the row has one text. Otherwise that text is appended,
            // giving lines such as "  1. Top Songs Lexa - 30 songs".
            String second = secondText == 0 ? "" : " - " + ((TextView) row.findViewById(secondText)).getText();
            System.out.println("  " + (i + 1) + ". " + ((TextView) row.findViewById(firstText)).getText() + second);
        }
    }
}
