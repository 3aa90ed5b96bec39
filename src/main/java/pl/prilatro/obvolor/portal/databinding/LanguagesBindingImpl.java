/*
 * Concrete binding for the languages layout. It locates the close button, the list and the save
 * button, and sets the save button's text from the settings_save_changes string whenever the dirty
 * bit is set. The constructor maps views, clears tags, registers on the root and calls
 * invalidateAll. That call sets the bit and schedules executeBindings, which consumes the bit
 * under the object's lock. No variables or observable fields exist.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.prilatro.obvolor.portal.R;

public class LanguagesBindingImpl extends LanguagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final android.view.View rootLayout;

    static {
        // The save button is found through its binding tag at slot 1, so only the other two views
        // need id entries, at slots 2 and 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close_button, 2);
        sparseIntArray.put(R.id.languages, 3);
    }

    public LanguagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots: root 0, saveChanges 1, closeButton 2, languages 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset atomically, so a concurrent invalidateAll sets the bit
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            // Runs only after invalidateAll, because nothing else sets bit 1.
            TextViewBinding.bindTextI18N(this.saveChanges, this.saveChanges.getResources().getString(R.string.settings_save_changes));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variables exist; any id and value are ignored.
        return true;
    }

    private LanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The argument order differs from the slot order: closeButton comes from slot 2, languages
        // from 3 and saveChanges from 1.
        super(bindingComponent, view, 0, (android.view.View) objArr[2], (RecyclerView) objArr[3], (Button) objArr[1]);
        this.mDirtyFlags = -1L;
        android.view.View rootLayout = (android.view.View) objArr[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        // The root and the save button are the views mapBindings found by tag, so their tags are
        // cleared here.
        this.saveChanges.setTag(null);
        setRootTag(view);
        // Last step: sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, this always reports no change.
        return false;
    }
}
