/*
 * Plays one YouTube video in a full player view. onCreate reads the "url" extra and binds the
 * view, then initializes the player with the key from the string resource video_key. The string is
 * handed to loadVideo, which in the YouTube Android Player API takes a video id, and playback
 * starts only in the success callback. A failed initialization is only logged.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class SantanaVidPlayers extends YouTubeBaseActivity {
    private static final String TAG = "SantanaVidPlayers";
    private YouTubePlayerView santanavidplayers;

    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santana_vid_players);
        // The launching intent must carry extras with a "url" entry; if it has no extras,
        // getExtras() returns null and this line throws.
        url = getIntent().getExtras().getString("url");
        santanavidplayers = findViewById(R.id.youtube_pemutar_muka);

        // Initialization completes asynchronously, and the player object exists only inside the
        // listener callbacks.
        initializeYoutubePlayer();
    }

    private void initializeYoutubePlayer() {
        santanavidplayers.initialize(getString(R.string.video_key),
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                        YouTubePlayer youTubePlayer, boolean wasRestored) {
                        // True for a restored player. Only a fresh player loads the
                        // video, while a restored one keeps its own state.
                        if (!wasRestored) {
                            // Uses the default player controls.
                            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                            youTubePlayer.loadVideo(url);
                        }
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult youTubeInitializationResult) {
                        // On failure the error is only logged; the screen stays without a video
                        // and initialization is not retried.
                        Log.e(TAG, "Youtube Player View initialization failed");
                    }
                });
    }
}
