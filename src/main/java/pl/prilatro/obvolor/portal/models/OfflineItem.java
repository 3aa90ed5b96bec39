/*
 * Holds everything kept about one offline download: the product, timestamps, download identifiers,
 * the playback source and DRM data, stream keys, subtitles and the selected video, audio and text
 * track data. The constructor sets only the product. Every other field starts as null, or 0 for
 * the two int durations, and is filled through its setter, so readers must expect nulls. Getters
 * return the stored references, so lists and the key-set array are shared with whoever calls them.
 * Two nested enums classify the item by download state and by kind.
 */
package pl.prilatro.obvolor.portal.models;

import androidx.media3.common.StreamKey;

import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTrack;
import com.ixdador.player.lib.offline2.model.Subtitles;

import java.util.List;

import org.threeten.bp.Instant;

public class OfflineItem {
    private Instant createdAt;
    private Instant firstPlayedAt;
    private Instant playedAt;
    private Instant downloadedAt;
    /**
     * Boxed, so it stays null until setDownloadId runs; toString prints it under the label dId.
     */
    private Integer downloadId;
    private ProductDetails product;
    private Integer seriesId;
    private Type type;
    private String image;
    private String logo;
    private String lrmId;
    private String galverexDownloadId;
    private Integer bitrate;
    private List<String> langs;
    private Long duration;
    /**
     * Primitive, so this and downloadLicenseDuration read 0 until set, unlike the boxed fields,
     * which start null.
     */
    private int offlineStartedAvailabilityDuration;
    private int downloadLicenseDuration;
    private OfflineItemStatus status;
    private String sourceUri;
    private String drmLicenseUri;
    /**
     * A boxed Byte array rather than byte[], so any element may be null. Converting it to a
     * primitive array means unboxing each element.
     */
    private Byte[] drmKeySetId;
    private String customCacheKey;
    private List<StreamKey> streamKeys;
    private List<Subtitles> subtitles;
    /**
     * Stored as exoTrackInfo but reached only through getVideoExoTrackInfo and
     * setVideoExoTrackInfo. The audio and text lists below hold the same track data type.
     */
    private DownloadableTrack.InStreamTrackData exoTrackInfo;
    private List<DownloadableTrack.InStreamTrackData> audioExoTrackInfos;
    private List<DownloadableTrack.InStreamTrackData> textExoTrackInfos;

    /**
     * A new item therefore has null status, type, ids and timestamps until the setters are called.
     */
    public OfflineItem(ProductDetails product) {
        this.product = product;
    }

    @Override
    public String toString() {
        // Prints only a subset: download id, created and played times, the two external ids and
        // status. Product, URIs, DRM data and track lists are left out.
        return "OfflineItem(dId=" + downloadId + ", createdAt=" + createdAt + ", playedAt=" + playedAt + ", lrmId="
                + lrmId + ", galverexDownloadId=" + galverexDownloadId + ", status=" + status + ")";
    }

