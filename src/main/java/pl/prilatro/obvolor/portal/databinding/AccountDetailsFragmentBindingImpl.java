/*
 * Concrete binding for account_details_fragment. It collects the layout's views into one array,
 * hands them to the parent's fields, and then fills five labels from string resources. Work is
 * driven by mDirtyFlags. The constructor calls invalidateAll, which sets bit 0 and requests a
 * rebind. executeBindings later takes and clears the flags under the object lock, and if bit 0 was
 * set it passes each text through TextViewBinding.bindTextI18N. No variables or observable fields
 * are bound, so after the first pass the texts are applied again only after another invalidateAll.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class AccountDetailsFragmentBindingImpl extends AccountDetailsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID, each with its slot in the bindings array. Slots 0 to 5 are absent
        // here because they hold the root and the five text views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.form_outer_start, 7);
        sViewsWithIds.put(R.id.form_outer_end, 8);
        sViewsWithIds.put(R.id.form_internal_start, 9);
        sViewsWithIds.put(R.id.form_internal_end, 10);
        sViewsWithIds.put(R.id.top_separator, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.email, 13);
        sViewsWithIds.put(R.id.phone, 14);
        sViewsWithIds.put(R.id.separator2, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the highest slot used is 15 (separator2), so the slots run from
        // 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bindings[6] becomes
        // closeButton, bindings[13] email and bindings[3] emailTitle. The leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            );
        this.emailTitle.setTag(null);
        this.forgetMe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneTitle.setTag(null);
        this.subscriptionTitle.setTag(null);
        this.title.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll comes last so that every
        // field, including mboundView0, is assigned before a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, so plain assignment is enough. It also replaces the
                // all-ones value the field starts with, which marks the object dirty even before
                // this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or any invalidateAll until executeBindings has
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and true is returned whatever id and value are passed.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so an invalidateAll arriving during
        // binding sets bit 0 again for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x1, the mask yields 1, and the five
        // texts are set. A second call with no invalidateAll in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is read from the target view's own resources, so that view's context
            // configuration decides which translation is passed to bindTextI18N.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.emailTitle, this.emailTitle.getResources().getString(R.string.forget_me_email_title_label_text));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.forgetMe, this.forgetMe.getResources().getString(R.string.forget_me_button_label_text));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.phoneTitle, this.phoneTitle.getResources().getString(R.string.forget_me_phone_title_label_text));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.subscriptionTitle, this.subscriptionTitle.getResources().getString(R.string.forget_me_subscription_label_text));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.title, this.title.getResources().getString(R.string.forget_me_title_label_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
