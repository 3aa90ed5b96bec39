/*
 * Concrete binding for the progress row. It maps only the root FrameLayout and stores a
 * ProgressLoader in setItem. No view reads the item, so executeBindings only clears the dirty
 * flags. hasPendingBindings reports true from the constructor's invalidateAll until that first
 * pass runs.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader;

public class HorizontalProgressItemBindingImpl extends HorizontalProgressItemBinding {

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
  private final FrameLayout mboundView0;

  public HorizontalProgressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: only the root view at index 0 is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private HorizontalProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; executeBindings does not test it, since it clears every
        // bit.
        mDirtyFlags = 0x2L;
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
    // Only the item variable id is accepted; any other id returns false and the value is dropped.
    if (BR.item == variableId) {
      setItem((ProgressLoader) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable ProgressLoader Item) {
    this.mItem = Item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to copy into views, a pass just resets the flags to 0, which makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
