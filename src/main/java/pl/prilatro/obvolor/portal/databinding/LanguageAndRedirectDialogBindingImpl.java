/*
 * Concrete dialog binding that collects the layout's views and sets the text of the no view from a
 * string resource. The constructor takes the views from ViewDataBinding.mapBindings, clears their
 * binding tags, registers itself on the root and calls invalidateAll. invalidateAll sets the
 * single dirty bit and asks for a rebind. executeBindings later takes that bit under the object's
 * lock and applies the text. No variables or observable fields exist, so only invalidateAll sets
 * the bit that executeBindings checks.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class LanguageAndRedirectDialogBindingImpl extends LanguageAndRedirectDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final android.view.View rootLayout;

    static {
        // Maps the ids of views without binding expressions to their slots in the mapBindings
        // array. The root and the no view occupy slots 0 and 1 through their binding tags, so
        // these ids start at 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.text, 3);
        sparseIntArray.put(R.id.ok, 4);
    }

    public LanguageAndRedirectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the array length: root, no, title, text and ok at indexes 0 to 4, as the private
        // constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means an invalidateAll arriving after
        // this point sets the bit again rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            // The cast requires the view in slot 1 of this layout to be a Button; any other type
            // throws ClassCastException here on each bind.
            TextViewBinding.bindTextI18N((Button) this.no, this.no.getResources().getString(R.string.force_language_dialog_button_no_text));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported until executeBindings has cleared the flags.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the value instead of OR-ing it in is enough, because 1 is the only flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // No layout variables exist; every id and value is ignored, and true is returned.
        return true;
    }

    private LanguageAndRedirectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (View) objArr[1], (android.view.View) objArr[4], (TextView) objArr[3], (TextView) objArr[2]);
        // This -1 is replaced with 1 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        android.view.View rootLayout = (android.view.View) objArr[0];
        this.rootLayout = rootLayout;
        // Clears the binding tags that mapBindings read, on the root and then on the no view.
        rootLayout.setTag(null);
        this.no.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Runs last, after registration, to set the dirty bit and schedule the first
        // executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field id because no observable fields are registered.
        return false;
    }
}
