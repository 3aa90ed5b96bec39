/*
 * Implements the item_view_all_round binding: the public constructor maps the layout into a
 * five-slot array, the private one assigns the slots to the superclass fields, and executeBindings
 * later sets the view-all text. With no variables or observable fields, work is queued only by
 * invalidateAll, which the constructor calls once. mDirtyFlags links invalidateAll,
 * hasPendingBindings and executeBindings and is touched only under the instance lock.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import pl.prilatro.obvolor.portal.R;

public class ItemViewAllRoundBindingImpl extends ItemViewAllRoundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots: 0 root FrameLayout, 1 viewAllText (not listed here), 2 view, 3 background, 4
    // imageView, which gives the size 5 passed to mapBindings.
    sViewsWithIds.put(R.id.view, 2);
    sViewsWithIds.put(R.id.background, 3);
    sViewsWithIds.put(R.id.imageView, 4);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout mboundView0;

  public ItemViewAllRoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemViewAllRoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to its field's type; slot 3 must hold a carbon ImageView or this cast
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only viewAllText gets its tag cleared, being the one child with a bound value.
    this.viewAllText.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so the first executeBindings pass fills in the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a concurrent invalidateAll is kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True on the first pass and after every invalidateAll; otherwise the text is left as it is.
    if ((dirtyFlags & 0x1L) != 0) {
      pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.viewAllText, viewAllText.getResources().getString(R.string.view_all));
    }
  }
}
