/*
 * Binds the default forget-me dialog layout to its views and fills in their fixed texts. The
 * public constructor resolves six views from the inflated tree and hands five of them to the base
 * binding. It then marks the binding dirty so that the next executeBindings writes the texts.
 * There are no variables or observed fields, so the single dirty bit is set only by invalidateAll.
 * mDirtyFlags is shared, under the instance lock, by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.prilatro.obvolor.portal.R;

public class ForgetMeDialogFragmentBindingImpl extends ForgetMeDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts inner_layout in slot 5 of the bindings array; mapBindings fills the other slots
        // from the layout's own view tags.
        sViewsWithIds.put(R.id.inner_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ForgetMeDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one past the highest slot index 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForgetMeDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The null stands where the sw600dp
        // variant passes its buttons_layout LinearLayout, so that field stays null with this
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , null
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the view tags that mapBindings used to locate these views.
        this.acceptedButton.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notAcceptedButton.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view, so a later binding lookup on that root returns
        // this instance.
        setRootTag(root);
        // Must run last, after every view field is assigned, because executeBindings dereferences
        // all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag this class defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones field initialiser that holds until
            // the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can ever make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives during binding
        // sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x1, so 0x1 & 0x1 is nonzero and all four
        // texts are written; a repeat call sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each string is read from the view's own resources, then passed with the view to
            // bindTextI18N.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.acceptedButton, this.acceptedButton.getResources().getString(R.string.forget_me_popup_forget_button_label_text));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N((android.widget.TextView) this.description, this.description.getResources().getString(R.string.forget_me_popup_description_text));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.notAcceptedButton, this.notAcceptedButton.getResources().getString(R.string.cancel));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N((android.widget.TextView) this.title, this.title.getResources().getString(R.string.forget_me_popup_title_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
