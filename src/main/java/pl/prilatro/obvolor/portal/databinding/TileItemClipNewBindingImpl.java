/*
 * Binds a Product to the clip tile. The public constructor gathers the layout's views into eight
 * slots, and the private one hands them to the parent and schedules a full bind. setItem stores
 * the item and sets a dirty bit. executeBindings takes and clears the bits under the object's lock
 * and writes only the item's title into the title view, leaving the other six views to callers.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;

public class TileItemClipNewBindingImpl extends TileItemClipNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are slots in the bindings array; slot 0 is the root and slot 1 the tagged title.
    sViewsWithIds.put(R.id.imageProgress, 2);
    sViewsWithIds.put(R.id.duration, 3);
    sViewsWithIds.put(R.id.comingSoon, 4);
    sViewsWithIds.put(R.id.secondTitle, 5);
    sViewsWithIds.put(R.id.badge_view, 6);
    sViewsWithIds.put(R.id.cover, 7);
  }

  // Dirty flags: 0x1 = item changed, 0x2 = full rebind requested.
  private long mDirtyFlags = -1;

  public TileItemClipNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: root, title, and the six views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * These slot indices must agree with sViewsWithIds. A mismatch puts the wrong view in a field or
   * throws ClassCastException.
   */
  private TileItemClipNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BadgeView) bindings[6]
        , (TextView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (ImageProgressView) bindings[2]
        , (TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // The tags are reset once mapBindings has already placed these views in their slots.
    this.cover.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Flag 0x2 makes the first executeBindings write the title even while no item has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    // Only variable id 6 is handled. Any other id returns false, so the caller knows nothing was
    // set.
    if (6 == variableId) {
      setItem((Product) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Product Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags under the lock means a setItem that arrives during this
      // pass sets a new bit and triggers another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTitle = null;
    Product item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemTitle = item.getTitle();
        }
    }
    // Example: after setItem(p) the flags are 0x1, so 0x1 & 0x3 is nonzero and the title gets
    // p.getTitle(); if the item is null, the title is given null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
