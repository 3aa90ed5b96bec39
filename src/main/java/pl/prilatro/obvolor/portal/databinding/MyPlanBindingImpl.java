/*
 * Concrete binding for my_plan. The constructor maps the inflated tree into an array by slot,
 * passes the views to the parent constructor and requests a first rebind. The layout has no
 * bindable variables. One dirty bit marks that four static labels need their localized strings,
 * which executeBindings applies through TextViewBinding.bindTextI18N. The plan-name, email and
 * phone TextViews get no text here. invalidateAll sets the bit, and executeBindings clears it
 * under the lock before writing.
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

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public class MyPlanBindingImpl extends MyPlanBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.form_outer_start, 6);
        sViewsWithIds.put(R.id.form_outer_end, 7);
        sViewsWithIds.put(R.id.form_internal_start, 8);
        sViewsWithIds.put(R.id.form_internal_end, 9);
        sViewsWithIds.put(R.id.top_separator, 10);
        sViewsWithIds.put(R.id.subscription_email, 11);
        sViewsWithIds.put(R.id.subscription_phone, 12);
        sViewsWithIds.put(R.id.subscription_plan_separator, 13);
        sViewsWithIds.put(R.id.current_plan_name, 14);
        sViewsWithIds.put(R.id.future_plan_name, 15);
    }

    @NonNull
    private final FrameLayout mboundView0;

    // Starts with every bit set, so a rebind counts as pending even before invalidateAll narrows
    // it to bit 0x1.
    private long mDirtyFlags = -1L;

    public MyPlanBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 16 is the array length, covering slots 0 through 15, and 15 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MyPlanBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                              @NonNull final Object[] bindings) {
        // Follows the MyPlanBinding parameter order. For example, slot 1 becomes myLabel, slot 4
        // planDetails, slot 2 planLabel and slot 3 subscriptionTitle, so changing an index
        // silently binds a different view.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5], (TextView) bindings[14],
                (androidx.constraintlayout.widget.Guideline) bindings[9], (androidx.constraintlayout.widget.Guideline) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[6],
                (TextView) bindings[15], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[11], (TextView) bindings[12], (View) bindings[13], (TextView) bindings[3],
                (View) bindings[10]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags set in the layout on the bound views; the root gets the binding through
        // setRootTag instead.
        this.mboundView0.setTag(null);
        this.myLabel.setTag(null);
        this.planDetails.setTag(null);
        this.planLabel.setTag(null);
        this.subscriptionTitle.setTag(null);
        setRootTag(root);
        // Marks the labels dirty so that the first executeBindings pass fills them in.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this because flags may change on another thread while executeBindings reads
        // them.
        synchronized(this) {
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
            // texts are written sets the bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string comes from that view's own resources, so it follows the configuration of
            // the view's context.
            TextViewBinding.bindTextI18N(this.myLabel, this.myLabel.getResources().getString(R.string.my_label));
            TextViewBinding.bindTextI18N(this.planDetails, this.planDetails.getResources().getString(R.string.plan_details));
            TextViewBinding.bindTextI18N(this.planLabel, this.planLabel.getResources().getString(R.string.plan_label));
            TextViewBinding.bindTextI18N(this.subscriptionTitle, this.subscriptionTitle.getResources().getString(R.string.subscription_label));
        }
    }
}
