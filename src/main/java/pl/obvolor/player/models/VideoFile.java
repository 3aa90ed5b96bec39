package pl.obvolor.player.models;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain holder for what to play: URI, numeric type, optional id, headers, subtitles, start
 * position and session id. Every field is mutable and nothing is validated here.
 */
public class VideoFile {
  private Map<String, String> requestHeaders = null;

  /**
   * Source names are strings kept apart from the numeric TYPE_ values; this class never maps one
   * onto the other.
   */
  public static final String SOURCE_DASH = "DASH";
  public static final String SOURCE_DASH_HEVC = "DASH_HEVC";
  public static final String SOURCE_SS = "SS";
  public static final String SOURCE_SS_HEVC = "SS_HEVC";
  public static final String SOURCE_HLS = "HLS";
  public static final String SOURCE_HLS_HEVC = "HLS_HEVC";
  public static final String SOURCE_MP4 = "MP4";

  /**
   * Values for contentType. The constructors and setter accept any int, so a value outside 0..11
   * is stored as given.
   */
  public static final int TYPE_DASH = 0;
  public static final int TYPE_SS = 1;
  public static final int TYPE_HLS = 2;
  public static final int TYPE_MP4 = 3;
  public static final int TYPE_MP3 = 4;
  public static final int TYPE_M4A = 5;
  public static final int TYPE_WEBM = 6;
  public static final int TYPE_TS = 7;
  public static final int TYPE_AAC = 8;
  public static final int TYPE_SMIL = 9;
  public static final int TYPE_JSON = 10;
  public static final int TYPE_JSON_ARRAY = 11;

  private Uri contentUri;
  private int contentType;
  private String contentId;

  /**
   * With this option you link subtitles to video.
   */
  private List<Subtitle> subtitles;

  /**
   * Defaults to 0 when never set.
   */
  private int position;

  /**
   * Stays null unless set; no constructor fills it.
   */
  private Uri alternativeContentUri;

  private String videoSessionId;

  /**
   * contentId stays null with this constructor.
   */
  public VideoFile(Uri contentUri, int contentType) {
    this.contentUri = contentUri;
    this.contentType = contentType;
  }

  public VideoFile(Uri contentUri, int contentType, String contentId) {
    this.contentUri = contentUri;
    this.contentType = contentType;
    this.contentId = contentId;
  }

  public void setSubtitles(List<Subtitle> subtitles) {
    this.subtitles = subtitles;
  }

  /**
   * Never returns null, but when unset each call hands back a fresh empty list, so adding to it is
   * lost. A list that was set is returned as is, so changes to it show up here.
   */
  public List<Subtitle> getSubtitles() {
    return (subtitles == null) ? new ArrayList<Subtitle>() : subtitles;
  }

  /**
   * Returns content URI
   * @return uri
   */
  public Uri getContentUri() {
    return contentUri;
  }

  public void setContentUri(Uri uri) {
    this.contentUri = uri;
  }

  /**
   * Returns content alternative URI
   * @return uri
   */
  public Uri getAlternativeContentUri() {
    return alternativeContentUri;
  }

  public void setAlternativeContentUri(Uri uri) {
    this.alternativeContentUri = uri;
  }

  /**
   * Returns content type
   * @return content type
   */
  public int getContentType() {
    return contentType;
  }

  public void setContentType(int type) {
    this.contentType = type;
  }

  /**
   * Returns content ID
   * @return content ID
   */
  public String getContentId() {
    return contentId;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  /**
   * When content is hosted on protected server, we want to pass some
   * required headers. HashMap is a place to provide them.
   * @return headers
   */
  public Map<String, String> getRequestHeaders() {
    // Null unless set; callers must handle a missing map.
    return requestHeaders;
  }

  /**
   * When content is hosted on protected server, we want to pass some
   * required headers. HashMap is a place to provide them.
   * @param requestHeaders
   */
  public void setRequestHeaders(Map<String, String> requestHeaders) {
    this.requestHeaders = requestHeaders;
  }
  
  /**
   * @return position
   */
  public int getPosition() {
    return this.position;
  }

  /**
   * When want to set video position.
   * @param position
   */
  public void setPosition(int position) {
    this.position = position;
  }

  public void setVideoSessionId(String videoSessionId) {
    this.videoSessionId = videoSessionId;
  }

  public String getVideoSessionId() {
    return videoSessionId;
  }
}
