/*
 * Concrete binding that fills an episode row from an EpisodeUi. setItem and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock; if either bit is set, it copies title, lead, image, episode number and duration
 * from the item into the four views. Only the flag word is guarded by the lock, so each
 * read-modify-write of the bits happens as one step.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi;

public class EpisodePlaybackItemBindingImpl extends EpisodePlaybackItemBinding {

  /**
   * Both are null: there are no included layouts and no views looked up by id, so mapBindings
   * finds every view through its binding tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public EpisodePlaybackItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of bound views: index 0 is the root ConstraintLayout and indices 1 to 4 are
    // the image and the three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EpisodePlaybackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views, leaving each
    // view's tag free for other use.
    this.description.setTag(null);
    this.episodeInfo.setTag(null);
    this.episodeTitle.setTag(null);
    this.episodeView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views are filled even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything; plain assignment replaces any bits already pending
        // instead of adding to them.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, whether the item bit or the full-refresh bit, means executeBindings
        // still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is known here; any other id returns false and the value is ignored.
    if (BR.item == variableId) {
      setItem((EpisodeUi) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable EpisodeUi Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item as changed; the OR keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told before the rebind is requested, and the views change only when
    // executeBindings runs.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen in one locked step, so a setItem arriving while the views are
      // being bound sets fresh bits and is handled by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EpisodeUi item = mItem;

    java.lang.String title = null;
    int episodeNumber = 0;
    java.lang.String lead = null;
    int duration = 0;
    java.lang.String thumbnail = null;

    // Mask 0x3 covers both bits; for example, after construction and one setItem the flags are 0x2
    // | 0x1 = 0x3, and a single pass rebinds all four views.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item the locals keep their defaults, so both texts and the image are bound
        // from null and episodeInfo receives 0 and 0.
        if (item != null) {
          // read item.episodeNumber
          episodeNumber = item.getEpisodeNumber();
          // read item.title
          title = item.getTitle();
          // read item.image
          thumbnail = item.getImage();
          // read item.duration
          duration = item.getDuration();
          // read item.lead
          lead = item.getLead();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, lead);
      // Episode number and duration are combined into one text by the TextViewBinding adapter
      // rather than by a plain setText.
      TextViewBinding.bindEpisodeNumberAndDuration(this.episodeInfo, episodeNumber, duration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, title);
      ImageBinding.setSrc(this.episodeView, thumbnail);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
