/*
 * Immutable holder for one album row, with all four values fixed by the constructor. Because
 * thumbnail is an int, the cover is passed as a resource id rather than as an image.
 */
package com.fenvimex.attorney.popularsong.luansantana.santanaappmodule;

/**
 * One album row: its name, how many songs it has, its cover drawable and its place in the list.
 */
public class AlbumModule {
    private String name;
    private int numOfSongs;
    private int thumbnail;
    private int position;

    public AlbumModule(String name, int numOfSongs, int thumbnail, int position) {
        this.name = name;
        this.numOfSongs = numOfSongs;
        this.thumbnail = thumbnail;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getNumOfSongs() {
        return numOfSongs;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
