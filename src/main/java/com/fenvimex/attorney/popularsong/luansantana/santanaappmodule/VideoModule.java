/*
 * Immutable record of one playlist entry, fixed by the constructor: a thumbnail url, a title for
 * the row, and in url_video the bare video id the player is given.
 */
package com.fenvimex.attorney.popularsong.luansantana.santanaappmodule;

/**
 * One video of a playlist: thumbnail url, title and the video id the player loads.
 */
public class VideoModule {
    private String img_video;
    private String txt_video;
    private String url_video;

    public VideoModule(String img_video, String txt_video, String url_video) {
        this.img_video = img_video;
        this.txt_video = txt_video;
        this.url_video = url_video;
    }

    public String getImg_video() {
        return img_video;
    }

    public String getTxt_video() {
        return txt_video;
    }

    public String getUrl_video() {
        return url_video;
    }
}
