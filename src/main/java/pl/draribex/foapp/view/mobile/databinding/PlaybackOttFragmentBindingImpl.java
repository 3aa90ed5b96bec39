/*
 * Concrete binding for the playback screen whose only binding work is setting the labels of the
 * two playback buttons. The constructor maps fifteen views, clears the tags of the root and both
 * buttons, and calls invalidateAll to set bit 0x1. executeBindings snapshots and clears the flags
 * under the object lock and, when 0x1 is set, passes both localized strings to
 * TextViewBinding.bindTextI18N. Every other view is handed to the base class untouched.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.LinearLayoutCompat;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.draribex.foapp.view.mobile.gui.views.VideoSplashView;
import pl.draribex.ixdador.ui.ControlsView;
import pl.draribex.ixdador.ui.SettingsView;
import pl.draribex.ixdador.ui.SubtitlesLayout;

public class PlaybackOttFragmentBindingImpl extends PlaybackOttFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Twelve views without expressions are found by id at indices 3 to 14; the root and the two
    // buttons, at 0 to 2, are found through binding tags because they carry bound text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.surfaceContainer, 3);
    sViewsWithIds.put(R.id.videoFrame, 4);
    sViewsWithIds.put(R.id.videoSurface, 5);
    sViewsWithIds.put(R.id.subtitles, 6);
    sViewsWithIds.put(R.id.controls, 7);
    sViewsWithIds.put(R.id.settings, 8);
    sViewsWithIds.put(R.id.buffering, 9);
    sViewsWithIds.put(R.id.askUserAboutBookmarkBackground, 10);
    sViewsWithIds.put(R.id.askUserAboutBookmark, 11);
    sViewsWithIds.put(R.id.prePlaybackBoard, 12);
    sViewsWithIds.put(R.id.bitrate, 13);
    sViewsWithIds.put(R.id.touchLayer, 14);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public PlaybackOttFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root, two tagged buttons and twelve id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private PlaybackOttFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices do not follow parameter order: for example, askUserAboutBookmark is slot 11 while
    // playFromBeginning is slot 1, so each cast must match its id entry in sViewsWithIds.
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[11]
        , (ImageView) bindings[10]
        , (TextView) bindings[13]
        , (ProgressBar) bindings[9]
        , (ControlsView) bindings[7]
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (VideoSplashView) bindings[12]
        , (SettingsView) bindings[8]
        , (SubtitlesLayout) bindings[6]
        , (FrameLayout) bindings[3]
        , (View) bindings[14]
        , (AspectRatioFrameLayout) bindings[4]
        , (SurfaceView) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the tagged views have their tags cleared; the id-mapped views keep theirs.
    this.playFromBeginning.setTag(null);
    this.playFromBookmark.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; setting it re-applies both button labels on the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, the constructor leaves the flags at 0x1, so the first pass sets both labels and
    // clears the flags to 0; later passes skip this block until invalidateAll runs again.
    if ((dirtyFlags & 0x1L) != 0) {

      // Each string is read from the button's own resources when the bind runs, so it comes from
      // that view's current configuration.
      TextViewBinding.bindTextI18N(this.playFromBeginning, this.playFromBeginning.getResources().getString(R.string.video_start_from_beginning));
      TextViewBinding.bindTextI18N(this.playFromBookmark, this.playFromBookmark.getResources().getString(R.string.video_start_from_bookmark));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
