/*
 * Holds player settings that travel as JSON. deserialize parses them with the shared Gson from
 * ToStringHelper, and serialize writes them back through the same helper. The nested Timeshift and
 * VideoSession objects are read through null-tolerant helper methods. Those helpers return fixed
 * fallbacks (0, null or -1) when the nested object is missing, so callers never touch a null
 * nested object directly. Apart from the timeshift duration and start, and the session id and time
 * left, the remaining fields are plain values with getters and setters.
 */
package pl.prilatro.obvolor.portal.models;

import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.utils.ToStringHelper;

public class PlayerConfiguration {

    /**
     * Boxed, so it is null when never set or absent from the parsed JSON, which is distinct from
     * false.
     */
    private Boolean hardwareDecoding;
    private int displayRating;
    private VideoSession videoSession;
    private boolean npvrAvailable;
    /**
     * Null when there is no timeshift; isTimeshift, getTimeshiftDuration and getTimeshiftStart all
     * read through this one reference.
     */
    private Timeshift timeshift;
    private int introStartTime;
    private int introFinishTime;
    private int creditsTime;
    private Tracking tracking;
    private int downloadStartedAvailabilityDuration;
    private int downloadLicenseDuration;

    /**
     * Falls back to 0 when there is no timeshift, so 0 cannot tell a missing window from a
     * zero-length one; call isTimeshift first when that matters.
     */
    public int getTimeshiftDuration() {
        return (this.timeshift != null ? this.timeshift.dvrWindow : 0);
    }

    /**
     * Returns null both when there is no timeshift and when the timeshift has no start.
     */
    public Instant getTimeshiftStart() {
        return (this.timeshift != null ? this.timeshift.start : null);
    }

    public boolean isTimeshift() {
        return timeshift != null;
    }

    public Boolean getHardwareDecoding() {
        return hardwareDecoding;
    }

    public void setHardwareDecoding(Boolean hardwareDecoding) {
        this.hardwareDecoding = hardwareDecoding;
    }

    public int getDisplayRating() {
        return displayRating;
    }

    public void setDisplayRating(int displayRating) {
        this.displayRating = displayRating;
    }

    public VideoSession getVideoSession() {
        return videoSession;
    }

    public void setVideoSession(VideoSession videoSession) {
        this.videoSession = videoSession;
    }

    public boolean isNpvrAvailable() {
        return npvrAvailable;
    }

    public void setNpvrAvailable(boolean npvrAvailable) {
        this.npvrAvailable = npvrAvailable;
    }

    public Timeshift getTimeshift() {
        return timeshift;
    }

    public void setTimeshift(Timeshift timeshift) {
        this.timeshift = timeshift;
    }

    public int getIntroStartTime() {
        return introStartTime;
    }

    public void setIntroStartTime(int introStartTime) {
        this.introStartTime = introStartTime;
    }

    public int getIntroFinishTime() {
        return introFinishTime;
    }

    public void setIntroFinishTime(int introFinishTime) {
        this.introFinishTime = introFinishTime;
    }

    public int getCreditsTime() {
        return creditsTime;
    }

    public void setCreditsTime(int creditsTime) {
        this.creditsTime = creditsTime;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public int getDownloadStartedAvailabilityDuration() {
        return downloadStartedAvailabilityDuration;
    }

    public void setDownloadStartedAvailabilityDuration(int downloadStartedAvailabilityDuration) {
        this.downloadStartedAvailabilityDuration = downloadStartedAvailabilityDuration;
    }

    public int getDownloadLicenseDuration() {
        return downloadLicenseDuration;
    }

    public void setDownloadLicenseDuration(int downloadLicenseDuration) {
        this.downloadLicenseDuration = downloadLicenseDuration;
    }

    @Override
    public String toString() {
        return "PlayerConfiguration{" +
                "hardwareDecoding=" + hardwareDecoding +
                ", displayRating=" + displayRating +
                ", videoSession=" + videoSession +
                ", npvrAvailable=" + npvrAvailable +
                ", timeshift=" + timeshift +
                ", introStartTime=" + introStartTime +
                ", introFinishTime=" + introFinishTime +
                ", creditsTime=" + creditsTime +
                ", tracking=" + tracking +
                ", downloadStartedAvailabilityDuration=" + downloadStartedAvailabilityDuration +
                ", downloadLicenseDuration=" + downloadLicenseDuration +
                '}';
    }

    /**
     * Counterpart of serialize below. Any field missing from the JSON keeps its default: null for
     * objects, 0 or false for primitives.
     */
    public static PlayerConfiguration deserialize(String value) {
        return ToStringHelper.getGson().fromJson(value, PlayerConfiguration.class);
    }

    /**
     * Returns null for a missing session and also for a session without an id; callers cannot tell
     * these apart from the result.
     */
    public String getVideoSessionId() {
        if (videoSession == null) {
            return null;
        }
        return videoSession.getVideoSessionId();
    }

    /**
     * Uses -1 as the no-session marker; otherwise it returns whatever the session reports.
     */
    public long getVideoSessionTimeLeft() {
        return (videoSession == null ? -1 : videoSession.getSessionTimeLeft());
    }

    public String serialize() {
        return ToStringHelper.toJson(this);
    }

    /**
     * A non-static inner class with a private constructor. Nothing in this class creates one, so
     * its start and dvrWindow are filled by deserialize. dvrWindow is the value
     * getTimeshiftDuration returns.
     */
    class Timeshift {
        Instant start;
        int dvrWindow;

        private Timeshift() {
        }
    }

    /**
     * Has getters only. till and now are primitive longs that read 0 when absent, while
     * prolongInterval and errorInterruptTime are boxed and read null.
     */
    public class VideoSession {
        private String videoSessionId;
        private Integer prolongInterval;
        private long till;
        private long now;
        private String prolongUrl;
        private Integer errorInterruptTime;

        public long getNow() {
            return now;
        }

        public long getTill() {
            return till;
        }

        public String getProlongUrl() {
            return prolongUrl;
        }

        public String getVideoSessionId() {
            return videoSessionId;
        }

        public Integer getProlongInterval() {
            return prolongInterval;
        }

        public Integer getErrorInterruptTime() {
            return errorInterruptTime;
        }

        public long getSessionTimeLeft() {
            return 0;
        }
    }
}
