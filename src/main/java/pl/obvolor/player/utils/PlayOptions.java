/*
 * Carries per-playback settings: the video, timeshift window, bitrate caps, buffer sizes, session
 * id, local storage data and decoder flags. Instances come from Builder, whose build passes itself
 * to the private constructor that copies its values across; a few setters change values
 * afterwards. The root-check and hardware-decoding flags are static, so each build, and
 * overrideHardwareDecoding, sets them for the whole process. copy makes a new instance by a Gson
 * round trip, with Uri values written as strings and parsed back.
 */
package pl.obvolor.player.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonPrimitive;

import pl.obvolor.player.models.VideoFile;

public class PlayOptions {

    private VideoFile videoFile;
    private boolean hasTimeshift;
    private boolean withStartWindow;
    /**
     * Null means no start was given; Builder.withTimeshiftStart sets hasTimeshift when it is
     * non-null.
     */
    private Long timeshiftStart;
    /**
     * In microseconds, converted once in the builder.
     */
    private long timeshiftDuration;
    private Long maxBitrate;
    private Long manifestMaxBitrate;
    /**
     * Final, so these two keep the builder's values for the object's life; no setter exists for
     * either.
     */
    private final boolean adaptiveSeek;
    private final boolean withTimberLog;
    private Integer minBufferMs;
    private Integer minRebufferMs;
    private String videoSessionId;
    private String[] localFileStorage;
    private String localContentId;
    private String audioTrackCode;
    private Long postponeAdaptation;
    /**
     * Static, so shared by every instance and overwritten by each build. Gson skips static fields,
     * so toJson and copy do not carry them.
     */
    private static boolean checkRoot;
    private static boolean hardwareDecoding;
    private boolean noAutoDecoderControl;

    public String getAudioTrackCode() {
        return audioTrackCode;
    }

    public void setAudioTrackCode(String audioTrackCode){
        this.audioTrackCode = audioTrackCode;
    }

    public static boolean isHardwareDecoding() {
        return hardwareDecoding;
    }

    public static boolean isCheckRootEnabled() {
        return checkRoot;
    }

    public boolean isWithTimberLog() {
        return withTimberLog;
    }

    public boolean isAdaptiveSeek() {
        return adaptiveSeek;
    }

    public Long getMaxBitrate() {
        return maxBitrate;
    }

    public Integer getMinBufferMs() {
        return minBufferMs;
    }

    public Integer getMinRebufferMs() {
        return minRebufferMs;
    }

    public Long getManifestMaxBitrate() {
        return manifestMaxBitrate;
    }

    public String[] getLocalFileStorage() {
        return localFileStorage;
    }

    public String getLocalContentId() {
        return localContentId;
    }

    public boolean isNoAutoDecoderControl() {
        return noAutoDecoderControl;
    }

    public void setWithStartWindow(boolean withStartWindow) {
        this.withStartWindow = withStartWindow;
    }

    /**
     * Unlike the builder's withTimeshiftStart, this setter leaves hasTimeshift as it is.
     */
    public void setTimeshiftStart(Long timeshiftStart) {
        this.timeshiftStart = timeshiftStart;
    }

    public boolean isWithStartWindow() {
        return withStartWindow;
    }

    public PlayOptions withVideoFile(VideoFile videoFile) {
        // Replaces the video in place; the method returns this same object, not a new one.
        this.videoFile = videoFile;

        return this;
    }

    public VideoFile getVideoFile() {
        return videoFile;
    }

    public boolean hasTimeshift() {
        return hasTimeshift;
    }

    public long getTimeshiftDurationUs() {
        // In microseconds: withTimeshiftDuration(30, MINUTES) gives 1,800,000,000, and the value
        // is 0 when no duration was set.
        return timeshiftDuration;
    }

    public Long getTimeshiftStart() {
        return timeshiftStart;
    }

    private PlayOptions(Builder builder) {
        this.videoFile = builder.videoFile;
        this.hasTimeshift = builder.hasTimeshift;
        this.timeshiftDuration = builder.timeshiftDuration;
        this.timeshiftStart = builder.timeshiftStart;
        this.withStartWindow = builder.withStartWindow;
        this.maxBitrate = builder.maxBitrate;
        this.manifestMaxBitrate = builder.manifestMaxBitrate;
        this.adaptiveSeek = builder.adaptiveSeek;
        this.videoSessionId = builder.videoSessionId;
        this.withTimberLog = builder.withTimberLog;
        // These write the static fields through the instance, so the most recently built object
        // decides the value every instance sees.
        this.checkRoot = builder.checkRoot;
        this.hardwareDecoding = builder.hardwareDecoding;
        this.minBufferMs = builder.minBufferMs;
        this.minRebufferMs = builder.minRebufferMs;
        this.localFileStorage = builder.localFileStorage;
        this.localContentId = builder.localContentId;
        this.audioTrackCode = builder.audioTrackCode;
        this.noAutoDecoderControl = builder.noAutoDecoderControl;
        this.postponeAdaptation = builder.postponeAdaptation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean hasVideoSessionId() {
        // False for both null and the empty string.
        return !TextUtils.isEmpty(videoSessionId);
    }

    public String getVideoSessionId() {
        return videoSessionId;
    }

    @Override
    public String toString() {
        // Lists only the video, timeshift and session fields; the rest are left out.
        return "PlayOptions{" +
                "videoFile=" + videoFile +
                ", hasTimeshift=" + hasTimeshift +
                ", timeshiftDuration=" + timeshiftDuration +
                ", timeshiftStart=" + timeshiftStart +
                ", videoSessionId=" + videoSessionId +
                '}';
    }

    public void overrideHardwareDecoding(boolean hardwareDecoding) {
        // Though called on an instance, it changes the static flag seen by every PlayOptions.
        PlayOptions.hardwareDecoding = hardwareDecoding;
    }

    public Long getPostponeAdaptation(){
        return postponeAdaptation;
    }

    public PlayOptions copy() {
        // Builds a separate object from JSON, so nested values such as the video are new objects
        // rather than shared references. The static flags stay as they are because they are
        // neither written nor read.
        return fromJson(this.toJson());
    }

    private static Gson getGson() {
        // Builds a new Gson per call with the Uri adapters. Uri is abstract, so Gson could not
        // create one by reflection, and the deserializer rebuilds it with Uri.parse instead.
        return new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriSerializer())
                .registerTypeAdapter(Uri.class, new UriDeserializer())
                .create();
    }

