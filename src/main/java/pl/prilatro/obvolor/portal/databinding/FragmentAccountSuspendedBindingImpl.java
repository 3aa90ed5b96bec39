/*
 * Connects the account-suspended layout to its views and sets the text of the info label and the
 * two buttons. The constructor maps eight slots: slots 0 to 3 come from view tags and slots 4 to 7
 * from the id table. It passes seven views to the base class and then schedules a rebind.
 * executeBindings consumes the one dirty bit under the lock and writes three localised strings
 * through TextViewBinding.bindTextI18N. The error title label gets no text here.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.prilatro.obvolor.portal.R;

public class FragmentAccountSuspendedBindingImpl extends FragmentAccountSuspendedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 cover views that carry an id but no binding expression; the highest slot,
        // 7, gives the array size of 8 below.
        sViewsWithIds.put(R.id.form_outer_start, 4);
        sViewsWithIds.put(R.id.form_outer_end, 5);
        sViewsWithIds.put(R.id.error_title_label, 6);
        sViewsWithIds.put(R.id.top_separator, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAccountSuspendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 entries: slots 0 to 7 as mapped above and below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSuspendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: error title 6, form end 5, form start 4,
        // info label 1, log-out button 2, partners button 3, separator 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Tags are cleared only on the tagged views from slots 0 to 3; the id-mapped ones are left
        // as they are.
        this.infoLabel.setTag(null);
        this.logOutButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partnersPageButton.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 so the next executeBindings writes the three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment suffices because 0x1 is the only flag defined.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing observed, so no field change dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps an invalidation raised during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 from invalidateAll gives a nonzero mask, so three texts are written;
        // flags 0 writes none.
        if ((dirtyFlags & 0x1L) != 0) {

            // The description string comes from account_suspened_description, with the resource
            // name spelled exactly as it is declared.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.infoLabel, this.infoLabel.getResources().getString(R.string.account_suspened_description));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.logOutButton, this.logOutButton.getResources().getString(R.string.logout));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.partnersPageButton, this.partnersPageButton.getResources().getString(R.string.partners_page_label));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
