/*
 * Concrete binding for my_orders. The constructor maps the inflated tree into an array by slot,
 * passes the views to the parent constructor and requests a first rebind. The layout has no
 * bindable variables. A single dirty bit marks that the five label TextViews need their localized
 * strings, which executeBindings applies through TextViewBinding.bindTextI18N. invalidateAll sets
 * the bit and requests a rebind, and executeBindings clears it under the lock before writing, so
 * each invalidation writes the texts once.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public class MyOrdersBindingImpl extends MyOrdersBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_barrier, 6);
        sViewsWithIds.put(R.id.billing_history_bottom_separator, 7);
        sViewsWithIds.put(R.id.top_separator, 8);
        sViewsWithIds.put(R.id.form_outer_start, 9);
        sViewsWithIds.put(R.id.title_start, 10);
        sViewsWithIds.put(R.id.price_start_guideline, 11);
        sViewsWithIds.put(R.id.form_outer_end, 12);
        sViewsWithIds.put(R.id.close_button, 13);
        sViewsWithIds.put(R.id.orders, 14);
    }

    @NonNull
    private final FrameLayout mboundView0;

    // Starts with every bit set, so work counts as pending before invalidateAll runs;
    // invalidateAll then narrows it to bit 0x1.
    private long mDirtyFlags = -1L;

    public MyOrdersBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 15 is the array length, covering slots 0 through 14, and 14 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MyOrdersBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                                @NonNull final Object[] bindings) {
        // Slots must match the parent constructor's parameter order. For example, slot 5 becomes
        // label and slot 1 becomes validLabel, so a changed index binds the wrong view without any
        // error.
        super(bindingComponent, root, 0, (View) bindings[7], (android.widget.ImageView) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[12],
                (androidx.constraintlayout.widget.Guideline) bindings[9], (androidx.constraintlayout.widget.Barrier) bindings[6], (TextView) bindings[5], (TextView) bindings[4],
                (RecyclerView) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[11], (TextView) bindings[2],
                (androidx.constraintlayout.widget.Guideline) bindings[10], (View) bindings[8], (TextView) bindings[3], (TextView) bindings[1]);
        // Clears the tags set in the layout on every bound view; the root instead gets the binding
        // attached through setRootTag.
        this.label.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.totalLabel.setTag(null);
        this.validLabel.setTag(null);
        setRootTag(root);
        // Marks the labels dirty so that the first executeBindings pass fills them in.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this because flags may change on another thread while executeBindings reads
        // them.
        synchronized(this) {
                // Only bit 0x1 is used, and it covers all five labels at once.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and resets the flags under the lock, so an invalidate that arrives while the
            // texts are being written sets the bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is read from that view's own resources, so it follows the configuration
            // of the view's context.
            TextViewBinding.bindTextI18N(this.label, this.label.getResources().getString(R.string.orders_label));
            TextViewBinding.bindTextI18N(this.myLabel, this.myLabel.getResources().getString(R.string.my_label));
            TextViewBinding.bindTextI18N(this.titleLabel, this.titleLabel.getResources().getString(R.string.title_label));
            TextViewBinding.bindTextI18N(this.totalLabel, this.totalLabel.getResources().getString(R.string.total_label));
            TextViewBinding.bindTextI18N(this.validLabel, this.validLabel.getResources().getString(R.string.valid_label));
        }
    }
}
