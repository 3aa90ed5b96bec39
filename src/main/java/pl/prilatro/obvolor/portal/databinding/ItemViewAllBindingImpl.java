/*
 * Implements the item_view_all binding: it maps the layout's views into an array, assigns them to
 * the superclass fields, and sets the view-all text whenever bindings run with the dirty flag set.
 * There are no variables or observable fields, so the only source of new work is invalidateAll,
 * which the constructor calls once. mDirtyFlags is set under the instance lock in invalidateAll
 * and read and cleared under the same lock in executeBindings.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class ItemViewAllBindingImpl extends ItemViewAllBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only background (slot 2) and view_all_arrow (slot 3) are listed; slot 0 is the root and slot
    // 1, viewAllText, is not found through this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.view_all_arrow, 3);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to fields by index, not in field order: 2 to background, 3 to viewAllArrow, 1 to
    // viewAllText.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the mapping tag on viewAllText, the one child that receives a bound value.
    this.viewAllText.setTag(null);
    setRootTag(root);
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
      // Copying then zeroing inside the lock means an invalidateAll arriving during the binding
      // work leaves its flag for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll, or by the initial -1L, so the view_all string goes
    // through bindTextI18N on the first pass and again after each invalidation; a pass with no
    // flag set changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.viewAllText, viewAllText.getResources().getString(R.string.view_all));
    }
  }
}
