/*
 * Abstract base for playback backends: it holds the listeners, the surface holder, the play
 * options and an event logger that subclasses read and call. setPlayOptions is the entry point for
 * content, since it stores the options and then hands their video file to the subclass hook
 * onVideoFile. The core lifecycle (prepare, stop, release, seeking, position, bitrate and live
 * seeking) is abstract. Track, caption, live-window and background methods have inert defaults
 * that a subclass overrides only if its engine supports them.
 */
package pl.obvolor.player.players;

import android.view.SurfaceHolder;
import android.widget.MediaController;

import com.google.android.exoplayer.MediaFormat;

import java.util.ArrayList;
import java.util.List;

import pl.obvolor.player.ObvoLorSubtitlesLayout;
import pl.obvolor.player.models.Subtitle;
import pl.obvolor.player.models.VideoFile;
import pl.obvolor.player.players.interfaces.CoreListener;
import pl.obvolor.player.players.interfaces.Id3MetadataListener;
import pl.obvolor.player.players.interfaces.InfoListener;
import pl.obvolor.player.players.interfaces.InternalErrorListener;
import pl.obvolor.player.players.interfaces.StateListener;
import pl.obvolor.player.players.interfaces.TextListener;
import pl.obvolor.player.utils.PlayOptions;
import pl.obvolor.player.utils.PlayerEventLogger;

public abstract class CustomPlayer {

  /**
   * ExtendedMediaPlayer calls this directly for load errors, completion and video size changes.
   */
  public CoreListener coreListener;
  protected Id3MetadataListener id3MetadataListener;
  protected TextListener textListener;

  protected InternalErrorListener internalErrorListener;
  protected StateListener stateListener;

  /**
   * Stays null until a subclass assigns its control object; getPlayerControl returns whatever is
   * stored here.
   */
  protected MediaController.MediaPlayerControl playerControl;
  /**
   * Stays null until setSurface is called; subclasses may check it to decide whether preparation
   * can start.
   */
  protected SurfaceHolder surface = null;

  protected PlayOptions playOptions;

  private PlayerEventLogger logger;

  public PlayerEventLogger getLogger() {
    return logger;
  }

  public void setLogger(PlayerEventLogger logger) {
    this.logger = logger;
  }

  public void setPlayOptions(PlayOptions playOptions) {
    this.playOptions = playOptions;
    // The options are stored before the hook runs, so the subclass can read playOptions during
    // onVideoFile; a null argument throws here because getVideoFile is called on it.
    onVideoFile(playOptions.getVideoFile());
  }

  public MediaController.MediaPlayerControl getPlayerControl() {
    return playerControl;
  }

  /**
   * Called only from setPlayOptions, with the video file from the options just stored.
   */
  protected abstract void onVideoFile(VideoFile videoFile);
  public abstract void onVideoQualityChoosen(int index);

  public abstract List<MediaFormat> getVideoQualityList();
  public abstract List<MediaFormat> getSubtitleList();
  public abstract void setInfoListener(InfoListener listener);

  public void setCoreListener(CoreListener coreListener) {
    this.coreListener = coreListener;
  }

  public void setInternalErrorListener(InternalErrorListener listener) {
    internalErrorListener = listener;
  }

  public void setTextListener(TextListener listener) {
    textListener = listener;
  }

  public void setMetadataListener(Id3MetadataListener id3MetadataListener) {
    this.id3MetadataListener = id3MetadataListener;
  }

  public void setStateListener(StateListener stateListener) {
    this.stateListener = stateListener;
  }

  public abstract void prepare();

  public void setSurface(SurfaceHolder holder, boolean resize) {
    // The base class only records the holder; the resize flag is ignored here.
    surface = holder;
  }

  public abstract void stop();
  public abstract void release();
  public abstract void seekTo(long l);

  public abstract long getPosition();

  /**
   * These defaults report no autoplay, no background mode, no captions and empty track lists.
   */
  public boolean getPlayWhenReady() {
    return false;
  }
  public void playWhenReady() {
  }
  public void playWhenReady(boolean b) {
  }
  public boolean getBackgrounded() {
    return false;
  }
  public void setBackgrounded(boolean b) {
  }
  public ObvoLorSubtitlesLayout getCaptionListener() {
    return null;
  }
  public void setCaptionListener(ObvoLorSubtitlesLayout obvoLorSubtitlesLayout) {
  }
  public List<Subtitle> getSubtitles() {
    return new ArrayList<Subtitle>();
  }
  public void setTextTrack(int i) {
  }
  public int getTextTrack() {
    // -1 means no text track is selected; getAudioTrack uses the same value.
    return -1;
  }

  public List<String> getAudioTracks() {
    return new ArrayList<String>();
  }
  public int getAudioTrack() {
    return -1;
  }

  public void setAudioTrack(int i) {
  }

  public abstract Integer getBitrate();
  public int getSelectedVideoQuality() {
    return 0;
  }

  public long getLiveWindow() {
    return -1;
  }

  public float getLivePosition() {
    return 0;
  }

  public abstract long getPresentationTimeOffset();

  public long getAvailabilityStartTime() {
    return 0;
  }

  public boolean isLive() {
    // By default a player reports itself as live while isLiveMode stays false, so callers reading
    // both get different answers unless a subclass overrides them.
    return true;
  }

  public boolean isLiveMode() { return false; }

  public abstract void seekLive();
  public abstract void seekLiveTo(float liveLatency);
  public abstract void seekLiveWithEdgeLatency(long liveLatency);
  public abstract void seekLiveToPosition(long position);
}
