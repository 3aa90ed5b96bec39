// Stand-in for Mux's com.mux.stats.sdk.core.model.CustomerVideoData (Mux SDK not served): the
// video values the project sets.
package com.mux.stats.sdk.core.model;

public class CustomerVideoData {
    private String videoId;
    private String videoTitle;
    private Long videoDuration;
    private String videoSourceUrl;
    private String videoCdn;
    private String videoStreamType;
    private Boolean videoIsLive;
    private String videoVariantId;
    private String videoVariantName;
    private String videoSeries;
    private String videoProducer;
    private String videoContentType;

    public void setVideoId(String v) { videoId = v; }
    public String getVideoId() { return videoId; }
    public void setVideoTitle(String v) { videoTitle = v; }
    public String getVideoTitle() { return videoTitle; }
    public void setVideoDuration(Long v) { videoDuration = v; }
    public Long getVideoDuration() { return videoDuration; }
    public void setVideoSourceUrl(String v) { videoSourceUrl = v; }
    public String getVideoSourceUrl() { return videoSourceUrl; }
    public void setVideoCdn(String v) { videoCdn = v; }
    public String getVideoCdn() { return videoCdn; }
    public void setVideoStreamType(String v) { videoStreamType = v; }
    public String getVideoStreamType() { return videoStreamType; }
    public void setVideoIsLive(Boolean v) { videoIsLive = v; }
    public Boolean getVideoIsLive() { return videoIsLive; }
    public void setVideoVariantId(String v) { videoVariantId = v; }
    public String getVideoVariantId() { return videoVariantId; }
    public void setVideoVariantName(String v) { videoVariantName = v; }
    public String getVideoVariantName() { return videoVariantName; }
    public void setVideoSeries(String v) { videoSeries = v; }
    public String getVideoSeries() { return videoSeries; }
    public void setVideoProducer(String v) { videoProducer = v; }
    public String getVideoProducer() { return videoProducer; }
    public void setVideoContentType(String v) { videoContentType = v; }
    public String getVideoContentType() { return videoContentType; }
}
