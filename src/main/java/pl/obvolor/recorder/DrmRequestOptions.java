/*
 * Holds the inputs for a DRM key request: the playlist URL, an optional playlist position, the
 * video session id, the license timeout and the request headers. Instances come only from the
 * nested Builder, either fresh through builder() or pre-filled from an existing instance through
 * buildUpon(). Header maps are copied when they enter the builder, so later changes to the
 * caller's map do not reach the built options.
 */
package pl.obvolor.recorder;

import java.util.HashMap;
import java.util.Map;

public class DrmRequestOptions {

    /**
     * Builder is an inner, non-static class and needs an enclosing instance, so an empty options
     * object is created only to host it; every field therefore starts as null, and bitrate as 0.
     */
    public static Builder builder() {
        return new DrmRequestOptions().buildUpon();
    }

    private String playlistUrl;
    private Integer playlistPosition;
    private String videoSessionId;
    /**
     * Null means no timeout was given; this is the only field with a public setter, so it can
     * still change after build().
     */
    private Long licenseTimeout;
    private Map<String, String> requestHeaders;

    public String getVideoSessionId() {
        return videoSessionId;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public Integer getPlaylistPosition() {
        return playlistPosition;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public Long getLicenseTimeout() {
        return licenseTimeout;
    }

    public void setLicenseTimeout(Long licenseTimeout) {
        this.licenseTimeout = licenseTimeout;
    }

    private DrmRequestOptions() {
    }

    /**
     * Copies all five stored fields into a new builder; the header map is copied so edits made
     * through the builder do not change this instance, and null headers stay null.
     */
    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.playlistUrl = this.playlistUrl;
        builder.playlistPosition = this.playlistPosition;
        if (this.requestHeaders != null) {
            builder.requestHeaders = new HashMap<>(this.requestHeaders);
        }
        builder.videoSessionId = videoSessionId;
        builder.licenseTimeout = licenseTimeout;
        return builder;
    }

    public class Builder {
        private String playlistUrl;
        private Integer playlistPosition;
        private Map<String, String> requestHeaders;
        private String videoSessionId;
        private int bitrate;
        private Long licenseTimeout;

        private Builder() {
        }

        public Builder playlistUrl(String playlistUrl) {
            this.playlistUrl = playlistUrl;
            return this;
        }

        public Builder playlistPosition(Integer playlistPosition) {
            this.playlistPosition = playlistPosition;
            return this;
        }

        public Builder bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /**
         * Null clears any headers set earlier; otherwise the map is copied, so later edits by the
         * caller do not change the result.
         */
        public Builder requestHeaders(Map<String, String> headers) {
            if (headers == null) {
                this.requestHeaders = null;
            } else {
                this.requestHeaders = new HashMap<>(headers);
            }
            return this;
        }

        public Builder videoSessionId(String videoSessionId) {
            this.videoSessionId = videoSessionId;
            return this;
        }

        /**
         * Each call returns a new instance; the header map passed on is the builder's own copy and
         * is not copied again here.
         */
        public DrmRequestOptions build() {
            DrmRequestOptions options = new DrmRequestOptions();
            options.playlistUrl = this.playlistUrl;
            options.playlistPosition = this.playlistPosition;
            options.requestHeaders = this.requestHeaders;
            options.videoSessionId = this.videoSessionId;
            options.licenseTimeout = this.licenseTimeout;
            return options;
        }

        public Builder licenseTimeout(Long licenseTimeout) {
            this.licenseTimeout = licenseTimeout;
            return this;
        }
    }
}
