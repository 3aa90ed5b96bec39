/*
 * Wraps the options dialog: a FrameLayout root in binding slot 0 that includes
 * offline_options_dialog_int, whose binding sits in slot 1. The outer binding declares no
 * variables or observed fields, so its only state is one dirty bit. Invalidation, pending-binding
 * checks, the lifecycle owner and execution are each passed on to the included binding.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import pl.prilatro.obvolor.portal.R;

public class OfflineOptionsDialogBindingImpl extends OfflineOptionsDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Include table sized for the 2 binding slots: the view in slot 0 holds one include of
        // offline_options_dialog_int, whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"offline_options_dialog_int"},
                new int[]{ 1 },
                new int[]{R.layout.offline_options_dialog_int});
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @androidx.annotation.Nullable
    private final pl.prilatro.obvolor.portal.databinding.OfflineOptionsDialogIntBinding mboundView01;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 0, the
     * single "rebind needed" flag.
     */
    private long mDirtyFlags = -1L;

    public OfflineOptionsDialogBindingImpl(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root into 2 slots: index 0 is the root FrameLayout and index 1 is the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OfflineOptionsDialogBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        this.mboundView01 = (pl.prilatro.obvolor.portal.databinding.OfflineOptionsDialogIntBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Must come last: invalidateAll dereferences mboundView01, so both slots have to be
        // assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first; the include is asked only when that flag
            // is clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared here; the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, because nothing of its own is bound; the only
            // effect is running the include's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
}
