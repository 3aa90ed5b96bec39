/*
 * Connects the channel_card views to the fields of ChannelCardBinding. mapBindings fills a 5-slot
 * array, and the constructor passes the four found views in the parent's parameter order. Nothing
 * is bound from data, so executeBindings only clears the dirty flags that invalidateAll set.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;

public class ChannelCardBindingImpl extends ChannelCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root is slot 0; IDs fill slots 1 to 4 to match the array size of 5.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.logoOverlay, 2);
    sViewsWithIds.put(R.id.badgeView, 3);
    sViewsWithIds.put(R.id.cover, 4);
  }

  public ChannelCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count, the highest slot, 4, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ChannelCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots and parameters differ in order: the badge comes from slot 3, the cover from 4, the
    // image from 1 and the logo from 2.
    super(bindingComponent, root, 0
        , (BadgeView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.cover.setTag(null);
    setRootTag(root);
    // This sets flag 0x1, so hasPendingBindings returns true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x1 is the only flag.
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
    // No observable fields are registered, so nothing outside marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock makes hasPendingBindings return false afterwards; no view is
    // changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
