/*
 * Fills the missing-consents binding from an inflated view tree and feeds three string resources
 * into its labels. The public constructor asks mapBindings for an eight-slot array of views, the
 * private one casts slots into the parent's fields, and invalidateAll marks the texts stale.
 * executeBindings then takes and clears mDirtyFlags under the object's lock and, when bit 0 is
 * set, hands each string to TextViewBinding.bindTextI18N.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public class FragmentMissingConsentsBindingImpl extends FragmentMissingConsentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; for example, R.id.top_separator goes
        // to slot 7 and becomes topSeparator. Slots 0 to 3 are not listed here and hold the root
        // frame and the three views whose texts are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_outer_start, 4);
        sViewsWithIds.put(R.id.form_outer_end, 5);
        sViewsWithIds.put(R.id.error_title_label, 6);
        sViewsWithIds.put(R.id.top_separator, 7);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FragmentMissingConsentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMissingConsentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's argument order, so a slot change here
        // must be matched in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Clears tags on slots 1 to 3 and, below, on the root frame in slot 0, the same views the
        // id map leaves out.
        this.infoLabel.setTag(null);
        this.logOutButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.partnersPageButton.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings passes all three strings on.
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
        // mDirtyFlags starts as all ones, so this reports true from the start; invalidateAll in
        // the constructor narrows it to the single bit 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing; no field here depends on a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered in the constructor, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags read 0x1, so the three strings are passed on and
        // the flags end at 0. A second call without invalidation reads 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.infoLabel, this.infoLabel.getResources().getString(R.string.missing_consents_description));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.logOutButton, this.logOutButton.getResources().getString(R.string.logout));
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindTextI18N(this.partnersPageButton, this.partnersPageButton.getResources().getString(R.string.missing_consents_page_label));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
