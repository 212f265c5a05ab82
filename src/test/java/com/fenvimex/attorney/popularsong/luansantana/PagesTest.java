/*
 * Checks the web and text screens without the list base class, since none of them loads a list. It
 * covers the music screen's search address, its loading title and back handling, the portfolio
 * text and the privacy address. Each test reads what the WebView was told to load from its
 * Robolectric shadow.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics.SantnaPlayersMusica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static ShadowWebView web(Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id));
    }

    @Test
    public void musicScreenSearchesForTheAppNameAndTheTitleWhenGiven() {
        Intent withTitle = new Intent().putExtra("title", "Paper Lantern");
        Activity song = Robolectric.buildActivity(SantanaMusicaSoundc.class, withTitle).setup().get();
        String search = song.getString(R.string.link_url_lagu) + song.getString(R.string.name_app);
        // The address is the link_url_lagu prefix plus the app name. A title adds " - " and the
        // title, with spaces sent as %20, so "Paper Lantern" ends the address with
        // %20-%20Paper%20Lantern.
        assertEquals(search + "%20-%20Paper%20Lantern", web(song, R.id.webLihat_lagu).getLastLoadedUrl());

        // Opened with no extras, so no title part is appended.
        Activity plain = Robolectric.buildActivity(SantnaPlayersMusica.class).setup().get();
        assertEquals(search, web(plain, R.id.webLihat_lagu).getLastLoadedUrl());
    }

    @Test
    public void musicScreenShowsLoadingUntilDoneAndBackWalksItsHistory() {
        Activity screen = Robolectric.buildActivity(SantnaPlayersMusica.class).setup().get();
        WebView view = screen.findViewById(R.id.webLihat_lagu);
        ShadowWebView shadow = shadowOf(view);
        shadow.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals("Loading...", screen.getTitle().toString());
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(screen.getString(R.string.name_app), screen.getTitle().toString());

        // Returning true means the screen loads the link in its own WebView instead of passing it
        // on.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, "https://soundcloud.com/next"));
        assertEquals("https://soundcloud.com/next", shadow.getLastLoadedUrl());
        // the shadow keeps no history of its own: record the two pages as a WebView would
        shadow.pushEntryToHistory(screen.getString(R.string.link_url_lagu));
        shadow.pushEntryToHistory("https://soundcloud.com/next");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With two pages recorded, back must go back one page and report the key as handled. The
        // second press finds no earlier page, so goBack is not called again, and its return value
        // is not checked.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void portfolioShowsTheTextAsset() {
        Activity screen = Robolectric.buildActivity(LuanSantanaPortofolio.class).setup().get();
        String text = ((TextView) screen.findViewById(R.id.text)).getText().toString();
        assertTrue(text.startsWith("Portfolio\n\nThis app gathers"));
    }

    @Test
    public void privacyLoadsThePrivacyAddress() {
        Activity screen = Robolectric.buildActivity(LuanSantanaPrivacy.class).setup().get();
        assertEquals(screen.getString(R.string.privacy), web(screen, R.id.cordview).getLastLoadedUrl());
    }
}
