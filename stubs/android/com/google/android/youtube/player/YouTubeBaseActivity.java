/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (not the real library, which no
 * registry here serves): a plain Activity that hosts a YouTubePlayerView.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
