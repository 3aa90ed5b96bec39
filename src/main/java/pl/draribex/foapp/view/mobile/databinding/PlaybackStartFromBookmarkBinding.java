/*
 * Declares the binding for the start-from-bookmark dialog in
 * R.layout.playback_start_from_bookmark. It exposes no views and holds three bindable values: the
 * StartFromBookmarkDialog referenced as f, a background image URI and the bookmark time in
 * seconds. A subclass implements their setters to mark state dirty and update the layout's views.
 * Instances come from inflate or bind, using the default component when none is given.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog;

public abstract class PlaybackStartFromBookmarkBinding extends ViewDataBinding {
  /**
   * The dialog object whose methods the subclass's button clicks call. It is null until setF is
   * called.
   */
  @Bindable
  protected StartFromBookmarkDialog mF;

  /**
   * Image source that the subclass passes to the background ImageView. It is null until set.
   */
  @Bindable
  protected String mBgImgUri;

  /**
   * A primitive int, so it reads 0 until setBookmarkTimeSec is called and cannot hold null.
   */
  @Bindable
  protected int mBookmarkTimeSec;

  /**
   * This layout exposes no view fields, so only the standard arguments are passed to the base
   * class.
   */
  protected PlaybackStartFromBookmarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setF(@Nullable StartFromBookmarkDialog f);

  @Nullable
  public StartFromBookmarkDialog getF() {
    return mF;
  }

  public abstract void setBgImgUri(@Nullable String BgImgUri);

  @Nullable
  public String getBgImgUri() {
    return mBgImgUri;
  }

  public abstract void setBookmarkTimeSec(int BookmarkTimeSec);

  public int getBookmarkTimeSec() {
    return mBookmarkTimeSec;
  }

  @NonNull
  public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout. With attachToRoot false, the parent only supplies layout
    // parameters.
    return ViewDataBinding.<PlaybackStartFromBookmarkBinding>inflateInternal(inflater, R.layout.playback_start_from_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root is detached.
    return ViewDataBinding.<PlaybackStartFromBookmarkBinding>inflateInternal(inflater, R.layout.playback_start_from_bookmark, null, false, component);
  }

  public static PlaybackStartFromBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackStartFromBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast assumes the view was inflated from
    // playback_start_from_bookmark.
    return (PlaybackStartFromBookmarkBinding)bind(component, view, R.layout.playback_start_from_bookmark);
  }
}
