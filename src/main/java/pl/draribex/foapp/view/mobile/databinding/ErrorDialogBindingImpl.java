/*
 * Concrete binding for the error dialog whose only binding work is setting the dismiss button's
 * label. The constructor maps six views, clears the tags of the root and the button, and calls
 * invalidateAll, which sets the single dirty bit 0x1. executeBindings takes and clears the bits
 * under the lock and, when 0x1 is set, passes the error_dialog_button string to
 * TextViewBinding.bindTextI18N.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import android.widget.Button;
import android.widget.TextView;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;

public class ErrorDialogBindingImpl extends ErrorDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The four text views carry no expressions, so they are found by id at indices 2 to 5; the
    // root and the button, at 0 and 1, are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorTitle, 2);
    sViewsWithIds.put(R.id.errorSubtitle, 3);
    sViewsWithIds.put(R.id.errorCode, 4);
    sViewsWithIds.put(R.id.errorTime, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ErrorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root at 0, button at 1 and the four id-mapped text views at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    // Only the views that carried binding tags have them cleared; the id-mapped text views keep
    // theirs.
    this.dismissButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in this binding; it requests the one static bind of the button
        // label.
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
    if ((dirtyFlags & 0x1L) != 0) {

      // The string is read from the button's own resources when the bind runs, so it comes from
      // that view's current configuration.
      TextViewBinding.bindTextI18N(this.dismissButton, this.dismissButton.getResources().getString(R.string.error_dialog_button));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
