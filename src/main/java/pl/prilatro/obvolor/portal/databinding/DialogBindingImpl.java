/*
 * Binds the dialog layout's root and keeps the dirty-flag bookkeeping the base class expects, with
 * no expression to evaluate. The constructor maps the tree, tags the root and calls invalidateAll,
 * which schedules a pass. executeBindings then only clears mDirtyFlags, and hasPendingBindings
 * answers true until that pass has run.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.prilatro.obvolor.portal.R;

/**
 * Concrete binding of the plain dialog layout: the root only, with nothing bound.
 */
public class DialogBindingImpl extends DialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A binding array of size 1 holds just the root at slot 0; with both tables null, no child
        // view is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the mapping step read; setRootTag then stores this binding on
        // the root so DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass, so a new binding counts as pending until
        // executeBindings clears mDirtyFlags.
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
        // the layout declares no variables
        return true;
    }

    /**
     * The super constructor was given a local field count of 0, so nothing is observed and no
     * callback can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing is bound by expression in this layout
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
