/*
 * Implements the privacy_fragment binding: a FrameLayout root (slot 0) that includes
 * privacy_fragment_int (slot 1), stored as internalLayout. Unlike the options-dialog bindings, it
 * observes internalLayout as local field 0. A change reported for that field sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2. executeBindings reads neither bit and only runs the include's
 * pending work.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import pl.prilatro.obvolor.portal.R;

public class PrivacyFragmentBindingImpl extends PrivacyFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"privacy_fragment_int"},
                new int[]{ 1 },
                new int[]{R.layout.privacy_fragment_int});
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PrivacyFragmentBindingImpl(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PrivacyFragmentBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, internalLayout at index 0; the superclass constructor
        // stores slot 1 into it.
        super(bindingComponent, root, 1
                , (pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBinding) bindings[1]);
        // Placed after super because internalLayout is assigned only by the superclass
        // constructor.
        setContainedBinding(this.internalLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the full-invalidation bit; bit 0x1 is kept for changes reported
            // by internalLayout.
            mDirtyFlags = 0x2L;
        }
        internalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear, so the include then decides the
        // answer.
        if (internalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        internalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 (internalLayout) is the only one; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInternalLayout((pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInternalLayout(pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBinding InternalLayout, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. Any other fieldId is ignored and returns
        // false.
        switch (fieldId) {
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
        synchronized (this) {
            // Both bits are cleared unread, so whether 0x1 or 0x2 was set does not change what
            // runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(internalLayout);
    }
    /* flag mapping
        flag 0 (0x1L): internalLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
