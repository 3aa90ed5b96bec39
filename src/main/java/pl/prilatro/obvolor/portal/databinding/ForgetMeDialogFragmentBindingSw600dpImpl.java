/*
 * Binds the sw600dp forget-me dialog layout, which differs from the default one only by an extra
 * buttons_layout view. The constructor resolves seven views and passes six of them to the base
 * binding, including the LinearLayout in slot 6. It then schedules a rebind. executeBindings takes
 * and clears the single dirty bit under the lock, then writes four string resources through
 * TextViewBinding.bindTextI18N. No variables or observed fields exist, so only invalidateAll sets
 * that bit.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.prilatro.obvolor.portal.R;

public class ForgetMeDialogFragmentBindingSw600dpImpl extends ForgetMeDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inner_layout, 5);
        // buttons_layout takes slot 6, which is why the bindings array below needs seven entries
        // rather than six.
        sViewsWithIds.put(R.id.buttons_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ForgetMeDialogFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slots 0 to 6, where 0 is the root FrameLayout and 1 to 4 are the
        // tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ForgetMeDialogFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: accepted button slot 3, buttons layout 6,
        // description 2, inner layout 5, not-accepted button 4, title 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only tagged views (slots 0 to 4) have their tags cleared; the id-mapped slots 5 and 6
        // never carried a binding tag.
        this.acceptedButton.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notAcceptedButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and requests a rebind, so the texts appear without the caller forcing
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, so plain assignment loses nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted as set, because this layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a concurrent invalidateAll from
            // being cleared before it is acted on.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 0x1, so all four texts are written; once
        // cleared, a rebind with 0 writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            // The forget button text comes from forget_me_popup_forget_button_label_text in the
            // view's resources.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.acceptedButton, this.acceptedButton.getResources().getString(R.string.forget_me_popup_forget_button_label_text));
            // Here the text views are cast to android.view.View, not TextView, so the matching
            // bindTextI18N overload is used for this layout's view type.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N((android.widget.TextView) this.description, this.description.getResources().getString(R.string.forget_me_popup_description_text));
            // The not-accepted button reuses the shared cancel string.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.notAcceptedButton, this.notAcceptedButton.getResources().getString(R.string.cancel));
            // The title is written last; the order of the four writes does not matter, since each
            // targets a different view.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N((android.widget.TextView) this.title, this.title.getResources().getString(R.string.forget_me_popup_title_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
