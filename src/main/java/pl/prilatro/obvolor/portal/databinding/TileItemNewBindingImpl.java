/*
 * Binds a Product to the product tile. The public constructor maps the layout into eight view
 * slots, and the private constructor stores them through the parent and queues a full bind.
 * setItem saves the item and sets bit 0x1. executeBindings atomically takes and clears the flags
 * and sets only the title text from the item. hasPendingBindings, invalidateAll and setItem all
 * use the same lock on this object.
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

public class TileItemNewBindingImpl extends TileItemNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are slots in the bindings array; slot 0 is the root and slot 1 the tagged title.
    sViewsWithIds.put(R.id.imageProgress, 2);
    sViewsWithIds.put(R.id.comingSoon, 3);
    sViewsWithIds.put(R.id.secondTitle, 4);
    sViewsWithIds.put(R.id.info, 5);
    sViewsWithIds.put(R.id.badge_view, 6);
    sViewsWithIds.put(R.id.cover, 7);
  }

  // Dirty flags: 0x1 = item changed, 0x2 = full rebind requested.
  private long mDirtyFlags = -1;

  public TileItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: root, title, and the six views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Each index must match its slot in sViewsWithIds. A wrong index assigns the wrong view or
   * throws ClassCastException.
   */
  private TileItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BadgeView) bindings[6]
        , (TextView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (ImageProgressView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Resets these views' tags once mapBindings has put them in their slots.
    this.cover.setTag(null);
    this.title.setTag(null);
    // Links this binding to the root view, so the library can return it again for that view.
    setRootTag(root);
    // Sets flag 0x2 and schedules a pass, so the title is written on the first bind even with no
    // item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; any pending 0x1 is covered, because 0x2 alone already rewrites
        // the title.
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
    // Variable id 6 goes to setItem and must hold a Product, or the cast throws
    // ClassCastException. Other ids return false.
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock lets a concurrent setItem set a fresh bit,
      // which leads to another pass.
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
    // Example: a fresh binding has flags 0x2, so 0x2 & 0x3 is nonzero and the title is set to null
    // until an item arrives. After setItem(p), flag 0x1 sets it to p.getTitle().
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