    public String toJson() {
        return getGson().toJson(this);
    }

    public static PlayOptions fromJson(String jsonString) {
        return getGson().fromJson(jsonString, PlayOptions.class);
    }

    /**
     * Starts from defaults: hardware decoding on, audio track code "POL", other flags false and
     * the nullable numbers null, meaning not set.
     */
    public static final class Builder {
        private boolean hasTimeshift = false;
        private long timeshiftDuration = 0;
        private Long timeshiftStart = null;
        private Long timeshiftStartDate = null;
        private VideoFile videoFile = null;
        private boolean withStartWindow = false;
        private Long maxBitrate = null;
        private boolean adaptiveSeek = false;
        private boolean withTimberLog = false;
        private String videoSessionId = null;
        private boolean checkRoot = false;
        private boolean hardwareDecoding = true;
        private Integer minBufferMs;
        private Integer minRebufferMs;
        private String[] localFileStorage;
        private String localContentId;
        private Long manifestMaxBitrate;
        private String audioTrackCode = "POL";
        private boolean noAutoDecoderControl;
        private Long postponeAdaptation;

        private Builder() {
        }

        public Builder withAudioTrackCode(String audioTrackCode){
            this.audioTrackCode = audioTrackCode;

            return this;
        }

        public Builder withLocalFileStorage(String[] localFileStorage) {
            this.localFileStorage = localFileStorage;

            return this;
        }

        public Builder withLocalContentId(String localContentId) {
            this.localContentId = localContentId;

            return this;
        }

        public Builder withRootCheck(boolean checkRoot) {
            this.checkRoot = checkRoot;

            return this;
        }

        public Builder withHardwareDecoding(boolean hardwareDecoding) {
            this.hardwareDecoding = hardwareDecoding;

            return this;
        }

        public Builder withMinBufferMs(Integer minBufferMs) {
            this.minBufferMs = minBufferMs;

            return this;
        }

        public Builder withMinRebufferMs(Integer minRebufferMs) {
            this.minRebufferMs = minRebufferMs;

            return this;
        }

        public Builder withTimberLog(boolean withTimberLog) {
            this.withTimberLog = withTimberLog;

            return this;
        }

        public Builder withAdaptiveSeek(boolean adaptiveSeek) {
            this.adaptiveSeek = adaptiveSeek;

            return this;
        }

        public Builder withMaxBitrate(Long maxBitrate) {
            this.maxBitrate = maxBitrate;

            return this;
        }

        public Builder withManifestMaxBitrate(Long maxBitrate) {
            this.manifestMaxBitrate = maxBitrate;

            return this;
        }

        public Builder withStartWindow(boolean withStartWindow) {
            this.withStartWindow = withStartWindow;

            return this;
        }

        public Builder withHasTimeshift(boolean hasTimeshift) {
            this.hasTimeshift = hasTimeshift;

            return this;
        }

        public Builder withVideoSessionId(String videoSessionId) {
            this.videoSessionId = videoSessionId;

            return this;
        }

        public Builder withTimeshiftStart(Long timeshiftStart) {
            // A non-null start turns hasTimeshift on, but null does not turn it off. A later
            // withHasTimeshift(false) does turn it off, so the order of these two calls matters.
            this.timeshiftStart = timeshiftStart;

            if (timeshiftStart != null){
                this.hasTimeshift = true;
            }

            return this;
        }

        public Builder withTimeshiftStartDate(Long timeshiftStartDate) {
            this.timeshiftStartDate = timeshiftStartDate;

            return this;
        }

        public Builder withTimeshiftDuration(long duration, TimeUnit timeUnit) {
            // TimeUnit.toMicros saturates instead of overflowing, so a duration beyond
            // Long.MAX_VALUE microseconds becomes Long.MAX_VALUE.
            this.timeshiftDuration = timeUnit.toMicros(duration);

            return this;
        }

        public PlayOptions build() {
            // Each call gives a new object but also overwrites the static root-check and
            // hardware-decoding flags. The localFileStorage array is stored by reference, not
            // copied, so later changes to it show in built objects.
            return new PlayOptions(this);
        }

        public Builder withVideoFile(VideoFile videoFile) {
            this.videoFile = videoFile;

            return this;
        }

        public Builder withNoAutoDecoderControl(boolean noAutoDecoderControl) {
            this.noAutoDecoderControl = noAutoDecoderControl;

            return this;
        }

        public Builder withPostponeAdaptation(Long postponeAdaptation){
            this.postponeAdaptation = postponeAdaptation;

            return this;
        }
    }

    static class UriSerializer implements JsonSerializer<Uri> {
        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes a Uri as its string form, which UriDeserializer parses back.
            return new JsonPrimitive(src.toString());
        }
    }

    static class UriDeserializer implements JsonDeserializer<Uri> {
        @Override
        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // getAsString needs a JSON string or other primitive; an object or array makes it
            // throw.
            return Uri.parse(json.getAsString());
        }
    }
}
