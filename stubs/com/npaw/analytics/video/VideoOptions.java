// Stand-in for the NPAW plugin's com.npaw.analytics.video.VideoOptions: the content fields the
// project sets. A Java bean, as Kotlin callers use both isLive = ... and setLive(...).
package com.npaw.analytics.video;

public class VideoOptions {
    public String contentId;
    public String contentTitle;
    public String contentTvShow;
    public String contentCdn;
    public String contentType;
    public Double contentDuration;
    public String contentResource;
    public String contentChannel;
    public String program;
    public String contentGenre;
    public String contentSaga;
    public String contentEpisodeTitle;
    public String contentSeason;
    public String contentPlaybackType;
    public String contentLanguage;
    public String contentSubtitles;
    public String contentDrm;
    public String contentCustomDimension1;
    public String contentCustomDimension2;
    public String contentCustomDimension3;
    public String contentCustomDimension4;
    public String contentCustomDimension5;
    public String contentCustomDimension6;
    public String contentCustomDimension7;
    public String contentCustomDimension8;
    public String contentCustomDimension9;
    public String contentCustomDimension10;
    private boolean live;

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
