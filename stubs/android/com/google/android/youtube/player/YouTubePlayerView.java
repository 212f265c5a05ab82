/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (not the real library, and no
 * video is played): initialize hands the listener a fresh player, which logs the video id it is
 * told to load under the tag "YouTubePlayer" and shows it as the view's content description.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }

            @Override
            public void loadVideo(String videoId) {
                Log.i("YouTubePlayer", "loadVideo " + videoId);
                setContentDescription(videoId);
            }
        }, false);
    }
}
