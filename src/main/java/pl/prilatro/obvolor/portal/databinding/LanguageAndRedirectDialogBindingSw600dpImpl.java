/*
 * Second concrete binding for the same abstract dialog binding, with the same view slots,
 * constructor steps and dirty-bit flow as the other implementation. The one difference is in
 * executeBindings. Here the no view is cast to TextView rather than Button before its text is
 * bound, so any TextView in that slot works, Button included. The static id table, the array size
 * of 5 and the argument order passed to the superclass are identical, so layout changes must keep
 * both variants' slots in step.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class LanguageAndRedirectDialogBindingSw600dpImpl extends LanguageAndRedirectDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final android.view.View rootLayout;

    static {
        // Slots 0 and 1 go to the root and the tagged no view, so the id-based lookups start at
        // index 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.text, 3);
        sparseIntArray.put(R.id.ok, 4);
    }

    public LanguageAndRedirectDialogBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots in all: root, no, title, text and ok, matching the indexes cast in the
        // private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock, so an invalidateAll arriving mid-bind
        // sets the bit again and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll; when it is clear, the text call is skipped.
        if ((dirtyFlags & 1) != 0) {
            // Casts the "no" view to android.view.View here, whereas the default variant casts it to
            // Button, so the view type differs per layout qualifier.
            TextViewBinding.bindTextI18N((android.widget.TextView) this.no, this.no.getResources().getString(R.string.force_language_dialog_button_no_text));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value counts as pending until executeBindings resets it to 0.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 1 is the only dirty bit used.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // With no layout variables, every id is accepted and ignored.
        return true;
    }

    private LanguageAndRedirectDialogBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (View) objArr[1], (android.view.View) objArr[4], (TextView) objArr[3], (TextView) objArr[2]);
        // Temporary value; invalidateAll below overwrites it with 1.
        this.mDirtyFlags = -1L;
        android.view.View rootLayout = (android.view.View) objArr[0];
        this.rootLayout = rootLayout;
        // Drops the binding tags mapBindings used to find the root and the no view.
        rootLayout.setTag(null);
        this.no.setTag(null);
        // Registers this binding on the root view before the first rebind is requested.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