    public Integer getDownloadId() {
        return downloadId;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public Instant getCreatedAt() {
        return createdAt;
    }

    public Instant getFirstPlayedAt() {
        return firstPlayedAt;
    }

    /**
     * The parameter is named playedAt, but this writes firstPlayedAt and leaves the playedAt field
     * untouched; setPlayedAt changes that one.
     */
    public void setFirstPlayedAt(Instant playedAt) {
        this.firstPlayedAt = playedAt;
    }

    public Instant getPlayedAt() {
        return playedAt;
    }

    public Instant getDownloadedAt() {
        return downloadedAt;
    }

    public Type getType() {
        return type;
    }

    public ProductDetails getProduct() {
        return product;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getLrmId() {
        return lrmId;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public List<String> getLangs() {
        return langs;
    }

    public Long getDuration() {
        return duration;
    }

    public int getOfflineStartedAvailabilityDuration() {
        return offlineStartedAvailabilityDuration;
    }

    /**
     * Replaces the product passed to the constructor. A null argument is stored as is, after which
     * getProduct returns null.
     */
    public void setProduct(ProductDetails product) {
        this.product = product;
    }

    public DownloadableTrack.InStreamTrackData getVideoExoTrackInfo() {
        return exoTrackInfo;
    }

    public void setVideoExoTrackInfo(DownloadableTrack.InStreamTrackData mediaTrack) {
        this.exoTrackInfo = mediaTrack;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    /**
     * Returns the stored array itself, so a caller's element writes show up in this item.
     */
    public Byte[] getDrmKeySetId() {
        return drmKeySetId;
    }

    public String getCustomCacheKey() {
        return customCacheKey;
    }

    public List<StreamKey> getStreamKeys() {
        return streamKeys;
    }

    public List<Subtitles> getSubtitles() {
        return subtitles;
    }

    public int getDownloadLicenseDuration() {
        return downloadLicenseDuration;
    }

    public OfflineItemStatus getStatus() {
        return status;
    }

    public void setDownloadId(Integer downloadId) {
        this.downloadId = downloadId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setCreatedAt(Instant createdAt) {
        this.createdAt = createdAt;
    }

    public void setPlayedAt(Instant playedAt) {
        this.playedAt = playedAt;
    }

    public void setDownloadedAt(Instant downloadedAt) {
        this.downloadedAt = downloadedAt;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLrmId(String lrmId) {
        this.lrmId = lrmId;
    }

    public String getGalverexDownloadId() {
        return galverexDownloadId;
    }

    public void setGalverexDownloadId(String galverexDownloadId) {
        this.galverexDownloadId = galverexDownloadId;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setLangs(List<String> langs) {
        this.langs = langs;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setOfflineStartedAvailabilityDuration(int offlineStartedAvailabilityDuration) {
        this.offlineStartedAvailabilityDuration = offlineStartedAvailabilityDuration;
    }

    public void setDownloadLicenseDuration(int downloadLicenseDuration) {
        this.downloadLicenseDuration = downloadLicenseDuration;
    }

    public void setStatus(OfflineItemStatus status) {
        this.status = status;
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
    }

    public void setDrmLicenseUri(String drmLicenseUri) {
        this.drmLicenseUri = drmLicenseUri;
    }

    public void setDrmKeySetId(Byte[] drmKeySetId) {
        this.drmKeySetId = drmKeySetId;
    }

    public void setCustomCacheKey(String customCacheKey) {
        this.customCacheKey = customCacheKey;
    }

    public void setStreamKeys(List<StreamKey> streamKeys) {
        this.streamKeys = streamKeys;
    }

    public void setSubtitles(List<Subtitles> subtitles) {
        this.subtitles = subtitles;
    }

    public void setAudioExoTrackInfos(List<DownloadableTrack.InStreamTrackData> audioExoTrackInfos) {
        this.audioExoTrackInfos = audioExoTrackInfos;
    }

    public void setTextExoTrackInfos(List<DownloadableTrack.InStreamTrackData> textExoTrackInfos) {
        this.textExoTrackInfos = textExoTrackInfos;
    }

    public List<DownloadableTrack.InStreamTrackData> getAudioExoTrackInfos() {
        return audioExoTrackInfos;
    }

    public List<DownloadableTrack.InStreamTrackData> getTextExoTrackInfos() {
        return textExoTrackInfos;
    }

    /**
     * Declaration order fixes each constant's ordinal() and compareTo result, so inserting or
     * reordering constants changes any value stored or compared by ordinal.
     */
    public enum OfflineItemStatus {
        Waiting,
        Downloading,
        Paused,
        Downloaded,
        Failed,
        PendingRemove
    }

    /**
     * Set only through setType, independently of the product, so nothing here keeps it consistent
     * with ProductDetails.isMovie.
     */
    public enum Type {
        Serial,
        Movie,
        Episode
    }
}
