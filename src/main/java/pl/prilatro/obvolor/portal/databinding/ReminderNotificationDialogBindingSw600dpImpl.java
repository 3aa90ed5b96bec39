/*
 * Fills in the other variant of the reminder notification dialog, in which the only button is
 * exposed as acceptedButton and closeButton stays null. The constructor takes four views from
 * mapBindings, clears their tags and marks the binding dirty. executeBindings then writes the
 * title, the description and the close label, the label onto acceptedButton. As in the sibling
 * class, one dirty bit, guarded by this object's lock, ties invalidateAll, hasPendingBindings and
 * executeBindings together.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class ReminderNotificationDialogBindingSw600dpImpl extends ReminderNotificationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; slot 0 is the root, 1 the title, 2 the description and 3 the
        // button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ReminderNotificationDialogBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each view listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReminderNotificationDialogBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 3 button becomes acceptedButton, and closeButton receives null.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find these views are cleared once the views are held in fields.
        this.acceptedButton.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first rebind writes the title, description and button label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so this one value covers everything executeBindings
                // does.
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
        // There are no variables, so every id gets true and the value goes unused.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot taken and cleared in one locked step keeps invalidations that arrive
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The button label comes from R.string.notification_dialog_close, the same string the
        // sibling variant puts on closeButton.
        if ((dirtyFlags & 0x1L) != 0) {

            // read acceptedButton.getResources().getString(R.string.notification_dialog_close)
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.acceptedButton, acceptedButton.getResources().getString(R.string.notification_dialog_close));
            // read description.getResources().getString(R.string.notification_dialog_description)
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.description, description.getResources().getString(R.string.notification_dialog_description));
            // read title.getResources().getString(R.string.notification_dialog_title)
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.title, title.getResources().getString(R.string.notification_dialog_title));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
