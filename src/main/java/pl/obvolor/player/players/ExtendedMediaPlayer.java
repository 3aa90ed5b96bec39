/*
 * Adapts the platform MediaPlayer to CustomPlayer, and also acts as its own MediaPlayerControl for
 * a MediaController. Preparation needs both a data source, set when setPlayOptions reaches
 * onVideoFile, and a display surface from setSurface. Both paths call startPrepare, so whichever
 * arrives second triggers the synchronous prepare. MediaPlayer callbacks are forwarded to
 * coreListener, stateListener and infoListener. Quality, bitrate, position and live methods return
 * empty or zero values.
 */
package pl.obvolor.player.players;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.widget.MediaController;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.obvolor.player.models.VideoFile;
import pl.obvolor.player.players.interfaces.InfoListener;

public class ExtendedMediaPlayer extends CustomPlayer implements MediaPlayer.OnBufferingUpdateListener,
  MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
  MediaPlayer.OnErrorListener, MediaController.MediaPlayerControl, MediaPlayer.OnInfoListener,
  MediaPlayer.OnSeekCompleteListener {

  private MediaPlayer mMediaPlayer;
  private InfoListener infoListener;
  /**
   * Set to true on the first setSurface, after which every later call returns at once.
   */
  private boolean surfaceCreated = false;

  /**
   * Lets getDuration and getCurrentPosition return 0 instead of querying a released player; a
   * successful prepare sets it back to false.
   */
  private boolean isReleased = false;

  public ExtendedMediaPlayer() {
    mMediaPlayer = new MediaPlayer();
    mMediaPlayer.setScreenOnWhilePlaying(true);

    mMediaPlayer.setOnBufferingUpdateListener(this);
    mMediaPlayer.setOnCompletionListener(this);
    mMediaPlayer.setOnPreparedListener(this);
    mMediaPlayer.setOnVideoSizeChangedListener(this);
    mMediaPlayer.setOnErrorListener(this);
    mMediaPlayer.setOnInfoListener(this);
    mMediaPlayer.setOnSeekCompleteListener(this);

    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    // With this assignment, getPlayerControl, and so seekTo(long), routes to this class's own
    // control methods.
    playerControl = this;
  }

  @Override
  public void prepare() {
  }

  @Override
  public void release() {
    if (mMediaPlayer != null) {
      mMediaPlayer.release();
      isReleased = true;
    }
  }

  @Override
  public void seekTo(long l) {
    // Seeks only while playing, otherwise the request is dropped. The cast keeps the low 32 bits,
    // so a value above Integer.MAX_VALUE milliseconds wraps.
    if (getPlayerControl().isPlaying()) {
      getPlayerControl().seekTo((int) l);
    }
  }

  @Override
  public long getPosition() {
    return 0;
  }

  @Override
  public long getPresentationTimeOffset() {
    return 0;
  }

  @Override
  public Integer getBitrate() {
    return null;
  }

  @Override
  public void seekLive() {

  }

  @Override
  public void seekLiveTo(float liveLatency) {

  }

  @Override
  public void seekLiveWithEdgeLatency(long liveLatency) {

  }

  @Override
  public void seekLiveToPosition(long position) {

  }

  @Override
  protected void onVideoFile(VideoFile videoFile) {
    try {
      // The content URI is passed as a string; an IOException from this call or from prepare goes
      // to coreListener.
      mMediaPlayer.setDataSource(videoFile.getContentUri().toString());
      startPrepare();
    } catch (IOException e) {
      coreListener.onError(e);
    }
  }

  @Override
  public void onVideoQualityChoosen(int index) {

  }

  @Override
  public List<MediaFormat> getVideoQualityList() {
    return new ArrayList<MediaFormat>();
  }

  @Override
  public List<MediaFormat> getSubtitleList() {
    return new ArrayList<MediaFormat>();
  }

  @Override
  public void setInfoListener(InfoListener infoListener) {
    this.infoListener = infoListener;
  }

  @Override
  public void stop() {
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
    }
  }

  private void startPrepare() {
    // Example: setPlayOptions arriving first finds surface null and surfaceCreated false, so
    // nothing happens until setSurface sets the flag and calls this again.
    if ((surface != null || surfaceCreated) && (playOptions == null || (playOptions != null && playOptions.getVideoFile() != null))) {
      try {
        // This prepare is synchronous, so onPrepared and stateListener.onPlayerPrepared can run
        // before it returns.
        mMediaPlayer.prepare();
        isReleased = false;
      } catch (IOException e) {
        coreListener.onError(e);
      } catch (IllegalStateException e) {
        //no need to log this
      }
    }
  }

  @Override
  public void setSurface(SurfaceHolder holder, boolean resize) {
    // Only the first holder is attached to the player.
    if (surfaceCreated) {
      return ;
    }
    super.setSurface(holder, resize);

    if (mMediaPlayer != null) {
      mMediaPlayer.setDisplay(holder);
    }
    surfaceCreated = true;
    startPrepare();
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    //not need to log buffering event
    infoListener.onBufferingUpdate(percent);
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // Completion is reported as a stopped player in the ended state.
    coreListener.onStateChanged(false, ExoPlayer.STATE_ENDED);
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    stateListener.onPlayerPrepared();
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    // The ratio uses float division, so 1920x1080 gives about 1.78; a zero height gives Infinity
    // or NaN rather than an exception.
    coreListener.onVideoSizeChanged(width, height, (float) width / height);
  }

  @Override
  public void onSeekComplete(MediaPlayer mp) {
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    coreListener.onError(new Exception("onError " + what + " " + extra));
    // Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion and
    // coreListener also receives STATE_ENDED.
    return false;
  }

  @Override
  public int getBufferPercentage() {
    return 0;
  }

  @Override
  public boolean canSeekForward() {
    return true;

  }

  @Override
  public boolean canSeekBackward() {
    return true;
  }

  @Override
  public boolean canPause() {
    return true;
  }

  @Override
  public void start() {
    mMediaPlayer.start();
  }

  @Override
  public void pause() {
    mMediaPlayer.pause();
  }

  @Override
  public int getDuration() {
    if (mMediaPlayer != null && !isReleased) {
      return mMediaPlayer.getDuration();
    } else {
      return 0;
    }
  }

  @Override
  public int getCurrentPosition() {
    if (mMediaPlayer != null && !isReleased) {
      return mMediaPlayer.getCurrentPosition();
    } else {
      return 0;
    }
  }

  @Override
  public void seekTo(int pos) {
    mMediaPlayer.seekTo(pos);
  }

  @Override
  public boolean isPlaying() {
    return mMediaPlayer.isPlaying();
  }

  @Override
  public int getAudioSessionId() {
    return 0;
  }

  @Override
  public boolean onInfo(MediaPlayer mp, int what, int extra) {
    infoListener.onInfo(what, extra);
    // Returning false leaves the info event marked as unhandled after it is forwarded.
    return false;
  }
}
