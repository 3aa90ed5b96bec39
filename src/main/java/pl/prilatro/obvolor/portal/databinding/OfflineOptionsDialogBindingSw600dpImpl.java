/*
 * Wires the options dialog the same way as OfflineOptionsDialogBindingImpl, field for field. A
 * FrameLayout root in slot 0 includes offline_options_dialog_int in slot 1. One dirty bit is the
 * only local state, and invalidation, pending checks, lifecycle owner and execution are forwarded
 * to that included binding.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import pl.prilatro.obvolor.portal.R;

public class OfflineOptionsDialogBindingSw600dpImpl extends OfflineOptionsDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Declares one include of offline_options_dialog_int, taken from the view in slot 0 and
        // stored as binding slot 1, across 2 slots.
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
     * All bits are set until the constructor's invalidateAll replaces them with bit 0.
     */
    private long mDirtyFlags = -1L;

    public OfflineOptionsDialogBindingSw600dpImpl(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 2 slots: the FrameLayout root at 0 and the included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OfflineOptionsDialogBindingSw600dpImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (pl.prilatro.obvolor.portal.databinding.OfflineOptionsDialogIntBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Called after both fields are set, because invalidateAll uses mboundView01.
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
            // Returns early on this binding's own flag; only otherwise does the include decide the
            // answer.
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
        // The include gets the same owner, so anything lifecycle-aware inside it follows this
        // dialog.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // There are no variables to store; every id is answered with true and the value is
        // dropped.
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
            // Clears the bit unread and then flushes the included binding, which does the actual
            // text work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
}
