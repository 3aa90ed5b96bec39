/*
 * Fills in the permission purpose dialog: the constructor gathers the four views once, and each
 * rebind puts the description text from a string resource. One dirty bit in mDirtyFlags links the
 * methods: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it under the object's lock before writing to the views. No variables or
 * observed fields exist, so within this class only invalidateAll sets the bit.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class ReadPhoneStatePermissionPurposeDialogBindingImpl extends ReadPhoneStatePermissionPurposeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the scroll container and the button are looked up by id, at slots 2 and 3; slot 0
        // (the root) and slot 1 (the description) are found by mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description_container, 2);
        sViewsWithIds.put(R.id.accepted_button, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ReadPhoneStatePermissionPurposeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, one slot for each view that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReadPhoneStatePermissionPurposeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            );
        // mapBindings found these views through their tags; once the views are held in fields, the
        // tags are reset to null.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call the description would stay empty until someone invalidated the
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding has, so setting it alone marks all of its
                // work as pending.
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
            // The layout declares no variables, so the value is ignored and true comes back for
            // every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields nothing is ever registered, so no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside the lock means an invalidateAll that lands after this
            // point sets the bit again and causes a later pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll the flags are 0x1, 0x1 & 0x1 is nonzero, and the text
        // is applied; a second call with nothing invalidated sees 0 and writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            // read description.getResources().getString(R.string.read_phone_permission_purpose_dialog_body)
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.description, description.getResources().getString(R.string.read_phone_permission_purpose_dialog_body));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
