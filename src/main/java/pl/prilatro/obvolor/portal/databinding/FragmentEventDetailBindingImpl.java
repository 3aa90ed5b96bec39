/*
 * Builds the event detail binding from an inflated view tree and keeps its included info section
 * in step with it. The static tables tell mapBindings which of the 11 slots each view fills:
 * id-only views go through sViewsWithIds, and slot 5 becomes a nested binding for the
 * fragment_event_detail_info include. The layout has no variables or expressions of its own. Dirty
 * tracking therefore only decides when to re-run bindings, and executeBindings simply delegates to
 * the included binding. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * that child.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.BR;

public class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 11 covers indices 0 to 10 used below. The include entry belongs to the
        // root (index 0) and places the nested binding at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_event_detail_info"},
            new int[] {5},
            new int[] {pl.prilatro.obvolor.portal.R.layout.fragment_event_detail_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.itemImage, 2);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.coverImage, 3);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.loading, 4);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.appbar, 6);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.collapsingToolbarLayout, 7);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.gradientGuideline, 8);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.view, 9);
        sViewsWithIds.put(pl.prilatro.obvolor.portal.R.id.toolbar, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which is used for the included info
        // binding. Slots 2, 3 and 4 hold plain views that are wrapped in their own bindings here,
        // and only when the view was found. Slot 1 (the image container) and slot 0 (the root)
        // have no entries in sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (bindings[3] != null) ? pl.prilatro.obvolor.portal.databinding.SectionHeroImageBinding.bind((android.view.View) bindings[3]) : null
            , (pl.prilatro.obvolor.portal.databinding.FragmentEventDetailInfoBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[2] != null) ? pl.prilatro.obvolor.portal.databinding.SectionHeroImageBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[4] != null) ? pl.prilatro.obvolor.portal.databinding.LoadingBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Registers the included binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.fragmentEventDetailInfo);
        // Clears the tags mapBindings used to locate these views, so the tags are free once
        // mapping is done.
        this.imageContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer marked every bit dirty. This call resets the flags to 0x2 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 on its own already forces a full pass,
                // so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since executeBindings re-runs only the child's bindings.
        fragmentEventDetailInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding is dirty: own flags 0 with
        // child flags non-zero gives true.
        if (fragmentEventDetailInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so no id is stored and every call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentEventDetailInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included info binding registered in the constructor; any
                // other id falls through to false.
                return onChangeFragmentEventDetailInfo((pl.prilatro.obvolor.portal.databinding.FragmentEventDetailInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentEventDetailInfo(pl.prilatro.obvolor.portal.databinding.FragmentEventDetailInfoBinding FragmentEventDetailInfo, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1 and returns true to request a
        // rebind. Other field ids are left to the child and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, because every pass does the same thing: runs
            // the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(fragmentEventDetailInfo);
    }
    /**
     * Starts with all bits set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentEventDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
