/*
 * Binds a layout whose root FrameLayout includes privacy_fragment_int, and keeps that included
 * binding as internalLayout. Invalidation, the lifecycle owner and pending-binding checks are all
 * passed down to it. The included binding is registered as local field 0, so its field-0 changes
 * reach onChangeInternalLayout and set dirty bit 0, while invalidateAll sets bit 1. Dirty flags
 * start as all ones, so the binding counts as pending until executeBindings first clears them and
 * has the included binding run its own bindings.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrivacyFragmentBindingSw600dpImpl extends PrivacyFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two mapped slots: the view at index 0, the root frame, holds the include named
        // privacy_fragment_int, and that include's binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"privacy_fragment_int"},
            new int[] {1},
            new int[] {pl.prilatro.obvolor.portal.R.layout.privacy_fragment_int});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public PrivacyFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrivacyFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setContainedBinding then fills with the
        // included binding.
        super(bindingComponent, root, 1
            , (pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBinding) bindings[1]
            );
        // Must run after super has assigned internalLayout; without it, the included binding's
        // changes would not be reported to onFieldChange.
        setContainedBinding(this.internalLayout);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 rather than OR-ing it, which drops any pending bit 0, since a full
                // pass covers the included layout anyway.
                mDirtyFlags = 0x2L;
        }
        internalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (internalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        internalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInternalLayout((pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInternalLayout(pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBinding InternalLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and returns true; any other id leaves the flags unchanged
            // and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change it raises during its
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(internalLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): internalLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
