/*
 * Shared constants, which are implicitly public static final as interface fields: a supported API
 * version split into a major and a minor number, a date-time pattern string, upper-case codes
 * naming content and playback types, and two media type names.
 */
package pl.prilatro.obvolor.portal.contract;

public interface Protocol {
    int SupportedApiVersionMajor = 386;
    int SupportedApiVersionMinor = 0;

    String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    String TYPE_LIVE = "LIVE";
    String TYPE_RECORDING = "RECORDING";
    String TYPE_MOVIE = "MOVIE";
    String TYPE_PROGRAMME = "PROGRAMME";
    String TYPE_EPISODE = "EPISODE";
    String TYPE_TRAILER = "TRAILER";
    String TYPE_CATCHUP = "CATCHUP";
    String TYPE_VOD = "VOD";
    String TYPE_TVOD = "TVOD";
    String TYPE_DOWNLOAD= "DOWNLOAD";
    String TYPE_OFFLINE = "OFFLINE";

    String MEDIA_TYPE_VIDEO = "videos";
    String MEDIA_TYPE_AUDIO = "audios";
}
