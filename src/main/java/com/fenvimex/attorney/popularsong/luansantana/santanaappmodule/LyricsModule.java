/*
 * Immutable pair, fixed by the constructor, of a song title and the asset path its lyrics are read
 * from. Both getters return the stored strings.
 */
package com.fenvimex.attorney.popularsong.luansantana.santanaappmodule;

/**
 * One song of the lyrics list: its title and the path of its lyrics asset.
 */
public class LyricsModule {
    private String title;
    private String lyricurl;

    public LyricsModule(String title, String lyricurl) {
        this.title = title;
        this.lyricurl = lyricurl;
    }

    public String getTitle() {
        return title;
    }

    public String getLyricurl() {
        return lyricurl;
    }
}
