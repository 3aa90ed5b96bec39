/*
 * Supplies the concrete binding for under_maintenance_int. The constructor gathers the views, and
 * executeBindings writes three fixed string resources into two inner TextViews and the retry view.
 * Rebinding is driven by a dirty-flag word guarded by synchronized(this). invalidateAll sets bit
 * 0x1 and requests a rebind, executeBindings reads and clears the word, and hasPendingBindings
 * reports whether it is nonzero. No observable fields are tracked, so within this class only
 * invalidateAll marks the binding dirty again.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class UnderMaintenanceIntBindingImpl extends UnderMaintenanceIntBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final LoadingTransBinding mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public UnderMaintenanceIntBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects up to 5 views into an array indexed 0 to 4; with sIncludes and
        // sViewsWithIds null, views are found only through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnderMaintenanceIntBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (carbon.widget.TextView) bindings[3]
            );
        this.cover.setTag(null);
        // Slot 4 may be empty; when it holds a view, LoadingTransBinding.bind wraps it, otherwise
        // mboundView0 stays null.
        Object loadingView = bindings[4];
        this.mboundView0 = loadingView != null ? LoadingTransBinding.bind((View) loadingView) : null;
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.retry.setTag(null);
        // setRootTag stores this binding on the root view, so later lookups of the binding for
        // that view return this instance.
        setRootTag(root);
        // Sets the initial flag so the texts are applied on the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll arriving during the rest
            // of this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit this class sets, so the three texts are rewritten after each
        // invalidateAll and skipped when the flags are zero.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBinding.bindTextI18N(this.mboundView1, mboundView1.getResources().getString(R.string.under_maintenance1));
            TextViewBinding.bindTextI18N(this.mboundView2, mboundView2.getResources().getString(R.string.under_maintenance2));
            TextViewBinding.bindTextI18N(this.retry, retry.getResources().getString(R.string.maintenance_retry));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
