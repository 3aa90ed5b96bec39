/*
 * Shows a Product's title in the category_item card. mapBindings fills a 3-slot array: the
 * CardView root in slot 0, the title view in slot 1 and the image, found by ID, in slot 2.
 * setItem, directly or through setVariable with ID 6, stores the item, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings clears the flags and, when either bit
 * was set, copies the item's title into the title view, or null when there is no item.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;

public class CategoryItemBindingImpl extends CategoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds
  ;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image is found by ID; the root and title take slots 0 and 1 through their tags.
    sViewsWithIds.put(R.id.categoryImage, 2);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are needed: the highest slot, 2, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    // The root card is kept here because the parent class has no field for it.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops a pending 0x1. No update is lost, because executeBindings tests both
        // bits with the same 0x3 mask.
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
    // 6 is the variable ID this binding uses for item; setItem notifies with the same number.
    if (6 == variableId) {
      setItem((Product) variable);
    }
    else {
      // Any other ID returns false, so a caller can tell the value was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Product Item) {
    // The field is written before the flag is set, so the bind pass triggered by the flag reads
    // the new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of property 6 are told of the change before the rebind is scheduled.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The item is read once, after the flags are cleared. A setItem arriving later sets 0x1 again
    // and gets its own pass.
    Product item = mItem;
    java.lang.String itemTitle = null;

    // The mask 0x3 covers an item change (0x1) and a full invalidation (0x2); for example, a flag
    // value of 0x2 after construction still reads the title.
    if ((dirtyFlags & 0x3L) != 0) {



        // With no item, itemTitle stays null and the text view is set to null, which clears any
        // earlier title.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
        }
    }
    // This uses the same mask as the read above, so setText runs exactly when the title was
    // computed.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
